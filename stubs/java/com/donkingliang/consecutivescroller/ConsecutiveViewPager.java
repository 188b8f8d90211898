// Stand-in for ConsecutiveViewPager (com.donkingliang.consecutivescroller, a JitPack library not
// on Maven Central): a plain ViewPager placed inside a ConsecutiveScrollerLayout.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
