/*
 * Lets managed Mono code act as an Android support fragment. Loading the class runs the static
 * block, which registers it with the Mono runtime under its managed type name; the no-argument
 * constructor then binds a managed peer, and onCreateView hands its arguments to the native
 * n_onCreateView, so the returned view comes from managed code. refList holds objects passed in by
 * the runtime until monodroidClearReferences empties it.
 */
package com.valdalio.droid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class EmptyFragment extends TdFragmentBase implements IGCUserPeer
{
    public static final String __md_methods;
    private ArrayList refList;

    // Registers the native callbacks with the Mono runtime.
    static
    {
        // One entry in the form name:JNI signature:handler, binding n_onCreateView to its managed
        // handler.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register(
            "ValdaLio.Droid.Fragments.EmptyFragment, ValdaLio.Droid",
            EmptyFragment.class, __md_methods);
    }

    public EmptyFragment()
    {
        // Skipped when a subclass is constructed, so that the subclass can activate its own
        // managed type instead.
        if (getClass() == EmptyFragment.class)
        {
            TypeManager.Activate(
                "ValdaLio.Droid.Fragments.EmptyFragment, ValdaLio.Droid",
                "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return n_onCreateView(inflater, container, savedInstanceState);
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
}
