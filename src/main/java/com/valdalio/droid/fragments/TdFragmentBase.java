/*
 * Shared parent of the app's Mono-backed fragments: it registers its own managed type with an
 * empty method table, so it adds no native callbacks to Fragment and only binds a peer when
 * instantiated directly.
 */
package com.valdalio.droid.fragments;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/** Base class of all fragments in this app. */
public class TdFragmentBase extends Fragment implements IGCUserPeer
{
    public static final String __md_methods;
    private ArrayList refList;

    // Registers the type with the Mono runtime.
    static
    {
        __md_methods = "";
        mono.android.Runtime.register(
            "ValdaLio.Droid.Fragments.TdFragmentBase, ValdaLio.Droid",
            TdFragmentBase.class, __md_methods);
    }

    public TdFragmentBase()
    {
        // Constructing EmptyFragment runs this constructor first with getClass() equal to
        // EmptyFragment, so the check fails here and activation is left to EmptyFragment's own
        // constructor.
        if (getClass() == TdFragmentBase.class)
        {
            TypeManager.Activate(
                "ValdaLio.Droid.Fragments.TdFragmentBase, ValdaLio.Droid",
                "", this, new Object[0]);
        }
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
}
