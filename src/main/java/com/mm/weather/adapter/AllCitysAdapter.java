/*
 * Lists city entries as plain name cells and reports taps back through AllCitysClickListener along
 * with the tapped row's position. A trailing "省" is dropped from a name before it is shown. Until
 * setClickListener is called, taps are ignored.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;

public class AllCitysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CityBean> cities;

    public AllCitysClickListener clickListener;

    public AllCitysAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int pos = holder.getLayoutPosition();
        HotCityHolder cityHolder = (HotCityHolder) holder;
        CityBean cityBean = cities.get(pos);
        String name = cityBean.getName();
        // A name such as "X省" is shown as "X", while a name without the suffix is left as it is.
        if (name.endsWith("省")) {
            name = name.substring(0, name.length() - 1);
        }
        cityHolder.itemName.setText(name);

        // A new listener is attached on each bind, replacing the one from the row's previous use.
        cityHolder.itemView.setOnClickListener(v -> {
            dispatchClick(holder, v);
        });
    }

    /**
     * The position is read when the tap happens, not captured during bind, so the index handed out
     * reflects the layout at that moment.
     */
    private void dispatchClick(RecyclerView.ViewHolder holder, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, holder.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This reuses the hot-city cell layout, so each row holds only the item_name text view.
        HotCityHolder holder = new HotCityHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_city, parent, false));
        return holder;
    }

    public static class HotCityHolder extends RecyclerView.ViewHolder {


        public TextView itemName;
        public HotCityHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
        }
    }

    public void setClickListener(AllCitysClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The position passed out is a layout position, meant to index back into cities.
     */
    public interface AllCitysClickListener {
        void onItemClick(View v, int position);
    }
}
