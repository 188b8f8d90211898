/*
 * RelativeLayout that by default intercepts every touch event, so its children receive no touches
 * and the layout's own onTouchEvent handles them. Calling setInterceptTouch(false) lets events
 * pass through to the children again.
 */
package com.mm.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ADFrameLayout extends RelativeLayout {
    /**
     * Starts true, so interception is on until setInterceptTouch changes it.
     */
    private boolean interceptTouch = true;
    public ADFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    public ADFrameLayout(Context context,  AttributeSet attrs) {
        super(context, attrs);

    }


    public ADFrameLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public ADFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



}
