/*
 * Shows sub-cities as selectable chips, marking those already added and blocking a second add.
 * Each bind counts a city as selected when its code, as a string, is in addedCodes or its name is
 * in addedNames. It styles the chip to match and wires a click that either shows a refusal toast
 * or forwards the position to the OnItemClickListener.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.CityBean;

import java.util.List;
import java.util.Set;

import app.util.ToastUtil;

public

class SubCitysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CityBean.SubChildren> cityList;
    /**
     * The caller's sets are held by reference, so changes made to them show up on the next bind of
     * each row.
     */
    public Set<String> addedCodes;
    public Set<String> addedNames;

    public SubCitysAdapter(Context context, List<CityBean.SubChildren> cityList,
                           Set<String> addedNames, Set<String> addedCodes) {
        this.context = context;
        this.cityList = cityList;
        this.addedNames = addedNames;
        this.addedCodes = addedCodes;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CityViewHolder holder = (CityViewHolder) viewHolder;
        // Reads the item at the holder's layout position rather than at the i argument.
        CityBean.SubChildren bean = cityList.get(viewHolder.getLayoutPosition());
        holder.getNameView().setText(bean.getName());
        boolean isSelected = addedCodes.contains(String.valueOf(bean.getCode())) || addedNames.contains(bean.getName());
        // isSelected is captured at bind time, so a click acts on the state the row had when it
        // was last bound.
        viewHolder.itemView.setOnClickListener(v -> handleItemClick(isSelected, viewHolder, v));

        if (isSelected) {
            holder.getNameView().setTextColor(Color.parseColor("#FF3898FF"));
            holder.getNameView().setBackgroundResource(R.drawable.shape_city_item_selected_bg);
        } else {
            holder.getNameView().setTextColor(Color.parseColor("#FF555555"));
            holder.getNameView().setBackgroundResource(R.drawable.shape_city_item_bg);
        }
    }

    /**
     * Already-added rows only show a toast. Otherwise the position is read again at click time and
     * passed on; with no listener set, the click does nothing.
     */
    private void handleItemClick(boolean isSelected, RecyclerView.ViewHolder viewHolder, View v) {
        if (isSelected) {
            ToastUtil.show("不能重复添加城市", Toast.LENGTH_SHORT);
            return;
        }

        if (null != listener) {
            listener.onItemClick(v, viewHolder.getLayoutPosition());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_hot_city, viewGroup, false));
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_name);
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
