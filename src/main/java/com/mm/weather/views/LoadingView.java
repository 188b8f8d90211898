/*
 * An image view that acts as a spinner by rotating its drawable. The first show() sets the image
 * and creates and starts an endlessly repeating rotation, and every show() makes the view visible.
 * hide() only makes the view invisible, so the animator keeps running while hidden. Window attach
 * and detach cancel and restart that animator.
 */
package com.mm.weather.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mm.aweather.R;

public class LoadingView extends AppCompatImageView {

    private ObjectAnimator objectAnimator;
    /**
     * Drawable resource id; 0 falls back to R.drawable.ic_loading. It is read only when the first
     * show() creates the animator, so calling setImage after that does not change the picture.
     */
    public int mImage;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void setImage(int mImage) {
        this.mImage = mImage;
    }

    public void show() {
        // Only the first call gets past this check, so repeated show() calls never stack animators
        // or restart the turn.
        if (objectAnimator == null) {
            setImageResource(mImage == 0 ? R.drawable.ic_loading : mImage);
            objectAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[]{0.0f, 359.0f});
            objectAnimator.setDuration(2000);
            // Repeats forever: one 0–359° turn every 2000 ms.
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.start();
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancel() on detach leaves isStarted() false, so reattaching starts the rotation again
        // from 0°.
        if (objectAnimator != null && !objectAnimator.isStarted()) {
            objectAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite animation from running while the view is off
        // screen.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
