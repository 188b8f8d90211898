package com.mm.weather.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.mm.aweather.R;

import app.ads.StatusBarUtil;
import app.binding.WidgetSettingBinding;
import app.util.ToastUtil;

/**
 * Widget help: the two home-screen weather widgets, each with a button that asks the launcher to
 * pin it; where the launcher cannot, how to add it by hand.
 */
public class WidgetSettingActivity extends BaseActivity2 {
    /** The widget providers, by name (they are registered in the manifest). */
    public static final String WIDGET = "com.mm.weather.widget.WeatherWidgetProvider";
    public static final String WIDGET2 = "com.mm.weather.widget.WeatherWidgetProvider2";

    public WidgetSettingBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WidgetSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WidgetSettingBinding.inflate(getLayoutInflater());
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        setContentView(binding.getRoot());
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText("桌面小部件");
        binding.getRoot().findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        binding.btnUse.setOnClickListener(v -> pin(WIDGET));
        binding.btnUse2.setOnClickListener(v -> pin(WIDGET2));
    }

    /** Asks the launcher to pin the widget; true when it was asked. */
    public boolean pin(String provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        if (Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported()
                && manager.requestPinAppWidget(new ComponentName(this, provider), null, null)) {
            return true;
        }
        ToastUtil.show("请长按桌面空白处，在小部件中找到天气添加");
        return false;
    }
}
