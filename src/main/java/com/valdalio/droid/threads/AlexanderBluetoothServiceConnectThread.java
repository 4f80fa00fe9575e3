/*
 * Lets managed Mono code run as the body of a plain Java thread. The static block registers n_run
 * with the runtime under the managed name in the string, and the constructor binds the managed
 * peer. After start(), the new thread calls run, which hands control to managed code through
 * n_run.
 */
package com.valdalio.droid.threads;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AlexanderBluetoothServiceConnectThread extends Thread
    implements IGCUserPeer
{
    public static final String __md_methods;
    private ArrayList refList;

    // Registers the native callbacks with the Mono runtime.
    static
    {
        __md_methods = "n_run:()V:GetRunHandler\n";
        mono.android.Runtime.register(
            "ValdaLio.Droid.Devices.Alexander.AlexanderBluetoothService+BluetoothServiceConnectThread, ValdaLio.Droid",
            AlexanderBluetoothServiceConnectThread.class, __md_methods);
    }

    public AlexanderBluetoothServiceConnectThread()
    {
        if (getClass() == AlexanderBluetoothServiceConnectThread.class)
        {
            // Activation happens only for this exact class, which leaves subclasses free to bind
            // their own managed type.
            TypeManager.Activate(
                "ValdaLio.Droid.Devices.Alexander.AlexanderBluetoothService+BluetoothServiceConnectThread, ValdaLio.Droid",
                "", this, new Object[0]);
        }
    }

    @Override
    public void run()
    {
        // The thread ends when n_run returns; calling run() directly executes the managed body on
        // the caller's thread instead.
        n_run();
    }

    @Override
    public void monodroidAddReference(Object obj)
    {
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
            refList.clear();
        }
    }

    private native void n_run();
}
