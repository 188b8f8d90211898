/*
 * Shows nearby points of interest, each with a title and an address, and a dot on the single
 * selected row. selectedPosition is the state shared by binding and clicks. A click stores the
 * row's position, reports it to the listener, then rebinds all rows, so the dot moves. setData
 * replaces the list and selects the first row again.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;

public class SearchNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Poi> pois = new ArrayList<>();
    public Context context;
    public SearchNearbyAdapter.OnPoiClickListener listener;
    /**
     * Index of the row showing the dot. It starts at 0, so the first POI shows as selected before
     * any click.
     */
    public int selectedPosition = 0;

    public SearchNearbyAdapter(Context context) {
        this.context = context;
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView addressView;
        public ImageView selectedDot;

        public PoiViewHolder(View itemView) {
            super(itemView);
            this.titleView = this.itemView.findViewById(R.id.name);
            this.addressView = this.itemView.findViewById(R.id.address);
            this.selectedDot = this.itemView.findViewById(R.id.dot);
        }


    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_poi, parent, false);
        PoiViewHolder holder = new PoiViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder viewHolder = (PoiViewHolder) holder;
        Poi poiItem = pois.get(position);
        // The handler captures the bound position. That position stays right because every click,
        // and every setData, rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // The listener is used without a null check, so setOnPoiClickListener must be
                // called before any row can be tapped.
                listener.onPoiClick(holder.itemView, position);
                // A full rebind hides the dot on the old row and shows it on the clicked one.
                notifyDataSetChanged();
            }
        });
        viewHolder.titleView.setText(poiItem.title);
        viewHolder.addressView.setText(poiItem.address);
        if (position == selectedPosition) {
            viewHolder.selectedDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    public interface OnPoiClickListener {
        void onPoiClick(View view, int position);
    }

    public void setOnPoiClickListener(SearchNearbyAdapter.OnPoiClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies into this adapter's own list, so later changes to the argument are not seen, and
     * moves the selection back to the first row.
     */
    public void setData(ArrayList<Poi> pois) {
        this.pois.clear();
        this.pois.addAll(pois);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void clear(){
        if(pois == null){
            return;
        }
        // selectedPosition is left unchanged here. Only setData puts it back to 0.
        pois.clear();
        notifyDataSetChanged();
    }
}
