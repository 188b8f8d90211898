/*
 * Renders each hour entry as its shichen name with a 吉 or 凶 suffix, chosen by whether jixiong
 * contains 吉. It colors the entry whose time span holds the current time differently from the
 * rest. For that matching row it also passes a "current shichen" text, built from the name and
 * span, to the listener. Because this happens during binding, the listener fires every time that
 * row is bound. Spans are strings such as "23:00-01:00", split on "-" and tested by isNowInRange.
 */
package adapter;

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

// 时辰吉凶列表
public class ShichenAdapter extends BaseQuickAdapter<YellowBean3.DataBean.ListBean.HoursBean, BaseViewHolder> {
    public Context context;
    public OnShichenMatchListener listener;

    public ShichenAdapter(Context context, List<YellowBean3.DataBean.ListBean.HoursBean> list, OnShichenMatchListener listener) {
        super(R.layout.item_shichen, list);
        this.listener=listener;
        this.context =context;
    }


    public interface OnShichenMatchListener{
        void onMatched(String shichen);
    }

    public static boolean isNowInRange(String[] shike) throws Exception{
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
       
        // Formatting and then reparsing drops the date, so now, start and end all fall on the same
        // base day and compare by time of day alone.
        Date now = sdf.parse(sdf.format(new Date()));
        Date startTime = sdf.parse(shike[0]);
        Date endTime = sdf.parse(shike[1]);

        if (now.getTime()==startTime.getTime()
                ||now.getTime()==endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(now);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // A start later than the end means the span crosses midnight. For "23:00-01:00" at 00:30,
        // the time is not after 01:00, so it counts as inside.
        if (begin.after(end)) {
            return !(date.after(end) && date.before(begin));
        } else {
            return date.after(begin) && date.before(end);
        }

    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void convert(BaseViewHolder holder, YellowBean3.DataBean.ListBean.HoursBean item) {
        TextView name = holder.getView(R.id.name);
        if (item.getJixiong() != null && item.getJixiong().contains("吉")) {
            name.setText(item.getShichen() + "吉");
        } else {
            name.setText(item.getShichen() + "凶");
        }
       try {
           // A span with no "-" or an unparsable time throws. The catch below logs it, and the
           // label keeps whatever color an earlier bind gave it.
           if (isNowInRange(item.getShike().split("-"))){

                name.setTextColor(getContext().getResources().getColor(R.color.color_e25745));
               String currentShiChenText="当前时辰："+item.getShichen()+"时（"+item.getShike()+"）";
               listener.onMatched(currentShiChenText);
           } else {
                name.setTextColor(getContext().getResources().getColor(R.color.color_282828));
            }
       }catch (Exception e){
                e.printStackTrace();
           }


    }
}
