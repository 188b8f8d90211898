/*
 * A horizontal scroll view that never intercepts its children's touches and uses its own touch
 * handling to coordinate other views. On touch down it stops a pager from swiping and disables one
 * chosen view; on up or cancel it undoes both and tells a life-services layout the gesture ended.
 * On release it turns a touch that ends at its start x into a click for the stored listener, and
 * sends the content x to a chart view when the finger moved 30px or less. Every scroll change
 * reports to a listener whether the view is at its right end.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class InterceptHorizontalScrollView extends HorizontalScrollView {

    private float downX;
    private boolean dispatchTouch = false;
    private WeatherLineChartView mWeatherLineChartView;//触屏时伴随移动的view
    private LifeServicesViewLayout mLifeServicesViewLayout;
    private OnScrollEndListener onScrollEndListener;
    private NoSlidingViewPager mNoSlidingViewPager;//设置是否可以滑动false则禁止滑动

    public interface OnScrollEndListener {
        /**
         * Receives true when the scroll reaches the right end and false on any other scroll
         * position.
         */
        void onScolledEnd(boolean flag);
    }

    public void setOnScrollEndListener(OnScrollEndListener onScrollEndListener) {
        this.onScrollEndListener = onScrollEndListener;
    }

    public InterceptHorizontalScrollView(Context context) {
        super(context);
        // Each constructor turns off fading edges.
        setFadingEdgeLength(0);
    }

    private View mInterceptTouchView;

    public void setInterceptTouchView(View view) {
        this.mInterceptTouchView = view;
    }

    public void setNoSlidingViewPager(NoSlidingViewPager noSlidingViewPager) {
        this.mNoSlidingViewPager = noSlidingViewPager;
    }

    public InterceptHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public InterceptHorizontalScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        setFadingEdgeLength(0);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children keep every gesture; this view scrolls only through its own
        // onTouchEvent.
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The maximum scroll is the child's width minus this view's width, and the listener hears
        // on every scroll change, not only at the edge.
        if (getScrollX() == (getChildAt(0).getMeasuredWidth() - getMeasuredWidth())) {//已经到最右边
            if (onScrollEndListener != null) {
                onScrollEndListener.onScolledEnd(true);
            }
        } else {
            if (onScrollEndListener != null) {
                onScrollEndListener.onScolledEnd(false);
            }
        }
    }

    private OnClickListener mOnClickListener;
    private boolean wantMove = false;

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored rather than registered with View, so clicks come only from the
        // ACTION_UP check below.
        this.mOnClickListener = l;
    }

    public void setNeedTouchDataView(WeatherLineChartView view) {
        this.mWeatherLineChartView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mNoSlidingViewPager != null) {
                    // Stops the pager swiping while the finger is on this view, so horizontal
                    // drags scroll the chart.
                    mNoSlidingViewPager.setNoScroll(true);
                }
                dispatchTouch = true;
                downX = ev.getX();
                if (mInterceptTouchView != null) {
                    mInterceptTouchView.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getX() != downX) {
                    dispatchTouch = false;
                }
                // Only a drift of more than 30px counts as a move. A smaller drift still gives a
                // chart tap on release.
                if (Math.abs(ev.getX() - downX) > 30) {
                    wantMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mLifeServicesViewLayout != null) {
                    mLifeServicesViewLayout.onActionUpOrCancel();
                }
                if (mNoSlidingViewPager != null) {
                    mNoSlidingViewPager.setNoScroll(false);
                }
                //横轴手机没滑动算作click
                if (downX == ev.getX()) {
                    if (mOnClickListener != null) {
                        // The click is reported with a null view.
                        mOnClickListener.onClick(null);
                    }
                }
                if (mInterceptTouchView != null) {
                    mInterceptTouchView.setEnabled(true);
                }
                if (mWeatherLineChartView != null && !wantMove) {
                    // Converts to content coordinates: a touch at x 120 while scrolled by 400
                    // reports 520.
                    float realX = ev.getX();
                    realX += getScrollX();
                    mWeatherLineChartView.setUpX(realX);
                }
                // Cleared so the next gesture starts unmoved.
                wantMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel restores the pager and the disabled view but fires neither the click nor
                // setUpX.
                wantMove = false;
                if (mLifeServicesViewLayout != null) {
                    mLifeServicesViewLayout.onActionUpOrCancel();
                }
                if (mInterceptTouchView != null) {
                    mInterceptTouchView.setEnabled(true);
                }
                if (mNoSlidingViewPager != null) {
                    mNoSlidingViewPager.setNoScroll(false);
                }
                break;
            default:
                break;

        }

        // The event always reaches the parent class, so normal scrolling and flinging continue.
        return super.onTouchEvent(ev);
    }

    public void setLifeServicesViewLayout(LifeServicesViewLayout lifeServicesViewLayout) {
        this.mLifeServicesViewLayout = lifeServicesViewLayout;
    }
}
