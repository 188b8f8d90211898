package com.mm.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses create holders in createItemHolder and fill them in bindItem. Every holder they
 * return gets the shared itemClickListener.
 */
public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter
{
    public LayoutInflater             inflater;                                      // inflater used when creating item views
    /**
     * Starts empty, so the item count is 0 until items are added.
     */
    public List<T>                    items = new ArrayList<>();                         // list of items
    public ItemClickListener itemClickListener;                                     // listener to handle item click events


    /**
     * Constructor
     */
    public BaseRecyclerAdapter(Context context){
        // inflater for item views
        this.inflater = LayoutInflater.from(context);

        // create item click listener
        itemClickListener = new ItemClickListener()
        {
            @Override
            public void onItemClick(int position, long id)
            {
                resolveListener();
            }
        };
    }

    /**
     * Get the callback for this adapter; none is set, so this is always null
     */
    private @Nullable Callback resolveListener(){
        return null;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // item to bind to
        T item = items.get(position);

        // bind the view holder with the item
        bindItem(holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // create and return the view holder
        RecyclerView.ViewHolder holder = createItemHolder(parent, viewType);
        // set the item click listener tag and attach the listener
        if (holder != null) {
            // ItemClickListener.onClick casts this tag back to a ViewHolder. Replacing the tag
            // elsewhere makes clicks throw ClassCastException.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(itemClickListener);
        }
        // A null holder from createItemHolder is returned unchanged, with no tag or listener.
        return holder;
    }

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);
    public abstract void bindItem(RecyclerView.ViewHolder holder, T item, int index);

    public interface Callback
    {
    }

    public static abstract class ItemClickListener implements View.OnClickListener {

        /**
         * Constructor
         */
        public ItemClickListener(){}

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition() is RecyclerView.NO_POSITION (-1) if the item was removed while
            // the click was pending. The id is NO_ID unless the adapter uses stable ids.
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        /**
         * Called when the item has been clicked
         * @param position Item position index
         * @param id Item id
         */
        public abstract void onItemClick(int position, long id);
    }
}
