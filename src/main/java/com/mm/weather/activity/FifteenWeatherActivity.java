package com.mm.weather.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.event.HomeJumpEvent;
import com.mm.weather.event.WeatherCaiYunDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import adapter.FragmentPageAdapter;
import app.binding.FifteenWeatherBinding2;
import app.health.FifteenWeatherFragment;
import util.WeatherUtils;

/**
 * The 15-day forecast: a row of dates over one page per day (FifteenWeatherFragment), filled from the
 * sticky weather of the city shown on the home page. Day i of the daily forecast is the date row's item i
 * (item 0 is yesterday, 1 today).
 */
public class FifteenWeatherActivity extends BaseActivity2 {

    public FifteenWeatherBinding2 binding;
    public final List<FifteenWeatherFragment> fragments = new ArrayList<>();
    /** The page to open first (the day index). */
    public int index;
    /** Whether the first page scrolls down to its life services. */
    public boolean scrollToBottom;

    /** Opens the 15-day forecast at the day index, from a page of the home screen. */
    public static void start(Fragment fragment, int index) {
        start(fragment.getContext(), index, false);
    }

    public static void start(Context context, int index, boolean scrollToBottom) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FifteenWeatherActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("scrollToBottom", scrollToBottom);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FifteenWeatherBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        index = getIntent().getIntExtra("index", 1);
        scrollToBottom = getIntent().getBooleanExtra("scrollToBottom", false);
        binding.backView.setOnClickListener(v -> finish());
        binding.fifteenDayView.setOnCalendarChangedListener((date, position, shouldLoadData) ->
                binding.viewPager.setCurrentItem(position));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.fifteenDayView.checkChildByIndex(position);
                fragments.get(position).scheduleAd();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWeather(WeatherCaiYunDataEvent event) {
        // the pages are built once, for the city the screen was opened for
        if (!fragments.isEmpty()) {
            return;
        }
        CaiYWeatherBean.Data data = event.getWeather();
        if (data == null || data.getWeather() == null || data.getWeather().getDaily() == null) {
            return;
        }
        binding.addressTv.setText(WeatherUtils.formatLocationName(event.getCity(), event.getStreet(), event.getCode()));
        int days = Math.min(15, data.getWeather().getDaily().getTemperature().size());
        LocalDate yesterday = new LocalDate().minusDays(1);
        for (int i = 0; i < days; i++) {
            Bundle args = new Bundle();
            args.putSerializable("daily", data.getWeather().getDaily());
            args.putSerializable("hourly", data.getWeather().getHourly());
            args.putSerializable("lifeIndex", data.getLifeindex());
            args.putSerializable("localDate", yesterday.plusDays(i));
            args.putString("city", event.getCity());
            args.putString("street", event.getStreet());
            args.putString("code", event.getCode());
            args.putInt("index", i);
            args.putBoolean("showYiji", true);
            FifteenWeatherFragment fragment = new FifteenWeatherFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        binding.viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments));
        int first = Math.max(0, Math.min(index, days - 1));
        binding.fifteenDayView.checkChildByIndex(first);
        binding.viewPager.setCurrentItem(first, false);
        fragments.get(first).scheduleAd();
        if (scrollToBottom) {
            // after the page has bound its day and shown its life services (a second later)
            binding.viewPager.postDelayed(() -> fragments.get(first).scrollToBottom(), 1200);
        }
    }

    /** Today's page posts index 2 on an AQI tap: the city's air quality. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeJump(HomeJumpEvent event) {
        if (event.index == 2) {
            CityAirActivity.launch(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
