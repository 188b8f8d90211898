/*
 * Renders one day of life-index data as a vertical stack: a dressing-advice card, tiles inflated
 * from item_life_service2 in horizontal rows, then either a "more" entry or a bottom gap. setData
 * clears the layout and calls setDressTip to add the card, plus a line comparing two daily maximum
 * temperatures. It then builds LifeService holders from the LifeIndex lists at one day index and
 * hands each to addItem, which wires the tile to a LifeServiceDialog. Tiles share one dialog
 * field, and onActionUpOrCancel acts on the pager given to setNoSlidingViewPager.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Temperature;

import java.util.ArrayList;
import java.util.List;

import app.ads.DensityUtil;

/**
 * Only the two-argument constructor, used for XML inflation, builds the popup fields; the
 * one-argument constructor just calls super.
 */
public class LifeServicesViewLayout2 extends LinearLayout {

    private View mInterceptTouchView;

    /**
     * Dialog most recently opened by a tile; while it is showing, taps on any tile are ignored.
     */
    private LifeServiceDialog mLifeServiceDialog;

    /**
     * Holds the inflated weather_tip content; null if the one-argument constructor was used.
     */
    private PopupWindow mPopupWindow;

    private TextView mPopupViewContentTv;

    private ImageView mTriangleIv;

    /**
     * Pager that onActionUpOrCancel lets scroll again; null until setNoSlidingViewPager is called.
     */
    private NoSlidingViewPager mNoSlidingViewPager;

    private OnClickMoreListener onClickMoreListener;

    /**
     * For the end or cancel of a touch: sets the pager's no-scroll flag back to false, or does
     * nothing when no pager is set.
     */
    public void onActionUpOrCancel() {
        if (mNoSlidingViewPager != null) {
            mNoSlidingViewPager.setNoScroll(false);
        }
    }

    /**
     * On this path the view is not made clickable and the popup fields stay null.
     */
    public LifeServicesViewLayout2(Context context) {
        super(context);


    }

