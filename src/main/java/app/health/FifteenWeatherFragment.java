/*
 * Shows one day's forecast page: a 24-hour chart, temperature, wind, humidity, UV, AQI, a lunar
 * date with its yi/ji lists, life services, a voice broadcast and an ad slot. The path runs
 * onCreateView, then onViewCreated, then loadArguments, which fills the fields from the arguments
 * once. It then calls bindWeatherPage, which sets the title and posts bindWeatherData.
 * bindWeatherData fills the views and posts the lunar and life-services binding with a delay.
 * Every deferred step goes through mainHandler, and onDestroyView clears that handler.
 */
package app.health;

import app.util.AppConfig;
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
import com.mm.weather.event.HomeJumpEvent;
import com.mm.weather.views.LifeServicesViewLayout2;
import com.mm.weather.views.WeatherLineChartHourlyView;

import app.ads.BackgroundMusicPlayer;
import app.ads.DebouncedClickListener;
import app.ads.NativeAdLoader;
import util.WeatherUtils;
import app.binding.FifteenHourlyBinding;
import app.binding.FifteenWeatherBinding;
import app.binding.LifeServicesBinding;
import app.binding.LunarInfoBinding;
import app.util.Logger;
import app.weather.WeatherPresenter;

import calendar.CalendarFields;

import com.mm.weather.AppContext;

import calendar.ChineseCalendarFactory;

import java.util.List;

import com.nlf.calendar.Lunar;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.LocalDate;

/**
 * The fields hold one day's data taken from the arguments; index picks the entry in each Daily
 * list and also drives the title and the hourly offset.
 */
