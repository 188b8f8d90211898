/*
 * Builds a vertical list of daily forecast rows from a Daily object, one inflated row per
 * temperature entry. updateData rebuilds everything on each call: rows with index 0–6 are added
 * directly, later rows go into a nested container that starts hidden and is appended last.
 * switchLastTenDataVisible toggles that container. Row clicks open FifteenWeatherActivity with the
 * row index, but only after setParentFragment has supplied a fragment.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mm.aweather.R;
import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Skycon;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Wind;

import java.util.List;

import app.ads.DateUtil;
import util.WeatherUtils;

public class ForecastListView extends LinearLayout {

    /**
     * Fragment
     */
    private Fragment parentFragment;

    /**
     * 后面十天数据的容器，默认隐藏
     */
    private LinearLayout lastTenLinearLayout;

    public ForecastListView(Context context) {
        super(context);
        // The nested container is created in every constructor but is only attached to this view
        // inside updateData.
        lastTenLinearLayout = new LinearLayout(context);
        lastTenLinearLayout.setOrientation(VERTICAL);
    }

    public ForecastListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastTenLinearLayout = new LinearLayout(context);
        lastTenLinearLayout.setOrientation(VERTICAL);
    }

    public ForecastListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastTenLinearLayout = new LinearLayout(context);
        lastTenLinearLayout.setOrientation(VERTICAL);
    }

    /**
     * 设置Fragment
     * @param parentFragment Fragment
     */
    public void setParentFragment(Fragment parentFragment) {
        // Until this is set, the row click listeners do nothing.
        this.parentFragment = parentFragment;
    }

    /**
     * 切换后十天数据是否显示/隐藏
     */
    public boolean switchLastTenDataVisible() {
        // Returns the state before the toggle, so true means the container was visible and is now
        // hidden.
        boolean visible = lastTenLinearLayout.getVisibility() == View.VISIBLE;
        lastTenLinearLayout.setVisibility(visible ? GONE : VISIBLE);
        return visible;
    }

    /**
     * 更新页面
     *
     * @param daily 天气对象
     */
    public void updateData(Daily daily) {
        try {
            // Both containers are cleared so that repeated updates don't duplicate rows. The
            // nested container is detached here along with the rows and re-added at the end.
            removeAllViews();
            lastTenLinearLayout.removeAllViews();
            List<Temperature> temperatureList = daily.getTemperature();
            List<Skycon> skyconList = daily.getSkycon();
            List<Skycon_08h_20h> skycon_08hList = daily.getSkycon_08h_20h();
            List<Skycon_20h_32h> skycon_20hList = daily.getSkycon_20h_32h();
            List<Wind> windList = daily.getWind();
            // The row count follows the temperature list. The wind and skycon lists are read with
            // the same index, so each must be at least as long.
            for (int i = 0; i < temperatureList.size(); i++) {
                Temperature temperatureObj = temperatureList.get(i);
                Wind windObj = windList.get(i);

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_forecast_weather, null);

                // The loop index is copied into an effectively final local so the click lambda can
                // capture it.
                int finalI = i;
                view.setOnClickListener(v -> {
                    if (parentFragment != null) {
                        FifteenWeatherActivity.start(parentFragment, finalI);
                    }
                });

                //星期
                TextView weekTextView = view.findViewById(R.id.week_tv);
                String dayLabel = DateUtil.getDayLabel(temperatureList.get(i).getDateYMD());
                boolean isYesterday = dayLabel.equals("昨天");
                // ARGB hex with alpha B3 (179 of 255), roughly 70% opaque white.
                int yesterdayHaveColor = Color.parseColor("#B3ffffff");
                // Only the "昨天" label gets the dimmed white; every other branch of the ternary
                // yields plain white.
                weekTextView.setTextColor(Color.parseColor(dayLabel.equals("昨天") ? "#B3ffffff" : dayLabel.equals("周六") ? "#ffffff" : dayLabel.equals("周日") ? "#ffffff" : "#ffffff"));
                //天气描述
                TextView weatherDescribeTv = view.findViewById(R.id.weather_describe_tv);
                weekTextView.setText(dayLabel);
                // The description combines the 08h–20h and the 20h–32h skycon texts through
                // WeatherUtils.transitionText.
                weatherDescribeTv.setText(WeatherUtils.transitionText(WeatherUtils.skyconToText(skycon_08hList.get(i).getValue()),
                        WeatherUtils.skyconToText(skycon_20hList.get(i).getValue())));

                //天气图标
                ImageView weatherImageView = view.findViewById(R.id.weather_icon_iv);
                weatherImageView.setImageResource(WeatherUtils.iconForSkycon(skyconList.get(i).getValue()));

                //温度
                TextView temperatureTextView = view.findViewById(R.id.temperature_tv);
                // For example, min 12 and max 20 render as "12°~20°".
                temperatureTextView.setText(temperatureObj.getMin() + "°~" + temperatureObj.getMax() + "°");

                //日期
                TextView dateTv = view.findViewById(R.id.date_tv);
                dateTv.setText(temperatureObj.getDate());

                if(isYesterday){
                    // Yesterday's row dims the icon through the int alpha setter and recolours all
                    // four texts.
                    weatherImageView.setAlpha(80);
                    weekTextView.setTextColor(yesterdayHaveColor);
                    weatherDescribeTv.setTextColor(yesterdayHaveColor);
                    dateTv.setTextColor(yesterdayHaveColor);
                    temperatureTextView.setTextColor(yesterdayHaveColor);
                }
                //后面10天数据先隐藏
                if (i > 6) {
                    // With 15 entries, indices 0–6 give seven visible rows and indices 7–14 give
                    // eight hidden rows.
                    lastTenLinearLayout.addView(view);
                } else {
                    addView(view);
                }

            }
            //后面十天默认设置为隐藏
            lastTenLinearLayout.setVisibility(GONE);
            // The container is appended after the visible rows, so expanding it shows the later
            // days below them.
            addView(lastTenLinearLayout);
        } catch (Exception e) {
            // Failures are only logged, and the view keeps whatever rows were added before the
            // exception.
            e.printStackTrace();
        }
    }
}
