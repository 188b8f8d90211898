/*
 * Base for list adapters that keep their rows in a public items list and leave row creation and
 * binding to subclasses through createItemViewHolder and bindItem. Each created row view stores
 * its holder as its tag and shares one ItemClickListener. On a click, that listener reads the tag
 * back to find the adapter position and item id.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    public interface Callback {
    }

    /**
     * Starts empty; both the item count and the item passed to bindItem come from this list.
     */
    public List<T> items = new ArrayList<>();
    public ItemClickListener clickListener;
    public LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                getCallback(BaseListAdapter.this);
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type);

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, T item, int position);

    // always null: item clicks are not forwarded anywhere
    public static Callback getCallback(BaseListAdapter adapter) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        if (holder != null) {
            // The tag must be set before any click, because ItemClickListener.onClick casts the
            // tag back to the holder. A null holder from the subclass is returned unchanged, with
            // no listener attached.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(clickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem(viewHolder, items.get(position), position);
    }


    public abstract static class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition reports the holder's position at click time rather than at bind
            // time.
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onItemClick(int position, long id);
    }
}
