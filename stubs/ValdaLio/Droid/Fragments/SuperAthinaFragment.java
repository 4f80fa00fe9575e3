// Stand-in for the managed (C#) ValdaLio.Droid.Fragments.SuperAthinaFragment: a fragment with an
// options menu that asks for permissions.
package ValdaLio.Droid.Fragments;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class SuperAthinaFragment extends TdFragmentBase
{
    public MenuItem item;
    public final List<String> granted = new ArrayList<>();

    public SuperAthinaFragment(Fragment peer)
    {
        super(peer);
        peer.setHasOptionsMenu(true);
    }

    public void OnCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        item = menu.add("Devices");
    }

    public boolean OnOptionsItemSelected(MenuItem selected)
    {
        return selected == item;
    }

    public void OnRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        granted.clear();
        for (int i = 0; i < permissions.length; i++)
        {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            {
                granted.add(permissions[i]);
            }
        }
    }
}