    public LifeServicesViewLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes this layout clickable so it takes touch events itself.
        setClickable(true);
        // No parent is given, so the content has no container layout params; the PopupWindow gives
        // it its size.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.weather_tip, null);
        mPopupViewContentTv = content.findViewById(R.id.tv_tip_content);
        mTriangleIv = content.findViewById(R.id.iv_triangle);
        // Specs of 0 mean UNSPECIFIED, so the content is measured at its natural size before the
        // popup is ever shown.
        content.measure(0, 0);
        mPopupWindow = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup is informed of touches outside its window.
        mPopupWindow.setOutsideTouchable(true);

    }

    /**
     * Inflates an item_life_service2 tile with the icon, text1 (description) and text2 (index
     * name), attaches it with width 0 and weight 1 so tiles split the row evenly, and on tap
     * passes the whole LifeService, text3 included, to a new dialog.
     */
    private void addItem(LinearLayout layout, final LifeService lifeService, int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_life_service2, null);
        ImageView journalIV = view.findViewById(R.id.iv);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        journalIV.setImageResource(lifeService.imageId);
        tv1.setText(lifeService.text1);
        tv2.setText(lifeService.text2);
        // Caps a row at five tiles; an extra tile is inflated and gets a listener but is never
        // attached.
        if (layout.getChildCount() < 5) {
            layout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }

        // Reads the shared dialog field, so while any tile's dialog is up further taps do nothing;
        // once dismissed, the next tap creates a new dialog.
        view.setOnClickListener(v -> {
            if (mLifeServiceDialog != null && mLifeServiceDialog.isShowing()) {
                return;
            }
            mLifeServiceDialog = new LifeServiceDialog(getContext(), lifeService);
            mLifeServiceDialog.show();
        });
    }

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    /**
     * Callback with no arguments for the "more" action.
     */
    public interface OnClickMoreListener {
        void onClick();
    }

    /**
     * Shows day 0 and catches every exception from the four-argument overload, for example a short
     * or null list, printing the stack trace; whatever was added before the failure remains
     * visible.
     */
    public void setData(final LifeIndex lifeIndex, Daily daily, boolean needShowMore) {
        try {
            setData(lifeIndex, daily, 0, needShowMore);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示穿衣提示和生活指数列表，needShowMore 为 true 时只显示前八项并附加“更多”入口
     */
    public void setData(final LifeIndex lifeIndex, Daily daily, int day, boolean needShowMore) {
        // Returning here leaves the old content untouched, since nothing has been cleared yet.
        if (day < 0) {
            return;
        }
        // setDressTip also clears before adding its card, which makes the card the first child.
        removeAllViews();
        setOrientation(VERTICAL);
        // The day passed on is one-based: day 0 compares temperature entries 1 and 0 and shows
        // dressing entry 0.
        setDressTip(lifeIndex, daily, day + 1);
        // Holders carry an icon, the entry description (text1), a fixed index name (text2) and the
        // entry detail (text3).
        List<LifeService> data = new ArrayList<>();
        {
            // All lists are read at the same day index; a list with day or fewer entries throws
            // here.
            final LifeIndex.RainGearIndex value = lifeIndex.getRainGearIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_umbrella,
                    value.getDesc(),
                    "带伞指数",
                    value.getDetail()));
        }
        {
            final LifeIndex.UltravioletIndex value = lifeIndex.getUltravioletIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_ziwaixian,
                    value.getDesc(),
                    "紫外线指数",
                    value.getDetail()));
        }
        {
            final LifeIndex.AnglingIndex value = lifeIndex.getAnglingIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_fish,
                    value.getDesc(),
                    "钓鱼指数",
                    value.getDetail()));
        }
        {
            final LifeIndex.CarWashingIndex value = lifeIndex.getCarWashingIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_xiche,
                    value.getDesc(),
                    "洗车",
                    value.getDetail()));
        }
        {
            final LifeIndex.AllergyIndex value = lifeIndex.getAllergyIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_guomin,
                    value.getDesc(),
                    "过敏指数",
                    value.getDetail()));
        }
        {
            final LifeIndex.DryingIndex value = lifeIndex.getDryingIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_liangshai,
                    value.getDesc(),
                    "晾晒指数",
                    value.getDetail()));
        }
        {
            final LifeIndex.ColdRiskIndex value = lifeIndex.getColdRiskIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_ganmao,
                    value.getDesc(),
                    "感冒指数",
                    value.getDetail()));
        }
        {
            final LifeIndex.SportIndex value = lifeIndex.getSportIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_sport,
                    value.getDesc(),
                    "运动指数",
                    value.getDetail()));
        }
        // From here on entries are added only when needShowMore is false, so the list has 15
        // holders rather than the 8 added above.
        if (!needShowMore) {
            final LifeIndex.MorningExerciseIndex value = lifeIndex.getMorningExerciseIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_exercise,
                    value.getDesc(),
                    "晨练指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.ComfortIndex value = lifeIndex.getComfortIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_shushidu,
                    value.getDesc(),
                    "舒适度指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.TravelIndex value = lifeIndex.getTravelIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_lvyou,
                    value.getDesc(),
                    "旅游指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.DatingIndex value = lifeIndex.getDatingIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_yuehui,
                    value.getDesc(),
                    "约会指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.TrafficIndex value = lifeIndex.getTrafficIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_jiaotong,
                    value.getDesc(),
                    "交通指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.MakeUpIndex value = lifeIndex.getMakeUpIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_huazhuangjing,
                    value.getDesc(),
                    "化妆指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.AirConditionerIndex value = lifeIndex.getAirConditionerIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_kongtiaodianji,
                    value.getDesc(),
                    "空调指数",
                    value.getDetail()));
        }
        if (!needShowMore) {
            final LifeIndex.AQIIndex value = lifeIndex.getAQIIndex().get(day);
            data.add(new LifeService(
                    R.drawable.ic_kongqizhiliang,
                    value.getDesc(),
                    "空气污染指数",
                    value.getDetail()));
        }
        // Tiles gather in the current row, which is added to this layout with a 20dp top margin
        // only when i equals 3, 7, 11 or 15.
        LinearLayout linearLayout = new LinearLayout(getContext());
        for (int i = 0; i < data.size(); i++) {
            addItem(linearLayout, data.get(i), i);
            // 每四项一行
            if (i == 3 ||
                    i == 7 ||
                    i == 11 ||
                    i == 15) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtil.dipToPx(getContext(), 20);
                addView(linearLayout, layoutParams);
                // For 8 holders, rows are added at i = 3 and i = 7, and no new row follows 7
                // because it is the last index.
                if (i != data.size() - 1) {
                    linearLayout = new LinearLayout(getContext());
                }
            }
        }
        // needShowMore adds the "more" view 12dp below the tiles; tapping it starts
        // FifteenWeatherActivity.
        if (needShowMore) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_more, null);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = DensityUtil.dipToPx(getContext(), 12);
            addView(view, lp);
            view.setOnClickListener(v -> {
                FifteenWeatherActivity.start(getContext(), 1, true);
            });
        } else {
            // An empty view whose 22dp top margin is its only effect, leaving a gap at the bottom.
            View divider = new View(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = DensityUtil.dipToPx(getContext(), 22);
            addView(divider, lp);
        }
    }

    /**
     * Takes the one-based day, compares the maximums at day and day - 1 in daily's temperature
     * list, then replaces all children with the view_dress_tip card holding the dressing detail at
     * day - 1. Only NumberFormatException is handled here; other errors go to setData.
     */
    private void setDressTip(LifeIndex lifeIndex, Daily daily, int day) {
        String tip = "";
        try {
            List<Temperature> temperatureList = daily.getTemperature();
            // setData always passes day + 1 with day at least 0, so this holds on that path.
            if (day > 0) {
                String maxTemperatureToday = temperatureList.get(day).getMax();
                String maxTemperatureYesterday = temperatureList.get(day - 1).getMax();
                // The maximums must parse as integers; "25.5" throws NumberFormatException, tip
                // stays empty and the line is hidden.
                int floatTemperatureToday = Integer.parseInt(maxTemperatureToday);
                int floatTemperatureYesterday = Integer.parseInt(maxTemperatureYesterday);
                int floatTemperatureCompare = Math.abs(floatTemperatureToday - floatTemperatureYesterday);
                String prefix;
                // The first shown day is labelled "today"; any later day is labelled "that day".
                if (day == 1) {
                    prefix = "今天";
                } else {
                    prefix = "当天";
                }
                // Example: 28 against 25 gives the prefix plus "highest temperature rose 3°C
                // versus yesterday"; 25 against 28 gives "fell 3°C"; equal values give the
                // "temperature steady" text.
                if (floatTemperatureToday == floatTemperatureYesterday) {
                    tip = prefix + "气温变化平稳";
                } else {
                    tip = prefix + "最高温度较昨天" + (floatTemperatureToday > floatTemperatureYesterday ? "上升" : "下降") + floatTemperatureCompare + "°C";
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dress_tip, null);
        TextView tv = view.findViewById(R.id.dress_tip_tv);
        // Indexed at day - 1, one slot behind the temperature list, which is the caller's
        // zero-based day.
        tv.setText(lifeIndex.getDressingIndex().get(day - 1).getDetail());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.leftMargin = DensityUtil.dipToPx(getContext(), 10);
        lp.rightMargin = DensityUtil.dipToPx(getContext(), 10);
        addView(view, lp);
        TextView compareTv = view.findViewById(R.id.compare_tv);
        // An empty tip hides the comparison view with GONE so it leaves no blank space.
        if (TextUtils.isEmpty(tip)) {
            compareTv.setVisibility(GONE);
        } else {
            compareTv.setText(tip);
            compareTv.setVisibility(VISIBLE);
        }

        View topLine = new View(getContext());
        topLine.setBackgroundColor(Color.parseColor("#4DFFFFFF"));
    }


    /**
     * Per-tile data: imageId is a drawable resource, text1 and text2 are shown, text3 keeps the
     * detail for the dialog.
     */
    public static class LifeService {
        public int imageId;
        public String text1;
        public String text2;
        public String text3;

        public LifeService(int imageId, String text1, String text2, String text3) {
            this.imageId = imageId;
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
        }
    }

    public void setInterceptTouchView(View interceptTouchView) {
        this.mInterceptTouchView = interceptTouchView;
    }

    /**
     * onActionUpOrCancel does nothing until a pager is set here; null restores that.
     */
    public void setNoSlidingViewPager(NoSlidingViewPager viewPager) {
        this.mNoSlidingViewPager = viewPager;
    }
}
