/*
 * Shows one day of a multi-day forecast. initData takes the day's Daily, Hourly and LifeIndex
 * beans, location strings, index and flags from the arguments, or reuses fields that are already
 * set. setupView sets the title, then posts bindDayData, which fills the hourly chart, the
 * indices, the AQI panel and the spoken broadcast text. Deferred work (life services, lunar
 * almanac, AQI panel, feed ad) all goes through mainHandler, which onDestroyView clears so no
 * pending runnable reaches views that no longer exist. The broadcast button toggles the
 * AnimationDrawable that bindDayData captures.
 */
package com.mm.weather.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.weather.AppContext;

import audio.AudioPlayer;

import ba.c_2;

import calendar.LunarCalendar;

import almanac.LunarDate;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.aweather.R;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.LifeIndex;
import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.Cloudrate;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Humidity;
import com.mm.weather.bean.Weather.Pressure;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Ultraviolet;
import com.mm.weather.bean.Weather.Visibility;
import com.mm.weather.bean.Weather.Wind;
import com.mm.weather.databinding.LayoutLunarInfoFifteenBinding;
import com.mm.weather.databinding.ViewFifteenHourlyBinding;
import com.mm.weather.databinding.ViewFifteenWeatherBinding;
import com.mm.weather.databinding.ViewLifeServices2Binding;
import com.mm.weather.event.HomeJumpEvent;
import com.mm.weather.views.LifeServicesViewLayout2;
import com.mm.weather.views.WeatherLineChartHourlyView;

import date.SolarDate;

import java.util.List;

import app.util.Logger;

import lunar.LunarResult;

import util.BroadcastPlayer;
import util.FeedAdLoader;
import util.ViewClickListener;
import util.WeatherUtils;

