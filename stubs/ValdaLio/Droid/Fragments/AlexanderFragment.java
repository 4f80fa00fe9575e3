// Stand-in for the managed (C#) ValdaLio.Droid.Fragments.AlexanderFragment, whose Java peer is
// com.valdalio.droid.fragments.SettingsFragment.
package ValdaLio.Droid.Fragments;

import android.support.v4.app.Fragment;

public class AlexanderFragment extends TdFragmentBase
{
    public AlexanderFragment(Fragment peer)
    {
        super(peer);
    }
}
