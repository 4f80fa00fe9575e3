package com.valdalio.droid.viewholders;

public class DeviceViewHolder
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{



	public static final String __md_methods;
	// Registers this Java peer with its managed counterpart in the Mono runtime
	static {
		__md_methods = "";
		mono.android.Runtime.register ("ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter+DeviceViewHolder, ValdaLio.Droid", DeviceViewHolder.class, __md_methods);
	}


	public DeviceViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Only activate the managed instance when not constructed through a subclass
		if (getClass () == DeviceViewHolder.class)
			mono.android.TypeManager.Activate ("ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter+DeviceViewHolder, ValdaLio.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
	}

	/**
	 * Keeps strong Java references to objects attached from the managed side, so they stay alive
	 * as long as this peer. The list is created on first add and keeps duplicates.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Does nothing if no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
