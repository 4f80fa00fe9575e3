/*
 * Builds one instance of each Java peer class with plain constructors, outside any activity, and
 * checks three things. Each class registered its managed type, and GetObject activates a twin of
 * exactly that type with the constructor arguments passed on. Each peer's reference list follows
 * add and clear. The Bluetooth threads and the list callback reach their twins. peers() returns
 * fresh instances on each call, in the same order as the managed names, so list index i pairs with
 * managed[i].
 */
package com.valdalio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.valdalio.droid.fragments.EmptyFragment;
import com.valdalio.droid.fragments.SettingsFragment;
import com.valdalio.droid.fragments.SuperAthinaFragment;
import com.valdalio.droid.fragments.TdFragmentBase;
import com.valdalio.droid.helpers.RecyclerViewItemDecoration;
import com.valdalio.droid.threads.AlexanderBluetoothServiceConnectThread;
import com.valdalio.droid.threads.AlexanderBluetoothServiceConnectedThread;
import com.valdalio.droid.threads.SuperAthinaBluetoothServiceConnectThread;
import com.valdalio.droid.threads.SuperAthinaBluetoothServiceConnectedThread;
import com.valdalio.droid.viewholders.DeviceViewHolder;

import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import java.lang.reflect.Field;
import java.util.List;

import ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter;
import ValdaLio.Droid.Devices.BluetoothServiceThread;
import md543b8de341dd20ebf9c85d6a6e10aea6d.CallbackActionWrapper;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 1 and 9: every peer registers, activates its managed twin and holds references; jobs 7 and
 * 8: the threads and the list callback reach their twins.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest
{
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One View is shared by the holder's constructor and the reference checks.
     */
    private final View view = new View(context);

    /**
     * Order matters: index 4 is the decoration built without a context, 5 is the one built with
     * it, and 6 is the holder built with the shared view.
     */
    private List<IGCUserPeer> peers()
    {
        return List.of(new TdFragmentBase(), new EmptyFragment(), new SettingsFragment(),
            new SuperAthinaFragment(), new RecyclerViewItemDecoration(),
            new RecyclerViewItemDecoration(context), new DeviceViewHolder(view),
            new AlexanderBluetoothServiceConnectThread(),
            new AlexanderBluetoothServiceConnectedThread(),
            new SuperAthinaBluetoothServiceConnectThread(),
            new SuperAthinaBluetoothServiceConnectedThread(), new CallbackActionWrapper());
    }

    @Test
    public void eachPeerRegistersAndActivatesItsTwinWithItsArguments()
    {
        // SettingsFragment pairs with AlexanderFragment, and both decoration peers pair with the
        // same managed type; '+' separates a nested managed type from the type that encloses it.
        String[] managed = {"ValdaLio.Droid.Fragments.TdFragmentBase",
            "ValdaLio.Droid.Fragments.EmptyFragment", "ValdaLio.Droid.Fragments.AlexanderFragment",
            "ValdaLio.Droid.Fragments.SuperAthinaFragment",
            "ValdaLio.Droid.Helpers.RecyclerViewItemDecoration",
            "ValdaLio.Droid.Helpers.RecyclerViewItemDecoration",
            "ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter+DeviceViewHolder",
            "ValdaLio.Droid.Devices.Alexander.AlexanderBluetoothService+BluetoothServiceConnectThread",
            "ValdaLio.Droid.Devices.Alexander.AlexanderBluetoothService+BluetoothServiceConnectedThread",
            "ValdaLio.Droid.Devices.SuperAthina.SuperAthinaBluetoothService+BluetoothServiceConnectThread",
            "ValdaLio.Droid.Devices.SuperAthina.SuperAthinaBluetoothService+BluetoothServiceConnectedThread",
            "AFollestad.MaterialDialogs.SimpleList.CallbackActionWrapper"};
        List<IGCUserPeer> peers = peers();
        for (int i = 0; i < managed.length; i++)
        {
            Object peer = peers.get(i);
            // Only the part up to the first ", " is compared; what the registered string carries
            // after it is not checked.
            assertTrue(Runtime.getManagedType(peer.getClass()).startsWith(managed[i] + ", "));
            // The twin's Java class name uses '$' for nesting, so
            // ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter+DeviceViewHolder must match
            // ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter$DeviceViewHolder.
            assertEquals(managed[i].replace('+', '$'),
                TypeManager.GetObject(peer).getClass().getName());
        }
        // The decoration peer built without arguments gives its twin a null context; the next line
        // checks that the one built with a context passes it on.
        assertNull(twinOf(peers.get(4)).context);
        assertSame(context, twinOf(peers.get(5)).context);
        assertSame(view, ((DeviceRecyclerViewAdapter.DeviceViewHolder)
            TypeManager.GetObject(peers.get(6))).itemView);
        // A subclass is not the peer's exact class: it activates nothing of the peer's.
        assertNull(TypeManager.GetObject(new EmptyFragment() {}));
    }

    private static ValdaLio.Droid.Helpers.RecyclerViewItemDecoration twinOf(Object peer)
    {
        return (ValdaLio.Droid.Helpers.RecyclerViewItemDecoration) TypeManager.GetObject(peer);
    }

    @Test
    public void eachPeerHoldsReferencesUntilCleared() throws Exception
    {
        for (IGCUserPeer peer : peers())
        {
            // getDeclaredField looks only at the peer's own class, so each peer class must declare
            // refList itself.
            Field refList = peer.getClass().getDeclaredField("refList");
            refList.setAccessible(true);
            // Clearing before any add leaves the field null, because the list is created by the
            // first add.
            peer.monodroidClearReferences();
            assertNull(refList.get(peer));
            // Adding the same object twice keeps both entries, in order.
            peer.monodroidAddReference(view);
            peer.monodroidAddReference(view);
            assertEquals(List.of(view, view), refList.get(peer));
            // Clearing after adds empties the list but keeps it, so it equals an empty list rather
            // than null.
            peer.monodroidClearReferences();
            assertEquals(List.of(), refList.get(peer));
        }
    }

    @Test
    public void eachBluetoothServiceThreadRunsItsTwinOnItself() throws InterruptedException
    {
        for (Thread thread : List.of(new AlexanderBluetoothServiceConnectThread(),
            new AlexanderBluetoothServiceConnectedThread(),
            new SuperAthinaBluetoothServiceConnectThread(),
            new SuperAthinaBluetoothServiceConnectedThread()))
        {
            // Each thread is started and joined before its twin is read, so Run has finished and
            // its write to ranOn is visible.
            thread.start();
            thread.join();
            assertSame(thread, ((BluetoothServiceThread) TypeManager.GetObject(thread)).ranOn);
        }
    }

    @Test
    public void callbackWrapperHandsTheSelectionToItsTwin()
    {
        CallbackActionWrapper wrapper = new CallbackActionWrapper();
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(wrapper);
        adapter.add(new MaterialSimpleListItem.Builder(context).content("Alexander").build());
        adapter.add(new MaterialSimpleListItem.Builder(context).content("SuperAthina").build());
        // Selects index 1 with a null dialog; the twin must store all three arguments as given,
        // and the item must be the same object the adapter holds.
        wrapper.onMaterialListItemSelected(null, 1, adapter.getItem(1));
        AFollestad.MaterialDialogs.SimpleList.CallbackActionWrapper twin =
            (AFollestad.MaterialDialogs.SimpleList.CallbackActionWrapper)
                TypeManager.GetObject(wrapper);
        assertNull(twin.dialog);
        assertEquals(1, twin.index);
        assertSame(adapter.getItem(1), twin.item);
    }
}
