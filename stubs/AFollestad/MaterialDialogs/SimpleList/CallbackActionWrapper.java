// Stand-in for the binding library's managed (C#) AFollestad.MaterialDialogs.SimpleList
// .CallbackActionWrapper: keeps the selection that its peer hands on.
package AFollestad.MaterialDialogs.SimpleList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

public class CallbackActionWrapper
{
    public final MaterialSimpleListAdapter.Callback peer;
    public MaterialDialog dialog;
    public int index = -1;
    public MaterialSimpleListItem item;

    public CallbackActionWrapper(MaterialSimpleListAdapter.Callback peer)
    {
        this.peer = peer;
    }

    public void OnMaterialListItemSelected(MaterialDialog dialog, int index,
                                           MaterialSimpleListItem item)
    {
        this.dialog = dialog;
        this.index = index;
        this.item = item;
    }
}
