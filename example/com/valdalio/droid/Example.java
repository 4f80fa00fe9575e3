// The start: Android and the managed app are what create these peers. Here Robolectric does
// Android's part and this run the app's, printing one line a job. Not a test: the test run does
// not pick it up; run it with  mvn -q test -Dtest=Example
package com.valdalio.droid;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.valdalio.droid.fragments.EmptyFragment;
import com.valdalio.droid.fragments.SettingsFragment;
import com.valdalio.droid.fragments.SuperAthinaFragment;
import com.valdalio.droid.helpers.RecyclerViewItemDecoration;
import com.valdalio.droid.threads.AlexanderBluetoothServiceConnectThread;
import com.valdalio.droid.threads.AlexanderBluetoothServiceConnectedThread;
import com.valdalio.droid.threads.SuperAthinaBluetoothServiceConnectThread;
import com.valdalio.droid.threads.SuperAthinaBluetoothServiceConnectedThread;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter;
import ValdaLio.Droid.Devices.BluetoothServiceThread;
import ValdaLio.Droid.Fragments.TdFragmentBase;
import md543b8de341dd20ebf9c85d6a6e10aea6d.CallbackActionWrapper;
import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class Example
{
    // The peer classes met, in order, for the registration line.
    private final Set<Class<?>> peers = new LinkedHashSet<>(List.of(
        com.valdalio.droid.fragments.TdFragmentBase.class));

    /**
     * Jobs run in order 2 to 9, and the line labelled 1 is printed near the end, because it lists
     * the classes that the earlier steps met through twin.
     */
    @Test
    public void run() throws Exception
    {
        // setup() takes the activity through create, start and resume, so fragments committed to
        // it get a created view straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is built here in Java, as Android would build it, and its managed twin is
        // then reached through TypeManager.GetObject in twin.
        EmptyFragment empty = show(activity, new EmptyFragment());
        TdFragmentBase emptyTwin = twin(empty);
        View view = emptyTwin.view;
        // Prints true only when the view the fragment shows is the very object its twin created
        // and kept in its view field.
        System.out.println("2 EmptyFragment shows its twin's " + view.getClass().getSimpleName()
            + ": " + (empty.getView() == view));

        SettingsFragment settings = show(activity, new SettingsFragment());
        // The view is taken now because the replace on the next line destroys it, and after that
        // getView() returns null.
        view = settings.getView();
        SuperAthinaFragment superAthina = show(activity, new SuperAthinaFragment());
        // Replacing SettingsFragment destroys its view, and its twin's OnDestroyView clears the
        // twin's field, so the second value is expected to print null, as FragmentsTest checks for
        // a removal.
        System.out.println("3 SettingsFragment showed its twin's view: " + (view != null)
            + "; replaced, its twin's view: " + ((TdFragmentBase) twin(settings)).view);

        // The PopupMenu serves only to supply an empty Menu object for the activity to fill.
        Menu menu = new PopupMenu(activity, superAthina.getView()).getMenu();
        // The options panel call lets the fragment manager ask each fragment that has an options
        // menu to fill it; SuperAthinaFragment's twin adds one item, so item 0 is that item and
        // selecting it returns true.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        boolean selected = activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
        // Request code 1 with CAMERA denied and BLUETOOTH_CONNECT granted: the twin keeps only the
        // granted names, so granted prints as a list holding just BLUETOOTH_CONNECT.
        superAthina.onRequestPermissionsResult(1,
            new String[]{Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT},
            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        System.out.println("4 SuperAthinaFragment: menu item '" + menu.getItem(0).getTitle()
            + "' selected: " + selected + "; granted: "
            + ((ValdaLio.Droid.Fragments.SuperAthinaFragment) twin(superAthina)).granted);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Two names give two rows, each held by a DeviceViewHolder peer that the adapter creates.
        list.setAdapter(new DeviceRecyclerViewAdapter(List.of("Alexander", "SuperAthina")));
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(activity);
        // The returned twin is not used; the call only records the decoration's class for the
        // registration line.
        twin(decoration);
        list.addItemDecoration(decoration);
        activity.setContentView(list);
        // Specs of 0 mean UNSPECIFIED with size 0; the bounds used for drawing come from the
        // layout call that follows.
        list.measure(0, 0);
        list.layout(0, 0, 200, 400);
        Canvas canvas = new Canvas();
        list.draw(canvas);
        // The shadow keeps each drawRect in call order, and the decoration draws one rect per
        // child, so each printed top equals that child's bottom.
        ShadowCanvas drawn = Shadows.shadowOf(canvas);
        System.out.print("5 RecyclerViewItemDecoration drew dividers at y");
        for (int i = 0; i < drawn.getRectPaintHistoryCount(); i++)
        {
            System.out.print(" " + drawn.getDrawnRect(i).top);
        }
        System.out.print("\n6 DeviceViewHolder twins got item views showing");
        for (int i = 0; i < list.getChildCount(); i++)
        {
            // getChildViewHolder gives the Java DeviceViewHolder peer, and its twin holds the same
            // TextView that the adapter bound a name into.
            DeviceRecyclerViewAdapter.DeviceViewHolder holderTwin =
                twin(list.getChildViewHolder(list.getChildAt(i)));
            TextView item = (TextView) holderTwin.itemView;
            System.out.print(" " + item.getText() + " (bottom " + item.getBottom() + ")");
        }

        System.out.print("\n7 each twin's Run ran on its own thread:");
        for (Thread thread : List.of(new AlexanderBluetoothServiceConnectThread(),
            new AlexanderBluetoothServiceConnectedThread(),
            new SuperAthinaBluetoothServiceConnectThread(),
            new SuperAthinaBluetoothServiceConnectedThread()))
        {
            // Joining before the twin is read ensures Run has finished and that its write to ranOn
            // is visible here.
            thread.start();
            thread.join();
            BluetoothServiceThread threadTwin = twin(thread);
            // True means the twin's Run executed on the started thread itself rather than on the
            // calling one.
            System.out.print(" " + (threadTwin.ranOn == thread) + " (" + thread.getName() + ")");
        }

        CallbackActionWrapper wrapper = new CallbackActionWrapper();
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(wrapper);
        adapter.add(new MaterialSimpleListItem.Builder(activity).content("Alexander").build());
        // The callback is called directly with a null dialog and index 0; the wrapper peer passes
        // all three arguments to its twin, which stores them.
        wrapper.onMaterialListItemSelected(null, 0, adapter.getItem(0));
        AFollestad.MaterialDialogs.SimpleList.CallbackActionWrapper wrapperTwin = twin(wrapper);
        System.out.println("\n8 CallbackActionWrapper's twin got dialog " + wrapperTwin.dialog
            + ", index " + wrapperTwin.index + ", item " + wrapperTwin.item.getContent());

        System.out.print("1 registered:");
        for (Class<?> peer : peers)
        {
            // getManagedType gives null for a class that never registered, so such a class would
            // print null here.
            System.out.print(" " + peer.getSimpleName() + " (" + Runtime.getManagedType(peer) + ")");
        }

        // refList is private to the peer, so it is read reflectively.
        Field refList = EmptyFragment.class.getDeclaredField("refList");
        refList.setAccessible(true);
        // Adding gives a list of size 1; clearing then leaves an empty list, printed as [], rather
        // than null.
        empty.monodroidAddReference(list);
        System.out.print("\n9 EmptyFragment held " + ((List<?>) refList.get(empty)).size());
        empty.monodroidClearReferences();
        System.out.println(" reference; after clearing: " + refList.get(empty));
    }

    private <T extends Fragment> T show(FragmentActivity activity, T fragment)
    {
        // commitNow applies the replace synchronously, so the fragment's view exists on return;
        // replace also removes whatever fragment was shown before.
        activity.getSupportFragmentManager().beginTransaction()
            .replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private <T> T twin(Object peer)
    {
        // The set keeps the order in which classes are first met and ignores repeats, such as the
        // DeviceViewHolder class met once per row.
        peers.add(peer.getClass());
        // The cast is unchecked, so a twin of another type fails only where the caller assigns the
        // result.
        return (T) TypeManager.GetObject(peer);
    }
}