public class FifteenWeatherFragment extends Fragment {
    public FifteenWeatherBinding binding;
    public NativeAdLoader adLoader;
    public LifeIndex lifeIndex;
    public String city;
    public String street;
    public String code;
    public LocalDate localDate;
    public Daily daily;
    public Hourly hourly;
    public boolean showYiji;
    public FifteenHourlyBinding hourlyBinding;
    public LunarInfoBinding lunarBinding;
    public LifeServicesBinding lifeBinding;
    /**
     * Built by bindWeatherData and read only when the voice view is clicked, so it stays empty
     * until a bind reaches the end.
     */
    public String voiceText = "";
    /**
     * Captured once when the fragment is constructed, so the "今天" label compares against that day,
     * not the current clock.
     */
    public LocalDate today = new LocalDate();
    /**
     * Assigned in bindWeatherData from the voice icon's background; playVoiceBroadcast and
     * resetAnimation dereference it, so a bind must have reached that assignment first.
     */
    public AnimationDrawable loadingAnimation;
    /**
     * showAqi, scheduleScroll and showServices start true and are only read here, gating the AQI
     * block, ad scheduling and the life-services panel.
     */
    public boolean showAqi = true;
    public boolean scheduleScroll = true;
    public int index;
    public boolean visible = true;
    public boolean showServices = true;
    /**
     * All delayed UI work is posted here so that onDestroyView can drop every pending runnable in
     * one call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final void initViews() {

    }

    /**
     * Falls back to the application context while detached, so font loading and WebActivity
     * launches still get a non-null Context.
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FifteenWeatherBinding.inflate(inflater, container, false);
        // 打印binding是否成功绑定
        Logger.log("binding", "FifteenWeatherFragment onCreateView, viewBinding ==" + binding);
        hourlyBinding = FifteenHourlyBinding.inflate(inflater);
        lunarBinding = LunarInfoBinding.inflate(inflater);
        lifeBinding = LifeServicesBinding.inflate(inflater);
        initViews();
        return binding.getRoot();
    }

    private void loadAd() {
        if (getActivity() == null) {
            return;
        }
        if (adLoader != null) {
            return;
        }
        String adSlotId = "YOUR_AD_SLOT_ID";
        adLoader = new NativeAdLoader(adSlotId);
        adLoader.loadExpressAd(getActivity(), binding.adContainer, new NativeAdLoader.NativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<? extends TTFeedAd> list) {
                binding.adLine.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending runnable, including the 1000 ms lunar/services posts
        // and the 1500 ms ad post, which would otherwise touch binding after the view is gone.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because loadArguments ends in bindWeatherPage, which writes
        // into binding.
        loadArguments();
    }

    /**
     * Index 1 titles the page "今天24小时天气" and index 2 "明天24小时天气"; every other index keeps "24小时天气".
     * Only index 1 shows the more icon, and INVISIBLE keeps its space.
     */
    public final void bindWeatherPage(int index, String city, String street, String code, LocalDate date, boolean showYiji) {
        String titlePrefix = "24小时天气";
        if (index == 1) {
            titlePrefix = "今天24小时天气";
        } else if (index == 2) {
            titlePrefix = "明天24小时天气";
        }
        TextView titleTv = binding.getRoot().findViewById(R.id.title_tv);
        titleTv.setText(titlePrefix);
        binding.moreIv.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        try {
            // The posted runnable reads daily, hourly and lifeIndex from the fields when it runs,
            // not from this method's parameters.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bindWeatherData(date,
                            daily, hourly, lifeIndex,
                            city,
                            street,
                            code,
                            index);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (index == 1) {
            // Only the index 1 page makes its AQI block clickable; a debounced tap posts
            // HomeJumpEvent(2) on the default EventBus.
            binding.aqiLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    EventBus.getDefault().post(new HomeJumpEvent(2));
                }
            });
        }
        TextView lunarDateTv = binding.getRoot().findViewById(R.id.lunar_date_tv);
        lunarDateTv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "jiangxi.ttf"));
    }

    /**
     * 加载参数
     */
    public final void loadArguments() {
        // When daily is already set, for example when the view is recreated on the same instance,
        // the stored fields are rebound and the arguments are not read again.
        if (this.daily != null) {
            bindWeatherPage(this.index, this.city, this.street, this.code, this.localDate, showYiji);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            // With no arguments and no stored daily, nothing is bound.
            return;
        }
        // Keys missing from the bundle give null objects here; a missing "index" gives 0, the
        // first daily entry, and a missing "showYiji" gives false.
        this.daily = (Daily) bundle.getSerializable("daily");
        this.hourly = (Hourly) bundle.getSerializable("hourly");
        this.lifeIndex = (LifeIndex) bundle.getSerializable("lifeIndex");
        this.localDate = (LocalDate) bundle.getSerializable("localDate");
        this.city = bundle.getString("city");
        this.street = bundle.getString("street");
        this.code = bundle.getString("code");
        this.index = bundle.getInt("index");
        this.showYiji = bundle.getBoolean("showYiji");
        bindWeatherPage(this.index, this.city, this.street, this.code, this.localDate, showYiji);
    }

    /**
     * 绑定天气数据
     */
    public void bindWeatherData(LocalDate date, Daily daily, Hourly hourly, LifeIndex lifeIndex, String city, String street, String code, int index) {
        // One try covers the whole bind. An exception, such as an index past a list's size or a
        // null daily, is printed and stops binding partway, and views set before it keep their new
        // values.
        try {
            // The chart gets index * 24 as its second argument, so index 2 passes 48.
            binding.progressBar.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            ((WeatherLineChartHourlyView) binding.getRoot().findViewById(R.id.hourly_view)).setData(hourly, index * 24);
            ((WeatherLineChartHourlyView) binding.getRoot().findViewById(R.id.hourly_view)).apply();
            // 取当天的各项天气数据
            Temperature temperature = daily.getTemperature().get(index);
            Skycon_08h_20h skycon_08_20 = daily.getSkycon_08h_20h().get(index);
            Skycon_20h_32h skycon_20_32 = daily.getSkycon_20h_32h().get(index);
            Wind wind = daily.getWind().get(index);
            Aqi aqi = daily.getAir_quality().getAqi().get(index);
            Humidity humidity = daily.getHumidity().get(index);
            // 紫外线数据
            if (index > 0) {
                // For index > 0 the UV text comes from lifeIndex shifted down by one, so index 1
                // reads element 0; the life-services panel below uses the same index - 1 shift.
                LifeIndex.UltravioletIndex ultraviolet = lifeIndex.getUltravioletIndex().get(index - 1);
                binding.ultravioletTv.setText(ultraviolet.getDesc());
            } else if (index == 0) {
                // Index 0 takes UV from the daily forecast's own life index instead.
                Ultraviolet ultraviolet = daily.getLife_index().getUltraviolet().get(index);
                binding.ultravioletTv.setText(ultraviolet.getDesc());
            }
            Visibility visibility = daily.getVisibility().get(index);
            Pressure pressure = daily.getPressure().get(index);
            Cloudrate cloudrate = daily.getCloudrate().get(index);

            // The null-date return comes after the chart and UV text are already set, so only
            // those parts appear for a null date.
            if (date == null) {
                return;
            }

            // Life services appear only for index > 0 with showServices set, filled 1000 ms later;
            // index 0 hides the panel at once.
            if (index > 0 && showServices) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.getRoot().findViewById(R.id.life_services_view2).setVisibility(View.VISIBLE);
                        ((LifeServicesViewLayout2) binding.getRoot().findViewById(R.id.life_service_layout)).setData(lifeIndex, daily, index - 1, false);
                    }
                }, 1000);
            } else {
                binding.getRoot().findViewById(R.id.life_services_view2).setVisibility(View.GONE);
            }

            // The lunar block is also filled 1000 ms later; a destroyed view cancels it through
            // onDestroyView.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindLunarCalendar(date);
                }
            }, 1000);

            binding.visibilityTv.setText(visibility.getAvgFormat() + "km");
            binding.pressureTv.setText(pressure.getAvg() + "pa");
            binding.cloudrateTv.setText(cloudrate.getAvgFormat() + "%");

            String minTemperature = temperature.getMin();
            String maxTemperature = temperature.getMax();
            String weatherDesc = skycon_08_20.getChineseValue();
            String weatherDesc2 = skycon_20_32.getChineseValue();
            // Different day and night descriptions are joined with "转", so "晴" and "多云" become
            // "晴转多云"; equal ones show once.
            if (!weatherDesc.equals(weatherDesc2)) {
                weatherDesc = weatherDesc + "转" + weatherDesc2;
            }
            String dateStr = "";
            if (date.isEqual(today)) {
                dateStr = "今天";
            } else {
                // Non-today dates show month and day without padding, so March 5 reads "3月5日".
                dateStr = date.getMonthOfYear() + "月" + date.getDayOfMonth() + "日";
            }
            // The spoken level puts element 1 of speed_level before element 0 and then "级", while
            // the on-screen scale shows element 0 alone.
            String level = wind.getAvg().getSpeed_level().get(1) + wind.getAvg().getSpeed_level().get(0) + "级";

            // The cast needs the voice icon's background to be an AnimationDrawable; any other
            // type throws into the outer catch and skips the rest.
            loadingAnimation = (AnimationDrawable) binding.weatherVoiceIv.getBackground();

            binding.temperatureTv.setText(minTemperature + "°～" + maxTemperature + "°");
            binding.weatherDescTv.setText(weatherDesc);
            binding.windDirectionTv.setText(wind.getAvg().getSpeed_direction() + "风");
            binding.windScaleTv.setText(wind.getAvg().getSpeed_level().get(0) + "级");
            String humidityStr = humidity.getAvgFormat();
            binding.humidityTv.setText(humidityStr + "%");
            binding.weatherIconIv.setImageResource(WeatherUtils.bigIconForSkycon(skycon_08_20.getValue()));

            String aqiStr = aqi.getAvg().getChn();
            int aqiValue = 0;
            String aqiLevelStr = "";
            // A null or empty AQI string hides the block and leaves aqiLevelStr empty, so the
            // broadcast ends at "空气质量". A non-numeric string makes parseInt throw into the outer
            // catch.
            if (!TextUtils.isEmpty(aqiStr)) {
                aqiValue = Integer.parseInt(aqiStr);
                aqiLevelStr = WeatherUtils.aqiLevelText(aqiValue);
                binding.aqiLayout.setVisibility(showAqi ? View.VISIBLE : View.GONE);
                // These final copies let the anonymous Runnable capture the values.
                String finalAqiLevelStr = aqiLevelStr;
                int finalAqiValue = aqiValue;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAqiLevel(finalAqiLevelStr, finalAqiValue);
                    }
                });

            } else {
                binding.aqiLayout.setVisibility(View.GONE);
            }
            String cityName = WeatherUtils.formatLocationName(city, street, code);
            // The broadcast joins its parts with "..." separators: greeting, place, date label,
            // weather, temperature range, wind level and air quality.
            voiceText = WeatherUtils.greetingByTime() + "...实时天气为您播报..." + cityName + "..." + dateStr + "白天到夜间..." + weatherDesc + "...温度" + minTemperature
                    + "到" + maxTemperature + "摄氏度..." + level + "...空气质量" + aqiLevelStr;
            // Each bind replaces the click listener, so taps use the latest city name.
            binding.voiceWeatherView.setOnClickListener(v -> playVoiceBroadcast(cityName, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the solar date through ChineseCalendarFactory, then builds a Lunar from the result.
     * The description line shows the solar date unpadded as year.month.day, then 星期 and the
     * weekday.
     */
    public final void bindLunarCalendar(LocalDate date) {
        CalendarFields chineseCalendar = ChineseCalendarFactory.convert(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        // 闰月以负数月份传入
        Lunar chineseDate = Lunar.fromYmd(chineseCalendar.year, chineseCalendar.leap ? -chineseCalendar.month : chineseCalendar.month, chineseCalendar.day);
        TextView lunarDateTv = binding.getRoot().findViewById(R.id.lunar_date_tv);
        lunarDateTv.setText(chineseDate.getMonthInChinese() + "月" + chineseDate.getDayInChinese());
        TextView lunarDescTv = binding.getRoot().findViewById(R.id.lunar_desc_tv);
        lunarDescTv.setText(chineseDate.getSolar().getYear() + "." + chineseDate.getSolar().getMonth() + "." + chineseDate.getSolar().getDay() + " 星期" + chineseDate.getWeekInChinese());
        // A debounced tap opens the yi/ji detail page; the year, month and day query values come
        // from the same solar date shown on screen.
        binding.getRoot().findViewById(R.id.lunar_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebActivity.startWithColor(FifteenWeatherFragment.this.getContext(), AppConfig.toolsBaseUrl + "tools/yijixiangqing/index.html?year=" + chineseDate.getSolar().getYear() + "&month=" + chineseDate.getSolar().getMonth() + "&day=" + chineseDate.getSolar().getDay() + "&id=$id", "", "#F5D5AA");
            }
        });
        TextView yiTv = binding.getRoot().findViewById(R.id.yi_tv);
        // The list's toString text loses its brackets and each comma becomes a space, so "[a, b]"
        // shows as "a  b" with two spaces.
        yiTv.setText(chineseDate.getDayYi().toString().replace("[", "").replace("]", "").replace(",", " "));
        TextView jiTv = binding.getRoot().findViewById(R.id.ji_tv);
        jiTv.setText(chineseDate.getDayJi().toString().replace("[", "").replace("]", "").replace(",", " "));
        // Visibility is set after the texts, so hiding with showYiji false still leaves the block
        // filled.
        binding.getRoot().findViewById(R.id.lunar_layout).setVisibility(showYiji ? View.VISIBLE : View.GONE);
    }


    /**
     * The ring uses a fixed maximum of 100 whatever the AQI value. The level label's background
     * must be a GradientDrawable, and its color comes from the value's band.
     */
    private void showAqiLevel(String aqiLevelStr, int finalAqiValue) {
        binding.circleProgressBar.setNoText();
        binding.circleProgressBar.setCrrentLevel(aqiLevelStr);
        binding.circleProgressBar.setMaxCount(100.0F);
        binding.circleProgressBar.setAqi(finalAqiValue);
        binding.aqiValueTv.setText("" + finalAqiValue);
        binding.aqiLevelTv.setText(aqiLevelStr);
        ((GradientDrawable) binding.aqiLevelTv.getBackground()).setColor(getResources().getColor(WeatherUtils.aqiColorRes(finalAqiValue)));
        binding.aqiDescTv.setText(WeatherUtils.aqiTip(finalAqiValue));
        binding.aqiDescTv.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the animation and returns it to frame 0 so the icon shows its resting image.
     */
    private void resetAnimation() {
        loadingAnimation.stop();
        loadingAnimation.selectDrawable(0);
    }

    /**
     * 播放语音播报，正在播报时再次点击则停止
     */
    private void playVoiceBroadcast(String locationName, View v) {
        // Works as a toggle. If idle, it starts the animation and speaks, and the completion
        // callback resets the animation. If already running, it only stops the sound and leaves
        // the animation alone.
        if (!loadingAnimation.isRunning()) {
            loadingAnimation.start();
            WeatherPresenter presenter = new WeatherPresenter();
            presenter.speakWeatherVoice(locationName, voiceText, () -> {
                resetAnimation();
            });
        } else {
            BackgroundMusicPlayer.stopSound();
        }
    }


    /**
     * Scrolls the page's scroll view to its end.
     */
    public void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Loads the ad 1500 ms later unless scheduleScroll is false; the adLoader check in loadAd
     * keeps repeated calls to a single loader.
     */
    public void scheduleAd() {
        if (!scheduleScroll) {
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 1500);
    }
}
