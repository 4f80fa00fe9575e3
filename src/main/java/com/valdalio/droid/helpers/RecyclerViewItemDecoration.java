/*
 * Lets managed Mono code draw decorations beneath RecyclerView items. The static block registers
 * n_onDraw with the runtime, and either constructor binds a managed peer. Each onDraw call from
 * RecyclerView passes the canvas, parent and state to n_onDraw, so all of the drawing happens in
 * managed code. refList keeps objects supplied by the runtime reachable until it is cleared.
 */
package com.valdalio.droid.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration
    implements IGCUserPeer
{
    public static final String __md_methods;
    private ArrayList refList;

    // Registers the native callbacks with the Mono runtime.
    static
    {
        __md_methods = "n_onDraw:(Landroid/graphics/Canvas;Landroid/support/v7/widget/RecyclerView;Landroid/support/v7/widget/RecyclerView$State;)V:GetOnDraw_Landroid_graphics_Canvas_Landroid_support_v7_widget_RecyclerView_Landroid_support_v7_widget_RecyclerView_State_Handler\n";
        mono.android.Runtime.register(
            "ValdaLio.Droid.Helpers.RecyclerViewItemDecoration, ValdaLio.Droid",
            RecyclerViewItemDecoration.class, __md_methods);
    }

    public RecyclerViewItemDecoration()
    {
        if (getClass() == RecyclerViewItemDecoration.class)
        {
            // An empty signature string selects the managed no-argument constructor.
            TypeManager.Activate(
                "ValdaLio.Droid.Helpers.RecyclerViewItemDecoration, ValdaLio.Droid",
                "", this, new Object[0]);
        }
    }

    public RecyclerViewItemDecoration(Context context)
    {
        if (getClass() == RecyclerViewItemDecoration.class)
        {
            // The signature string names the managed parameter type, and the object array carries
            // the matching argument, so the managed constructor taking a Context is the one
            // chosen.
            TypeManager.Activate(
                "ValdaLio.Droid.Helpers.RecyclerViewItemDecoration, ValdaLio.Droid",
                "Android.Content.Context, Mono.Android", this,
                new Object[]{context});
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        // RecyclerView calls this before it draws its children, so anything painted here appears
        // under the items.
        n_onDraw(c, parent, state);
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

    private native void n_onDraw(Canvas c, RecyclerView parent,
                                 RecyclerView.State state);
}
