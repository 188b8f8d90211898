/*
 * Draws a fixed background bitmap at the view's origin and a bubble bitmap on top at
 * bubbleX/bubbleY. Both bitmaps are decoded once in the constructor. Callers move the bubble by
 * changing the public coordinates and then redrawing the view.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.mm.aweather.R;

public class PlaneView extends View {
    public Bitmap back;
    public Bitmap bubble;
    /**
     * Pixel offsets of the bubble's top-left corner from the view's top-left corner, the same
     * origin the background uses.
     */
    public float bubbleX;
    public float bubbleY;

    public PlaneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.back = BitmapFactory.decodeResource(getResources(), R.drawable.planeview_bg);
        this.bubble = BitmapFactory.decodeResource(getResources(), R.drawable.planeview_red);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.back, 0.0f, 0.0f, null);
        canvas.drawBitmap(this.bubble, this.bubbleX, this.bubbleY, null);
    }
}
