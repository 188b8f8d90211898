/*
 * Binds each hour entry to a row showing its name with 吉 or 凶 appended, and colours the row whose
 * time span holds the current clock time. On every bind, convert splits the entry's span at the
 * dash and passes it to isNowInRange. For the matching row it sends the formatted current-hour
 * text to the OnShichenListener, so the listener can fire again each time that row is rebound.
 */
package com.mm.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.aweather.R;
import com.mm.weather.bean.YellowBean3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShichenAdapter extends BaseQuickAdapter<YellowBean3.DataBean.ListBean.HoursBean, BaseViewHolder> {

    public OnShichenListener listener;
    public Context context;

    public ShichenAdapter(Context context, List<YellowBean3.DataBean.ListBean.HoursBean> data, OnShichenListener listener) {
        super(R.layout.item_shichen, data);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Formats now as HH:mm and parses it back, so all three times share one day and compare by
     * clock only. Endpoints count as inside. When start is later than end, the span crosses
     * midnight, so the ends are swapped and the answer inverted. For example, 23:00-01:00 at 23:30
     * becomes 01:00-23:00; 23:30 is outside that, so the result is true. A missing second element
     * or text not in HH:mm form throws.
     */
    public static boolean isNowInRange(String[] range) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        Date nowTime = sdf.parse(sdf2.format(new Date()));
        Date startTime = sdf.parse(range[0]);
        Date endTime = sdf.parse(range[1]);
        if (nowTime.getTime() == startTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar start = Calendar.getInstance();
        start.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // 开始时间大于结束时间（跨过零点）
        if (start.after(end)) {
            Calendar t = start;
            start = end;
            end = t;

            if ((date.after(start) && date.before(end))) {
                return false;
            } else {
                return true;
            }
        }

        if ((date.after(start) && date.before(end))) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void convert(BaseViewHolder holder, YellowBean3.DataBean.ListBean.HoursBean bean) {
        TextView nameView = holder.getView(R.id.name);
        // A null jixiong, or one without 吉, counts as 凶.
        if (bean.getJixiong() != null && bean.getJixiong().contains("吉")) {
            nameView.setText(bean.getShichen() + "吉");
        } else {
            nameView.setText(bean.getShichen() + "凶");
        }
        try {
            if (isNowInRange(bean.getShike().split("-"))) {
                nameView.setTextColor(getContext().getResources().getColor(R.color.color_e25745));
                String text = "当前时辰：" + bean.getShichen() + "时（" + bean.getShike() + "）";
                listener.onCurrentShichen(text);
            } else {
                nameView.setTextColor(getContext().getResources().getColor(R.color.color_282828));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnShichenListener {
        public void onCurrentShichen(String shichen);
    }

}
