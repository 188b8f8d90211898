/*
 * Shows child cities as selectable cells, styled by each entry's own checked flag, and passes taps
 * to a ChooseCityClickListener with the row position. The adapter changes no checked state itself.
 * A listener that toggles isChecked has to notify the adapter before the new styling appears,
 * because styling is applied only in onBindViewHolder.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;

public class ChooseCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * This list is held by reference, so changes the caller makes to it, including checked flags,
     * appear on the next notify.
     */
    public List<CityBean.Children> cities;

    public ChooseCityClickListener clickListener;

    public ChooseCityAdapter(Context context, List<CityBean.Children> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The layout position is used for the lookup, so the row matches the order currently on
        // screen.
        int pos = holder.getLayoutPosition();
        CityItemHolder cityHolder = (CityItemHolder) holder;

        CityBean.Children children = cities.get(pos);
        cityHolder.itemName.setText(children.getName());

        // The tap is handed on through dispatchClick, which does nothing while no listener is set.
        cityHolder.itemView.setOnClickListener(v -> {
            dispatchClick(holder, v);
        });

        // The checked style and the unchecked style each set both the text color and the
        // background, so a recycled cell never keeps the other state's look.
        if (children.isChecked()) {
            cityHolder.itemName.setTextColor(Color.parseColor("#FF3898FF"));
            cityHolder.itemName.setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        }
        else {
            cityHolder.itemName.setTextColor(Color.parseColor("#FF555555"));
            cityHolder.itemName.setBackgroundResource(R.drawable.shape_city_item_bg);
        }
    }

    private void dispatchClick(RecyclerView.ViewHolder holder, View v) {
        if (clickListener != null) {
            // The position is read at tap time, so it stays valid after earlier rows have moved.
            clickListener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared hot-city cell layout supplies the item_name view that CityItemHolder looks
        // up.
        CityItemHolder holder = new CityItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_city, parent, false));
        return holder;
    }

    public static class CityItemHolder extends RecyclerView.ViewHolder {


        public TextView itemName;
        public CityItemHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
        }
    }

    public void setClickListener(ChooseCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ChooseCityClickListener {
        void onItemClick(View v, int position);
    }
}
