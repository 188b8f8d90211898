// Stand-in for pager2banner's Banner (com.to.aboomy.pager2banner, not on Maven Central): a
// ViewPager2 carousel that pages through its adapter, turns to the next page every
// autoTurningTime ms between startTurning() and stopTurning(), wrapping at the end, and keeps its
// IndicatorView on the current page.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager;
    private IndicatorView indicator;
    private long autoTurningTime = 3000L;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (!turning || adapter == null || adapter.getItemCount() < 2) {
                return;
            }
            int next = (viewPager.getCurrentItem() + 1) % adapter.getItemCount();
            viewPager.setCurrentItem(next, next != 0);
            postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPosition(position);
                }
            }
        });
    }

    /** Adds the indicator over the pages, placed by the params it was given. */
    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        if (indicatorView != null) {
            addView(indicatorView, indicatorView.getParams());
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            indicatorView.setPageCount(adapter == null ? 0 : adapter.getItemCount());
            indicatorView.setCurrentPosition(viewPager.getCurrentItem());
        }
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            indicator.setPageCount(adapter == null ? 0 : adapter.getItemCount());
            indicator.setCurrentPosition(viewPager.getCurrentItem());
        }
        startTurning();
    }

    public void startTurning() {
        removeCallbacks(turnTask);
        turning = true;
        postDelayed(turnTask, autoTurningTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
