/*
 * Shows the three fragment peers in a Robolectric support FragmentActivity and checks, through
 * TypeManager.GetObject, that each one's managed twin does the work. The view the twin creates is
 * what the fragment shows, removing the fragment clears the view on both sides, and options menu
 * and permission results reach the twin. show() must run before any twin is read, since the views
 * exist only once the transaction has committed.
 */
package com.valdalio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import com.valdalio.droid.fragments.EmptyFragment;
import com.valdalio.droid.fragments.SettingsFragment;
import com.valdalio.droid.fragments.SuperAthinaFragment;

import java.util.List;

import ValdaLio.Droid.Fragments.TdFragmentBase;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 to 4: the fragments in a support FragmentActivity, as an app shows them. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest
{
    /**
     * A new activity is made for each test, since JUnit builds a new instance for each test
     * method, so fragments from one test never meet those of another.
     */
    private final FragmentActivity activity =
        Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Replaces whatever is in the content container and commits synchronously, so the fragment's
     * view exists when this returns.
     */
    private <T extends Fragment> T show(T fragment)
    {
        activity.getSupportFragmentManager().beginTransaction()
            .replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void emptyFragmentShowsTheViewOfItsTwin()
    {
        EmptyFragment fragment = show(new EmptyFragment());
        View view = ((TdFragmentBase) TypeManager.GetObject(fragment)).view;
        assertNotNull(view);
        assertSame(view, fragment.getView());
        // The twin's view sits directly in the content container, with no wrapper between them.
        assertSame(activity.findViewById(android.R.id.content), view.getParent());
    }

    @Test
    public void settingsFragmentIsRemovedThroughItsTwin()
    {
        SettingsFragment fragment = show(new SettingsFragment());
        TdFragmentBase twin = (TdFragmentBase) TypeManager.GetObject(fragment);
        View view = fragment.getView();
        assertSame(twin.view, view);
        // Removal destroys the view, which must clear the twin's field and the fragment's view and
        // also detach the view from its container.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(twin.view);
        assertNull(fragment.getView());
        assertNull(view.getParent());
    }

    @Test
    public void superAthinaFragmentHandsMenuAndPermissionsToItsTwin()
    {
        SuperAthinaFragment fragment = show(new SuperAthinaFragment());
        ValdaLio.Droid.Fragments.SuperAthinaFragment twin =
            (ValdaLio.Droid.Fragments.SuperAthinaFragment) TypeManager.GetObject(fragment);
        Menu menu = new PopupMenu(activity, fragment.getView()).getMenu();
        assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
        assertEquals(1, menu.size());
        // The single item is the one the twin added, so the twin's reference matches the menu's
        // first item.
        assertSame(twin.item, menu.getItem(0));
        MenuItem other = menu.add("Other");
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, twin.item));
        // Selecting returns true only for the twin's item; another item in the same menu gives
        // false.
        assertFalse(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, other));

        fragment.onRequestPermissionsResult(1,
            new String[]{Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT},
            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // With CAMERA denied and BLUETOOTH_CONNECT granted, only the granted name is kept.
        assertEquals(List.of(Manifest.permission.BLUETOOTH_CONNECT), twin.granted);
    }
}
