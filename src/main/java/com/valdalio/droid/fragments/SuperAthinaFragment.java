/*
 * Routes a support fragment's view, options menu and permission callbacks to managed Mono code.
 * The static block registers five native methods with the runtime, and the constructor binds the
 * managed peer. Each overridden callback passes its arguments unchanged to the matching n_ method
 * and returns that method's result where there is one. The managed side therefore decides the
 * view, the menu contents, how a selection is handled and what to do with permission answers.
 */
package com.valdalio.droid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SuperAthinaFragment extends TdFragmentBase implements IGCUserPeer
{
    public static final String __md_methods;
    private ArrayList refList;

    // Registers the native callbacks with the Mono runtime.
    static
    {
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onDestroyView:()V:GetOnDestroyViewHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n";
        mono.android.Runtime.register(
            "ValdaLio.Droid.Fragments.SuperAthinaFragment, ValdaLio.Droid",
            SuperAthinaFragment.class, __md_methods);
    }

    public SuperAthinaFragment()
    {
        // Prevents a subclass from activating this managed type before its own constructor
        // activates the right one.
        if (getClass() == SuperAthinaFragment.class)
        {
            TypeManager.Activate(
                "ValdaLio.Droid.Fragments.SuperAthinaFragment, ValdaLio.Droid",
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
        n_onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        n_onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The boolean comes from managed code; by Android convention, true means the item was
        // handled and stops further dispatch.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        // permissions and grantResults are parallel arrays passed on unchanged; Android can
        // deliver both empty when the request is interrupted.
        n_onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    private native void n_onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    private native View n_onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState);

    private native void n_onDestroyView();

    private native boolean n_onOptionsItemSelected(MenuItem item);

    private native void n_onRequestPermissionsResult(int requestCode,
                                                     String[] permissions,
                                                     int[] grantResults);
}
