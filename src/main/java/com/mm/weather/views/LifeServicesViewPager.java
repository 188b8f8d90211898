/*
 * A ViewPager that, when inflated from XML, also builds a popup around the weather_tip layout that
 * closes on touches outside it. The one-argument constructor skips this, so mPopupWindow stays
 * null for views created that way.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.mm.aweather.R;

public class LifeServicesViewPager extends ViewPager {

    /**
     * Only assigned in the two-argument constructor.
     */
    private PopupWindow mPopupWindow;

    public LifeServicesViewPager(Context context) {
        super(context);
    }

    public LifeServicesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.weather_tip, null);
        // Measuring with UNSPECIFIED lets the tip view report its natural size before any popup
        // shows it.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
    }
}
