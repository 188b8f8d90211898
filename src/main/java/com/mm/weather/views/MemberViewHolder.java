/*
 * A list row holder for the "suitable / unsuitable" word grid. The constructor looks up the grid
 * view once. Each update() call then binds a fresh ZeJiWordAdapter built from the given entries
 * and click listener.
 */
package com.mm.weather.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.ZeJiListBean;

import java.util.List;

import adapter.ZeJiWordAdapter;

/**
 * 宜与不宜的布局Holder
 */

public class MemberViewHolder extends RecyclerView.ViewHolder {
     Context context;
    private MyGridView gridView;
    private ZeJiWordAdapter adapter;
    private int year;
    private int month;
    private int day;
    public MemberViewHolder(Context context, View itemView, int year, int month, int day) {
        super(itemView);
        this.context=context;
        this.year=year;
        this.month=month;
        this.day=day;
        gridView= itemView.findViewById(R.id.gridView);
    }
    public void update(List<ZeJiListBean.DataBean.SubBean> yi, ZeJiWordAdapter.WordClickListener wordClickListener){

        // A new adapter is created on every call and replaces the previous one, so nothing from an
        // earlier bind is reused.
        adapter=new ZeJiWordAdapter(context,yi,wordClickListener);
        gridView.setAdapter(adapter);
    }
}
