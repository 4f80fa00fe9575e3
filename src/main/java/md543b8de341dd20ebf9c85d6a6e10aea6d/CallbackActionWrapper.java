/*
 * Forwards MaterialSimpleListAdapter item-selection callbacks into managed code: the static block
 * registers the class and its one native method with the Mono runtime, and
 * onMaterialListItemSelected hands each call unchanged to n_onMaterialListItemSelected. refList
 * keeps objects added by the runtime reachable until monodroidClearReferences empties it.
 */
package md543b8de341dd20ebf9c85d6a6e10aea6d;

public class CallbackActionWrapper
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter.Callback
{
	public static final String __md_methods;
	// Registers this Java peer and its native callback with the Mono runtime
	static {
		// Entry fields, colon-separated: native method name, JNI signature, managed handler
		// getter, invoker type; each entry ends with a newline.
		__md_methods = 
			"n_onMaterialListItemSelected:(Lcom/afollestad/materialdialogs/MaterialDialog;ILcom/afollestad/materialdialogs/simplelist/MaterialSimpleListItem;)V:GetOnMaterialListItemSelected_Lcom_afollestad_materialdialogs_MaterialDialog_ILcom_afollestad_materialdialogs_simplelist_MaterialSimpleListItem_Handler:AFollestad.MaterialDialogs.SimpleList.MaterialSimpleListAdapter/ICallbackInvoker, AFollestad.MaterialDialogs.Commons\n" +
			"";
		mono.android.Runtime.register ("AFollestad.MaterialDialogs.SimpleList.CallbackActionWrapper, AFollestad.MaterialDialogs.Commons", CallbackActionWrapper.class, __md_methods);
	}


	public CallbackActionWrapper ()
	{
		super ();
		// Only activate the managed instance when not constructed through a subclass
		if (getClass () == CallbackActionWrapper.class)
			mono.android.TypeManager.Activate ("AFollestad.MaterialDialogs.SimpleList.CallbackActionWrapper, AFollestad.MaterialDialogs.Commons", "", this, new java.lang.Object[] {  });
	}


	public void onMaterialListItemSelected (com.afollestad.materialdialogs.MaterialDialog dialog, int index, com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem item)
	{
		// Arguments pass straight through, with no null checks on the Java side.
		n_onMaterialListItemSelected (dialog, index, item);
	}

	private native void n_onMaterialListItemSelected (com.afollestad.materialdialogs.MaterialDialog dialog, int index, com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem item);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily, so peers that never receive references allocate no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list for reuse; a null list means nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
