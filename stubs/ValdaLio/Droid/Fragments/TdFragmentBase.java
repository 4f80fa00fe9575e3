// Stand-in for the managed (C#) ValdaLio.Droid.Fragments.TdFragmentBase: the base of the app's
// fragments, holding the body that they share.
package ValdaLio.Droid.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.invoke.MethodType;

import mono.android.Runtime;

public class TdFragmentBase
{
    public final Fragment peer;
    public View view;

    public TdFragmentBase(Fragment peer)
    {
        this.peer = peer;
    }

    public View OnCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // A plain empty view.
        view = new FrameLayout(inflater.getContext());
        return view;
    }

    public void OnDestroyView() throws Throwable
    {
        view = null;
        // base.OnDestroyView(): the fragment manager requires the Fragment's own onDestroyView.
        Runtime.callBase(peer.getClass(), peer, "onDestroyView", MethodType.methodType(void.class));
    }
}
