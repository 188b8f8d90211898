package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The calendar page's frame: a horizontal swipe slides its content aside (open) up to a third of its
 * width, a swipe back or close() puts it back; isFullVisible() tells whether the content is fully in
 * place.
 */
public class SwipeOpenLayout extends FrameLayout {
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeOpenLayout(Context context) {
        super(context);
    }

    public SwipeOpenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close() {
        scrollTo(0, 0);
    }

    public boolean isFullVisible() {
        return getScrollX() == 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                dragging = dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > 2 * dy;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            float dx = ev.getX() - downX;
            scrollTo(dx < 0 ? getWidth() / 3 : 0, 0);
            dragging = false;
        }
        return dragging || ev.getAction() == MotionEvent.ACTION_DOWN;
    }
}
