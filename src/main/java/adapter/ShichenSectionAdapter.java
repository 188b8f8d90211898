/*
 * Shows the hour entries of one day as detailed rows. Each row holds the name, time span, yi and
 * ji texts, an icon chosen by jixiong, the shengxiao and shafang text, and the caixi text.
 * setHours wraps the whole list in a single group with an empty key and passes it through
 * SectionAdapter's grouped-data path. It also records which row to highlight. Rows are created and
 * filled through the base adapter's createItemViewHolder and bindItem hooks, and the base adapter
 * also supplies the inflater.
 */
package adapter;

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

public class ShichenSectionAdapter extends SectionAdapter<String, YellowBean3.DataBean.ListBean.HoursBean> {
    public ShichenSectionAdapter(Context context) {
        super(context);
    }

    // 判断时间是否在区间内，区间可跨越零点
    public static boolean isInRange(Date now, Date startTime, Date endTime) {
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

        if (begin.after(end)) {
            return !(date.after(end) && date.before(begin));
        } else {
            return date.after(begin) && date.before(end);
        }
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

        public ShichenViewHolder(View itemView) {
            super(itemView);
            yiView=itemView.findViewById(R.id.yi);
            jiView=itemView.findViewById(R.id.ji);
            nameView=itemView.findViewById(R.id.name);
            timeView=itemView.findViewById(R.id.time);
            chongshaView=itemView.findViewById(R.id.chongsha);
            fushenView=itemView.findViewById(R.id.fushen);
            xiongjiView=itemView.findViewById(R.id.xiongji);
            rootView=itemView.findViewById(R.id.root);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ShichenViewHolder(inflater.inflate(R.layout.item_list_shichen, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder itemHolder, YellowBean3.DataBean.ListBean.HoursBean item, int position) {
        ShichenViewHolder shichenHolder =
                (ShichenViewHolder) itemHolder;
        shichenHolder.nameView.setText(item.getShichen() + "时");
        shichenHolder.timeView.setText(item.getShike());
       
        // Holders are reused, so every row not at selectedIndex is explicitly reset to white.
        if(selectedIndex==position)
            shichenHolder.rootView.setBackgroundResource(R.color.gap_color);
        else
            shichenHolder.rootView.setBackgroundResource(R.color.white);

        // A null or empty value shows "无" instead of a blank cell.
        if (TextUtils.isEmpty(item.getYi())) {
            shichenHolder.yiView.setText("无");
        } else {
            shichenHolder.yiView.setText(item.getYi());
        }
        if (TextUtils.isEmpty(item.getJi())) {
            shichenHolder.jiView.setText("无");
        } else {
            shichenHolder.jiView.setText(item.getJi());
        }
        // A null jixiong, or one without "吉", gets the xiong icon.
        if (item.getJixiong() != null && item.getJixiong().contains("吉")) {
            shichenHolder.xiongjiView.setBackgroundResource(R.drawable.ji);
        } else {
            shichenHolder.xiongjiView.setBackgroundResource(R.drawable.xiong);

        }
        shichenHolder.chongshaView.setText("冲" + item.getShengxiao() + "煞" + item.getShafang());
        shichenHolder.fushenView.setText(item.getCaixi());
    }

    public int selectedIndex;
    /**
     * position is a row index into hours and is not checked against its size. A value outside the
     * list highlights no row. The empty string is the only group key.
     */
    public void setHours(List<YellowBean3.DataBean.ListBean.HoursBean> hours,int position){
        selectedIndex=position;
        LinkedHashMap<String, List<YellowBean3.DataBean.ListBean.HoursBean>> groups=new LinkedHashMap<>();
        List<String> groupKeys=new ArrayList<>();
        groups.put("",hours);
        groupKeys.add("");
        setGroupedData(groups,groupKeys);
    }
}
