/*
 * Lists cities that match a search. Each row shows a label built from province, name and street.
 * Cities whose code is in highlightedCodes are drawn in a highlight color and cannot be picked:
 * tapping one shows a toast. Taps on the other rows go to the listener set through
 * setOnCityClickListener, with the row's current layout position.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.City;
import com.mm.weather.bean.HotCity;

import java.util.List;
import java.util.Set;

import app.util.ToastUtil;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HotCity> cities;
    public OnCityClickListener listener;
    public Context context;
    public Set<String> addedCodes;
    /**
     * Matched against String.valueOf(city.getCode()), so codes must be stored as those strings.
     */
    public Set<String> highlightedCodes;

    public SearchCityAdapter(Context context, List<HotCity> cities, Set<String> addedCodes, Set<String> highlightedCodes) {
        this.context = context;
        this.cities = cities;
        this.addedCodes = addedCodes;
        this.highlightedCodes = highlightedCodes;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            this.nameView = this.itemView.findViewById(R.id.item_name);
        }

        public static TextView getNameView(CityViewHolder holder) {
            return holder.nameView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        // Read by layout position, which equals position during a normal bind.
        City city = cities.get(holder.getLayoutPosition());
        String street = city.getStreet();
        String name = city.getName();
        String cityName = city.getProvince();
        // Underscores join the parts. Province P, name N and an empty street give P_N, and an
        // empty name and street give just P. A non-empty street always adds the name too, so an
        // empty name gives P__S.
        if (!TextUtils.isEmpty(street)) {
            cityName = cityName + "_" + name + "_" + street;
        } else if (!TextUtils.isEmpty(name)) {
            cityName = cityName + "_" + name;
        }
        CityViewHolder.getNameView(viewHolder).setText(cityName);
        // Checked once per bind, and the click handler uses this captured value until the row is
        // bound again.
        boolean isAdded = highlightedCodes.contains(String.valueOf(city.getCode()));
        if (isAdded) {
            CityViewHolder.getNameView(viewHolder).setTextColor(Color.parseColor("#FF3898FF"));
        } else {
            CityViewHolder.getNameView(viewHolder).setTextColor(Color.parseColor("#FF555555"));
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // Highlighted cities only get a fixed toast. Other cities report the layout position
            // at click time, and nothing happens if no listener is set.
            if (isAdded) {
                ToastUtil.show("不能重复添加城市", 0);
            } else if (listener != null) {
                listener.onClick(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public interface OnCityClickListener {
        void onClick(View view, int position);
    }

    public void setOnCityClickListener(SearchCityAdapter.OnCityClickListener listener) {
        this.listener = listener;
    }

}
