// Stand-in for the managed (C#) ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter: lists device
// names, each in a DeviceViewHolder peer.
package ValdaLio.Droid.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class DeviceRecyclerViewAdapter
    extends RecyclerView.Adapter<com.valdalio.droid.viewholders.DeviceViewHolder>
{
    private final List<String> names;

    public DeviceRecyclerViewAdapter(List<String> names)
    {
        this.names = names;
    }

    @Override
    public com.valdalio.droid.viewholders.DeviceViewHolder onCreateViewHolder(ViewGroup parent,
                                                                              int viewType)
    {
        return new com.valdalio.droid.viewholders.DeviceViewHolder(
            new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(com.valdalio.droid.viewholders.DeviceViewHolder holder,
                                 int position)
    {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount()
    {
        return names.size();
    }

    /** The managed twin of the DeviceViewHolder peer. */
    public static class DeviceViewHolder
    {
        public final RecyclerView.ViewHolder peer;
        public final View itemView;

        public DeviceViewHolder(RecyclerView.ViewHolder peer, View itemView)
        {
            this.peer = peer;
            this.itemView = itemView;
        }
    }
}
