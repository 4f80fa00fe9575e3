// Stand-in for the managed (C#) ValdaLio.Droid.Fragments.EmptyFragment.
package ValdaLio.Droid.Fragments;

import android.support.v4.app.Fragment;

public class EmptyFragment extends TdFragmentBase
{
    public EmptyFragment(Fragment peer)
    {
        super(peer);
    }
}
