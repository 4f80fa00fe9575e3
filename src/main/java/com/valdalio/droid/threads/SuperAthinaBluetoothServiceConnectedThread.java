/*
 * Hands the body of a Java Thread to managed Mono code. Class loading registers n_run with the
 * runtime, and construction binds a managed peer when the exact class is this one. Once started,
 * the thread executes run, which calls n_run, so all the work happens in the managed handler and
 * the thread stops when that handler returns. refList keeps runtime-supplied objects alive for the
 * collector until they are cleared.
 */
package com.valdalio.droid.threads;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

    public class SuperAthinaBluetoothServiceConnectedThread extends Thread
        implements IGCUserPeer
    {
        public static final String __md_methods;
        private ArrayList refList;

        // Registers the native callbacks with the Mono runtime.
        static
        {
            // A single newline-terminated entry of the form name:JNI signature:handler binds
            // n_run.
            __md_methods = "n_run:()V:GetRunHandler\n";
            mono.android.Runtime.register(
                "ValdaLio.Droid.Devices.SuperAthina.SuperAthinaBluetoothService+BluetoothServiceConnectedThread, ValdaLio.Droid",
                SuperAthinaBluetoothServiceConnectedThread.class, __md_methods);
        }

        public SuperAthinaBluetoothServiceConnectedThread()
        {
            // A subclass fails this check and activates its own managed type instead.
            if (getClass() == SuperAthinaBluetoothServiceConnectedThread.class)
            {
                TypeManager.Activate(
                    "ValdaLio.Droid.Devices.SuperAthina.SuperAthinaBluetoothService+BluetoothServiceConnectedThread, ValdaLio.Droid",
                    "", this, new Object[0]);
            }
        }

        @Override
        public void run()
        {
            n_run();
        }

        @Override
        public void monodroidAddReference(Object obj)
        {
            // The list is created lazily on the first add, so a peer that never receives a
            // reference allocates nothing.
            if (refList == null)
            {
                refList = new ArrayList<>();
            }
            refList.add(obj);
        }

        @Override
        public void monodroidClearReferences()
        {
            if (refList != null)
            {
                // clear keeps the list object, so a later add reuses the same list.
                refList.clear();
            }
        }

        private native void n_run();
    }
