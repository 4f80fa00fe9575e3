/*
 * Connects this support fragment to a managed Mono type registered in the static block, forwarding
 * view creation and view teardown to native methods. Android calls onCreateView and later
 * onDestroyView, and each call passes straight to the matching n_ method, so both the layout and
 * its cleanup live in managed code. The constructor binds the managed peer only for this exact
 * class, and refList keeps objects supplied by the runtime reachable until it is cleared.
 */
package com.valdalio.droid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SettingsFragment extends TdFragmentBase implements IGCUserPeer
{
    public static final String __md_methods;
    private ArrayList refList;

    // Registers the native callbacks with the Mono runtime.
    static
    {
        // Two newline-terminated entries, one per native method, each written as name:JNI
        // signature:handler; ()V marks a method with no arguments and no return value.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onDestroyView:()V:GetOnDestroyViewHandler\n";
        mono.android.Runtime.register(
            "ValdaLio.Droid.Fragments.AlexanderFragment, ValdaLio.Droid",
            SettingsFragment.class, __md_methods);
    }

    public SettingsFragment()
    {
        // Activation runs only when this exact class is built, so a subclass constructor can bind
        // its own managed type.
        if (getClass() == SettingsFragment.class)
        {
            TypeManager.Activate(
                "ValdaLio.Droid.Fragments.AlexanderFragment, ValdaLio.Droid",
                "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater    inflater,
                             ViewGroup         container,
                             Bundle            savedInstanceState)
    {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // super.onDestroyView is not called from this method, so any base-class teardown depends
        // on the managed handler.
        n_onDestroyView();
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

    private native View n_onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState);

    private native void n_onDestroyView();
}
