/*
 * Draws a circular AQI gauge. setAqi stores the raw score and derives the arc value, and onDraw
 * draws the score and level text (unless setNoText was called), an optional full background ring,
 * a faint full track, and a coloured progress arc whose sweep is 360·currentCount/maxCount. The
 * arc colour comes from WeatherUtils.aqiColorRes(score). maxCount has to be set through
 * setMaxCount before progress is drawn, and a score of 0 draws nothing at all. onMeasure fixes
 * mWidth and mHeight, which onDraw uses for centring and for the arc bounds.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.ads.DensityUtil;
import util.WeatherUtils;

public class ProgressView extends View {
    private static final int[] SECTION_COLORS = {Color.parseColor("#51CB3A"), Color.parseColor("#FFE16E"), Color.parseColor("#FFDF7060")};
    private static final String[] ALARM_LEVEL = {"差", "中", "良", "优"};
    private Paint mPaint;
    private Paint mTextPaint;
    private String crrentLevel;
    /**
     * Stroke width of the rings, and also the inset of the arc bounds, so the 4dp stroke is not
     * clipped at the view's edges.
     */
    private int mProgressWidth = DensityUtil.dpToPx(getContext(), 4);
    private int mWidth;
    private int mHeight;
    /**
     * Value that corresponds to a full circle; setCurrentCount clamps to it.
     */
    private float maxCount;
    private float currentCount;
    /**
     * 当前进度条对应的值
     */
    private int score;
    /**
     * When true, onDraw first draws a full darker ring under the track and progress arc.
     */
    private boolean mDrawBackgroundBg = false;

    private boolean valueUseProgressColor = false;

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rounds half away from zero: 15dip at density 3.0 gives 45.5, which truncates to 45.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mTextPaint = new Paint();
    }

    /**
     * Runs at the start of every onDraw, undoing the colour and typeface changes made by the
     * previous draw.
     */
    private void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.TRANSPARENT);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtil.toPixels(getContext(), 13));
        mTextPaint.setColor(Color.BLACK);
    }

    public void drawBackgroundBg(boolean draw) {
        mDrawBackgroundBg = draw;
    }

    public String getCrrentLevel() {
        return crrentLevel;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public int getScore() {
        return score;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        // Score 0 means nothing was set, so the view stays blank.
        if (this.score == 0) {
            return;
        }
        int color = getContext().getResources().getColor(WeatherUtils.aqiColorRes(score));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        int offsetAngle;
        if (!this.noText) {
            // The start angle is 180 with text and 220 without.
            offsetAngle = 180;
            mTextPaint.setTextSize(DensityUtil.toPixels(getContext(), 16f));
            // The score is centred just above the middle, and the level text 44px below the
            // middle.
            canvas.drawText(score + "", mWidth / 2, mHeight / 2 - 2, mTextPaint);
            if (this.crrentLevel != null) {
                mTextPaint.setTypeface(Typeface.DEFAULT);
                mTextPaint.setTextSize(DensityUtil.toPixels(getContext(), 12));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(this.crrentLevel, mWidth / 2, mHeight / 2 + 44, mTextPaint);
            }
        } else {
            offsetAngle = 220;
        }

        RectF oval = new RectF(mProgressWidth, mProgressWidth, mWidth - mProgressWidth, mHeight - mProgressWidth);
        if (mDrawBackgroundBg) {
            mPaint.setColor(Color.parseColor("#33000000"));
            canvas.drawArc(oval, 0, 360, false, mPaint);
        }

        mPaint.setColor(Color.parseColor("#22000000"));
        // A sweep of 360 draws the whole track, whatever the start angle.
        canvas.drawArc(oval, offsetAngle, 360, false, mPaint);
        mPaint.setColor(color);
        // The rotation is applied after the track is drawn, so it moves only the progress arc: its
        // start becomes offsetAngle-88, for example 92° with text, measured clockwise from 3
        // o'clock.
        canvas.rotate(-88, mWidth / 2, mHeight / 2);
        canvas.drawArc(oval, offsetAngle, 360 * (currentCount / maxCount), false, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the offered width; UNSPECIFIED gives 0.
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 0;
        }

        // Wrap-content and unspecified heights become 15dp, and only an exact height is taken as
        // given.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSpecSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 当前进度条对应的值
     */

    public void setAqi(int aqi) {
        // The arc value is aqi/5 with integer division: 150 gives 30 and 233 gives 46. Above 500
        // it is set to 500. score keeps the raw aqi, and postInvalidate allows calls from threads
        // other than the UI thread.
        if (aqi > 500) {
            this.currentCount = 500;
        } else {
            this.currentCount =  aqi / 5;
        }
        this.score = aqi;
        postInvalidate();
    }

    public void setCrrentLevel(String crrentLevel) {
        this.crrentLevel = crrentLevel;
    }

    public void setCurrentCount(float i) {
        // Clamps only from above; negative values pass through unchanged.
        if (i > this.maxCount) {
            i = this.maxCount;
        }

        this.currentCount = i;
        invalidate();
    }


    public void setMaxCount(float count) {
        // Does not redraw. It has to be called before setCurrentCount for the clamp to use the new
        // limit.
        this.maxCount = count;
    }

    private boolean noText;

    public void setNoText() {
        // One-way switch to the ring-only layout with the 220° start.
        this.noText = true;
    }

    public void setValueUseProgressColor(boolean valueUseProgressColor) {
        this.valueUseProgressColor = valueUseProgressColor;
    }

    public ProgressView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain here with defStyleAttr 0.
        this(context, attrs, 0);
    }

    public ProgressView(Context context) {
        this(context, null);
    }
}