public class FifteenWeatherFragment extends Fragment {
    public ViewFifteenWeatherBinding weatherBinding;
    public ViewFifteenHourlyBinding hourlyBinding;
    public LayoutLunarInfoFifteenBinding lunarBinding;
    public ViewLifeServices2Binding lifeServicesBinding;
    public Daily daily;
    public Hourly hourly;
    public LifeIndex lifeIndex;
    public String broadcastText = "";
    /**
     * Set when the fragment is constructed; bindDayData compares localDate with it to label the
     * day "今天" instead of month and day.
     */
    public SolarDate today = new SolarDate();
    public AnimationDrawable loadingAnim;
    public String city;
    public String street;
    public String code;
    /**
     * Day offset used for every per-day list: Daily lists use it directly, the hourly chart starts
     * at index*24, and LifeIndex lists use index-1.
     */
    public int index;
    public boolean showYiji;
    public boolean showAqiView = true;
    public boolean loadAdEnabled = true;
    public boolean showBadge = true;
    public boolean showLifeServices = true;
    public SolarDate localDate;
    public FeedAdLoader feedAdLoader;
    /**
     * Bound to the main looper, so runnables posted from any callback run on the UI thread and can
     * touch weatherBinding views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Context getContext() {
        Context ct = super.getContext();
        if (ct == null) {
            ct = AppContext.getContext();
        }
        return ct;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull android.view.LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 先初始化 binding
        weatherBinding = ViewFifteenWeatherBinding.inflate(inflater, container, false);
        Logger.d("binding", "FifteenWeatherFragment onCreateView, viewBinding ==" + weatherBinding);
        // These three bindings are inflated without a parent and kept as fields; only
        // weatherBinding's root is returned as the fragment view.
        hourlyBinding = ViewFifteenHourlyBinding.inflate(inflater);
        lunarBinding = LayoutLunarInfoFifteenBinding.inflate(inflater);
        lifeServicesBinding = ViewLifeServices2Binding.inflate(inflater);
        initViews();
        return weatherBinding.getRoot();

    }

    @Override
    public void onDestroyView() {
        // Removes every pending runnable (delayed ad load, lunar update, life services, AQI
        // update), because each one dereferences weatherBinding views that belong to the destroyed
        // view.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void loadFeedAd() {
        // Runs 1.5 s after scheduling, so the fragment may be detached by then; the null check on
        // feedAdLoader limits loading to one attempt per fragment instance.
        if (getActivity() != null && feedAdLoader == null) {
            // 创建并加载广告
            feedAdLoader = new FeedAdLoader("YOUR_AD_SLOT_ID");
            feedAdLoader.load(getActivity(), weatherBinding.adContainer, new FeedAdLoader.FeedAdListener() {

                @Override
                public void onAdLoaded(@NonNull List<? extends TTFeedAd> ttFeedAds) {
                    // The ad area becomes visible only after a successful load; on error its
                    // visibility is left as it was.
                    weatherBinding.adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(@Nullable String message) {

                }
            });
        }
    }

    public final void initViews() {
    }

    public void scheduleFeedAd() {
        if (loadAdEnabled) {
            // The posted load stays cancellable until it runs, because onDestroyView clears
            // mainHandler.
            mainHandler.postDelayed(this::loadFeedAd, 1_500L);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(); // Bundle 参数和页面初始化
    }

    public final void initData() {
        // When daily is already set, for example when the view is recreated on a retained
        // instance, the stored fields are bound again and the arguments are not re-read.
        if (daily != null) {
            setupView(index, city, street, code, localDate, showYiji);
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            Daily daily = (Daily) args.getSerializable("daily");
            Hourly hourly = (Hourly) args.getSerializable("hourly");
            LifeIndex lifeIndex = (LifeIndex) args.getSerializable("lifeIndex");
            SolarDate localDate = (SolarDate) args.getSerializable("localDate");
            String city = args.getString("city");
            String street = args.getString("street");
            String code = args.getString("code");
            // A missing "index" gives 0 and a missing "showYiji" gives false, because these are
            // the Bundle defaults.
            int index = args.getInt("index");
            boolean showYiji = args.getBoolean("showYiji");

            this.daily = daily;
            this.hourly = hourly;
            this.lifeIndex = lifeIndex;
            this.localDate = localDate;
            this.city = city;
            this.street = street;
            this.code = code;
            this.index = index;
            this.showYiji = showYiji;

            setupView(index, city, street, code, localDate, showYiji);
        }
    }

    public final void setupView(int index, String city, String street, String code, SolarDate localDate, boolean showYiji) {
        //1. 设置标题
        String title = index == 1 ? "今天24小时天气" : (index == 2 ? "明天24小时天气" : "24小时天气");
        ((TextView) weatherBinding.getRoot().findViewById(R.id.title_tv)).setText(title);
        weatherBinding.todayTag.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        //2. 绑定数据
        try {
            // Binding is posted so it runs after onViewCreated returns. The lambda reads the
            // daily, hourly and lifeIndex fields, while the location values come from the
            // parameters. This try only covers posting, and bindDayData catches its own
            // exceptions.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bindDayData(localDate, daily, hourly, lifeIndex, city, street, code, index);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the index 1 page gets a click handler on the AQI panel; it posts a HomeJumpEvent(2)
        // through c_2.
        if (index == 1) {
            //3. 点击空气质量跳转首页
            weatherBinding.aqiLayout.setOnClickListener(new ViewClickListener(){
                @Override
                public void onViewClick(View v) {
                    c_2.c().l(new HomeJumpEvent(2));
                }
            });
        }
        ((TextView) weatherBinding.getRoot().findViewById(R.id.lunar_date_tv))
                .setTypeface(Typeface.createFromAsset(getContext().getAssets(), "jiangxi.ttf"));


    }

    public final void updateLunarDate(SolarDate localDate) {


        //更新农历日期和宜忌
        LunarResult lunarResult = LunarCalendar.solarToLunar(localDate.getYear(), localDate.getMonth(), localDate.getDay());
        int lunarYear = lunarResult.year;
        int lunarMonth = lunarResult.month;
        // 闰月以负数月份表示
        if (lunarResult.isLeap) {
            lunarMonth = -lunarMonth;
        }
        int lunarDay = lunarResult.day;
        LunarDate lunarDate = LunarDate.fromYmd(lunarYear, lunarMonth, lunarDay);
        ((TextView) weatherBinding.getRoot().findViewById(R.id.lunar_date_tv))
                .setText(lunarDate.getMonthInChinese() + "月" + lunarDate.getDayInChinese());
        ((TextView) weatherBinding.getRoot().findViewById(R.id.lunar_desc_tv))
                .setText(lunarDate.getSolar().getYear() + "." + lunarDate.getSolar().getMonth() + "." + lunarDate.getSolar().getDay() + " 星期" + lunarDate.getWeekInChinese());

        // The click opens a web page whose query carries the solar year, month and day of
        // lunarDate, captured when this method ran.
        weatherBinding.getRoot().findViewById(R.id.lunar_layout).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                WebActivity.start(getContext(), "https://cdn.weather.example/tools/yijixiangqing/index.html?year=" + lunarDate.getSolar().getYear() + "&month=" + lunarDate.getSolar().getMonth() + "&day=" + lunarDate.getSolar().getDay() + "&id=" + "$id", "", "#F5D5AA");
            }
        });
        ((TextView) weatherBinding.getRoot().findViewById(R.id.yi_tv))
                .setText(lunarDate.getDayYi().toString().replace("[", "").replace("]", "").replace(",", " "));
        ((TextView) weatherBinding.getRoot().findViewById(R.id.ji_tv))
                .setText(lunarDate.getDayJi().toString().replace("[", "").replace("]", "").replace(",", " "));
        // Visibility follows the showYiji field, not a parameter, so it reflects whatever initData
        // stored.
        weatherBinding.getRoot().findViewById(R.id.lunar_layout).setVisibility(showYiji ? View.VISIBLE : View.GONE);
    }

    public void bindDayData(SolarDate localDate,
                            final Daily daily,
                            final Hourly hourly,
                            final LifeIndex lifeIndex,
                            final String city,
                            final String street,
                            final String code,
                            final int index) {
        // Any exception here, such as an index past a list's end or a missing bean, is printed and
        // stops the binding at that point, leaving earlier views filled and later ones untouched.
        try {
            // Loading is hidden and content shown before any data access, so the content layout
            // appears even if a later step throws.
            weatherBinding.loadingLayout.setVisibility(View.GONE);
            weatherBinding.contentLayout.setVisibility(View.VISIBLE);

            ((WeatherLineChartHourlyView) weatherBinding.getRoot().findViewById(R.id.hourly_view)).setData(hourly, index * 24);
            ((WeatherLineChartHourlyView) weatherBinding.getRoot().findViewById(R.id.hourly_view)).apply();

            Temperature temprature = daily.getTemperature().get(index);
            Skycon_08h_20h skycon_08h_20h = daily.getSkycon_08h_20h().get(index);
            Skycon_20h_32h skycon_20h_32h = daily.getSkycon_20h_32h().get(index);
            Wind wind = daily.getWind().get(index);
            Aqi aqi = daily.getAir_quality().getAqi().get(index);
            Humidity humidity = daily.getHumidity().get(index);
            // For index > 0, UV comes from lifeIndex at index-1, so its entry 0 belongs to day 1.
            // Day 0 uses daily's own life index, and a negative index sets neither.
            if (index > 0) {
                LifeIndex.UltravioletIndex ultraviolet = lifeIndex.getUltravioletIndex().get(index - 1);
                weatherBinding.ultravioletTv.setText(ultraviolet.getDesc());
            } else if (index == 0) {
                Ultraviolet ultraviolet = daily.getLife_index().getUltraviolet().get(index);
                weatherBinding.ultravioletTv.setText(ultraviolet.getDesc());
            }
            Visibility visibility = daily.getVisibility().get(index);
            Pressure pressure = daily.getPressure().get(index);
            Cloudrate cloudrate = daily.getCloudrate().get(index);

            // With no date, the method returns after the chart and the UV text; temperature,
            // weather, AQI and the broadcast listener stay unset.
            if (localDate == null) {
                return;
            }
            // The life services panel is filled 1 s later, only for index > 0 with
            // showLifeServices true. It uses the same index-1 offset into lifeIndex.
            if (index > 0 && showLifeServices) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        weatherBinding.getRoot().findViewById(R.id.life_services_view2).setVisibility(View.VISIBLE);
                        ((LifeServicesViewLayout2) weatherBinding.getRoot().findViewById(R.id.life_service_layout)).setData(lifeIndex, daily, index - 1, false);
                    }
                }, 1_000L);
            } else {
                weatherBinding.getRoot().findViewById(R.id.life_services_view2).setVisibility(View.GONE);
            }
            // The lunar almanac update is also delayed by 1 s through mainHandler, so it is
            // dropped if the view is destroyed first.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateLunarDate(localDate);
                }
            }, 1_000L);

            weatherBinding.visibilityTv.setText(visibility.getAvgFormat() + "km");
            weatherBinding.pressureTv.setText(pressure.getAvg() + "pa");
            weatherBinding.cloudrateTv.setText(cloudrate.getAvgFormat() + "%");

            final String tempMin = temprature.getMin();
            final String tempMax = temprature.getMax();
            final String weatherDay = skycon_08h_20h.getChineseValue();
            final String weatherNight = skycon_20h_32h.getChineseValue();
            // Equal day and night conditions give one word; different ones are joined with 转, e.g.
            // 晴 and 多云 give "晴转多云".
            final String weatherDuration = weatherDay.equals(weatherNight) ? weatherDay : (weatherDay + "转" + weatherNight);
            final String day = localDate.isEqual(today) ? "今天" : localDate.getMonth() + "月" + localDate.getDay() + "日";
            // The spoken wind level joins speed_level entry 1, then entry 0, then 级, while the
            // on-screen level shows entry 0 alone.
            final String windLevel = wind.getAvg().getSpeed_level().get(1) + wind.getAvg().getSpeed_level().get(0) + "级";
            // playBroadcast relies on this field, and the broadcast click listener is attached
            // only further down this method, after it is set.
            loadingAnim = (AnimationDrawable) weatherBinding.broadcastAnimIv.getBackground();//加载动画资源
            weatherBinding.temperatureTv.setText(tempMin + "°～" + tempMax + "°");
            weatherBinding.weatherTv.setText(weatherDuration);
            weatherBinding.windDirectionTv.setText(wind.getAvg().getSpeed_direction() + "风");
            weatherBinding.windLevelTv.setText(wind.getAvg().getSpeed_level().get(0) + "级");
            String humidityStr = humidity.getAvgFormat();
            weatherBinding.humidityTv.setText(humidityStr + "%");
            weatherBinding.weatherIv.setImageResource(WeatherUtils.getWeatherIconRes(skycon_08h_20h.getValue()));
            String aqiVal = aqi.getAvg().getChn();
            int aqiInt = 0;
            String aqiDesc = "";
            // An empty AQI value hides the panel and leaves aqiDesc empty in the broadcast. A
            // non-numeric value makes parseInt throw, and the outer catch then skips everything
            // below, including the broadcast listener.
            if (!TextUtils.isEmpty(aqiVal)) {
                aqiInt = Integer.parseInt(aqiVal);
                aqiDesc = WeatherUtils.getAqiLevel(aqiInt);
                // The panel is shown only when showAqiView is true. Its contents are filled by a
                // separate posted runnable, after this method returns.
                weatherBinding.aqiLayout.setVisibility(showAqiView ? View.VISIBLE : View.GONE);
                final int finalAqiInt = aqiInt;
                final String finalAqiDesc = aqiDesc;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateAqi(finalAqiDesc, finalAqiInt);
                    }
                });
            } else {
                weatherBinding.aqiLayout.setVisibility(View.GONE);
            }
            final String cityName = WeatherUtils.getLocationName(city, street, code);

            // The spoken text joins the greeting, location, day label, weather span, temperature
            // range, wind level and AQI description, using "..." as pauses.
            broadcastText = WeatherUtils.getGreeting() +
                    "...实时天气为您播报..." + cityName +
                    "..." + day +
                    "白天到夜间..." + weatherDuration +
                    "...温度" + tempMin + "到" + tempMax +
                    "摄氏度..." + windLevel +
                    "...空气质量" + aqiDesc;

                    // Reached only when every step above succeeded; otherwise the broadcast button
                    // has no click handler.
                    weatherBinding.broadcastLayout.setOnClickListener(view -> playBroadcast(cityName, view));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void scrollToBottom() {
        weatherBinding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void updateAqi(String str, int num) {
        // The gauge scale is fixed at 100, while the number and the level text show the raw AQI.
        // The badge colour comes from a resource chosen by the value.
        weatherBinding.aqiView.setNoText();
        weatherBinding.aqiView.setCrrentLevel(str);
        weatherBinding.aqiView.setMaxCount(100.0F);
        weatherBinding.aqiView.setAqi(num);
        weatherBinding.aqiValueTv.setText(num + "");
        weatherBinding.aqiLevelTv.setText(str);
        ((GradientDrawable) weatherBinding.aqiLevelTv.getBackground())
                .setColor(getResources().getColor(WeatherUtils.getAqiColorRes(num)));
        weatherBinding.aqiTipTv.setText(WeatherUtils.getAqiTip(num));
        weatherBinding.aqiTipTv.setVisibility(View.VISIBLE);
    }

    private void playBroadcast(String cityName, View view) {
        // The animation's running state acts as the play or stop toggle. Playback starts the
        // animation, and stopAnimation is the callback passed to AudioPlayer. A second tap calls
        // BroadcastPlayer.stop().
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
            new AudioPlayer().play(cityName, broadcastText, this::stopAnimation);
        } else {
            BroadcastPlayer.stop();
        }
    }

    private void stopAnimation() {
        // Besides stopping the animation, the drawable is reset to frame 0 so the icon rests on
        // its first frame.
        loadingAnim.stop();
        loadingAnim.selectDrawable(0);
    }
}
