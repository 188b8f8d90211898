package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports a swipe towards the left made when it cannot scroll further that way
 * (the user slides past its last page).
 */
public class CustomRecyclerView extends RecyclerView {
    private float downX;
    private SlideCallback slideCallback;

    public interface SlideCallback {
        void onSlide();
    }

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideCallback(SlideCallback callback) {
        slideCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && slideCallback != null) {
            float dx = ev.getX() - downX;
            if (-dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !canScrollHorizontally(1)) {
                slideCallback.onSlide();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
