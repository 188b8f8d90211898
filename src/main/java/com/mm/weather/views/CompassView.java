package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mm.aweather.R;

/**
 * The compass dial: its image turned by the heading given to updateDirection, with the eight
 * directions marked and, when a deity tab is chosen, a pointer towards that deity's direction
 * (index 0..7 clockwise from north, as CompassActivity computes it).
 */
public class CompassView extends AppCompatImageView {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] deityIndex = new int[3];
    private int selectedDeity = -1;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#5A3A1E"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        pointerPaint.setColor(Color.parseColor("#E04E4B"));
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setImageResource(R.drawable.compass1);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Puts the dial back to north up after its image changed. */
    public void setCompass() {
        setRotation(0);
    }

    /**
     * Turns the dial to direction degrees; the three deity direction indexes and the chosen deity
     * (0 wealth, 1 fortune, 2 joy; -1 none) decide the pointer.
     */
    public void updateDirection(float direction, int caishen, int fushen, int xishen, int selected) {
        deityIndex[0] = caishen;
        deityIndex[1] = fushen;
        deityIndex[2] = xishen;
        selectedDeity = selected;
        setRotation(direction);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        for (int i = 0; i < DIRECTIONS.length; i++) {
            canvas.save();
            canvas.rotate(i * 45f, cx, cy);
            canvas.drawText(DIRECTIONS[i], cx, cy - radius + textPaint.getTextSize() * 1.2f, textPaint);
            canvas.restore();
        }
        if (selectedDeity >= 0 && selectedDeity < deityIndex.length) {
            canvas.save();
            canvas.rotate(deityIndex[selectedDeity] * 45f, cx, cy);
            canvas.drawLine(cx, cy, cx, cy - radius * 0.7f, pointerPaint);
            canvas.restore();
        }
    }
}
