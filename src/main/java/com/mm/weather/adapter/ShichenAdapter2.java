/*
 * Lists a day's hour entries as one RecyclerView group, showing each hour's name, span, yi and ji
 * text, a 吉 or 凶 badge, clash text and the caixi value. setHoursData wraps the list in a single
 * group and records which position to highlight. onBindViewHolder then fills each row from its
 * HoursBean and paints the highlighted row with gap_color. isTimeInRange is a standalone
 * clock-span test on Date values.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.YellowBean3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ShichenAdapter2 extends GroupRecyclerAdapter<String, YellowBean3.DataBean.ListBean.HoursBean> {

    /**
     * Position whose row gets the gap_color background; compared with the position
     * onBindViewHolder receives.
     */
    public int currentPosition;

    public ShichenAdapter2(Context context) {
        super(context);
    }

    /**
     * 判断时间是否在时间段内
     */
    public static boolean isTimeInRange(Date nowTime, Date beginTime, Date endTime) {
        // Endpoints are inside. If begin is after end, the span wraps past midnight, so the ends
        // are swapped and the answer inverted. For example, begin 22:00, end 02:00, now 01:00
        // gives 02:00-22:00; 01:00 is not strictly inside that, so the result is true. The Dates
        // are compared in full, so all three must be on the same day for a clock-only test.
        if (nowTime.getTime() == beginTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (begin.after(end)) {//这种情况开始时间大于结束时间。比如2-1
            Calendar t = begin;
            begin = end;
            end = t;

            if ((date.after(begin) && date.before(end))) {
                return false;
            } else {
                return true;
            }
        }

        if ((date.after(begin) && date.before(end))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; parent
        // supplies only the layout params.
        return new ShichenViewHolder(inflater.inflate(R.layout.item_list_shichen, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, YellowBean3.DataBean.ListBean.HoursBean item, int position) {
        ShichenViewHolder viewHolder = (ShichenViewHolder) holder;
        viewHolder.getNameView().setText(item.getShichen() + "时");
        viewHolder.getTimeView().setText(item.getShike());

        // Both branches set a background because holders are recycled and would otherwise keep the
        // colour of the row they last showed.
        if (currentPosition == position) {
            viewHolder.getRootView().setBackgroundResource(R.color.gap_color);
        } else {
            viewHolder.getRootView().setBackgroundResource(R.color.white);
        }

        // isEmpty covers both null and the empty string, and either shows as 无.
        if (TextUtils.isEmpty(item.getYi())) {
            viewHolder.getYiView().setText("无");
        } else {
            viewHolder.getYiView().setText(item.getYi());
        }

        if (TextUtils.isEmpty(item.getJi())) {
            viewHolder.getJiView().setText("无");
        } else {
            viewHolder.getJiView().setText(item.getJi());
        }

        // A null jixiong, or one without 吉, gets the xiong badge.
        if (item.getJixiong() != null && item.getJixiong().contains("吉")) {
            viewHolder.getXiongjiView().setBackgroundResource(R.drawable.ji);
        } else {
            viewHolder.getXiongjiView().setBackgroundResource(R.drawable.xiong);
        }

        viewHolder.getChongshaView().setText("冲" + item.getShengxiao() + "煞" + item.getShafang());
        viewHolder.getFushenView().setText(item.getCaixi());
    }

    public void setHoursData(List<YellowBean3.DataBean.ListBean.HoursBean> dataList, int currentPosition) {
        // Stored before the groups are replaced, so binds after this call highlight the new
        // position.
        this.currentPosition = currentPosition;
        LinkedHashMap<String, List<YellowBean3.DataBean.ListBean.HoursBean>> hashMap = new LinkedHashMap<>();
        List<String> headList = new ArrayList<>();
        // The whole list goes under one empty key with one empty header, so the grouped base
        // adapter holds a single group.
        hashMap.put("", dataList);
        headList.add("");
        resetGroups(hashMap, headList);
    }

    public static class ShichenViewHolder extends RecyclerView.ViewHolder {

        public TextView yiView;
        public TextView jiView;
        public TextView nameView;
        public TextView timeView;
        public TextView chongshaView;
        public TextView fushenView;
        public ImageView xiongjiView;
        public ViewGroup rootView;

        /**
         * Looks up every child view once here, so binds reuse the references instead of searching
         * the item tree.
         */
        public ShichenViewHolder(View itemView) {
            super(itemView);

            yiView = itemView.findViewById(R.id.yi);
            jiView = itemView.findViewById(R.id.ji);
            nameView = itemView.findViewById(R.id.name);
            timeView = itemView.findViewById(androidx.loader.R.id.time);
            chongshaView = itemView.findViewById(R.id.chongsha);
            fushenView = itemView.findViewById(R.id.fushen);
            xiongjiView = itemView.findViewById(R.id.xiongji);
            rootView = itemView.findViewById(R.id.root);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public ViewGroup getRootView() {
            return rootView;
        }

        public TextView getYiView() {
            return yiView;
        }

        public TextView getJiView() {
            return jiView;
        }

        public ImageView getXiongjiView() {
            return xiongjiView;
        }

        public TextView getChongshaView() {
            return chongshaView;
        }

        public TextView getFushenView() {
            return fushenView;
        }
    }

}
