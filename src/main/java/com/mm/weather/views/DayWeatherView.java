/*
 * Draws a 40-day forecast chart: a smoothed curve of each day's maximum temperature, dashed
 * temperature guide lines, one vertical line and rain/snow marker per day, date labels, a summary
 * title and a tooltip for the selected day. setData stores the days and computes the temperature
 * range, onSizeChanged supplies the size, and onDraw derives the column spacing before running the
 * drawing helpers in a fixed order. Touch events turn a horizontal position into a selected day
 * index and redraw. Paints are created once in init and reused, so several helpers change their
 * colour, alpha or effects before drawing.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mm.aweather.R;
import com.mm.weather.bean.Weather.D40;

import java.util.ArrayList;
import java.util.List;

import app.ads.DensityUtil;
import util.WeatherUtils;

import org.joda.time.LocalDate;

public class DayWeatherView extends View {

    
    /**
     * Number of columns drawn; every drawing pass reads this many entries, so the list given to
     * setData needs at least DAYS days.
     */
    private static final int DAYS = 40;
    
    private Paint linePaint;
    private Paint tempLinePaint;
    private Paint tempTextPaint;
    private TextPaint titleTextPaint;
    private Paint selectedTextPaint;
    private Paint selectedRectFPaint;
    private Paint circlePaint;
    private float titleRectFHeight;
    private float selectedRectFHeight;
    private Bitmap mRainBitmap;
    private Bitmap mSnowBitmap;
    private float lengthToTop;
    private int mWidth;
    private int mHeight;
    private int mLeftTextWidth;
    private int mBottomTextHeigh;
    private int mMaxTempDay;
    private int mMinTempDay;
    private int chartLineColor = Color.parseColor("#2BB0E4");
    /**
     * Fraction of the horizontal gap between neighbouring points by which each Bezier control
     * point is pushed away from its point.
     */
    private float SMOOTHNESS = 0.18f;
    /**
     * Filled by calculateControlPoint: one entry for each end point and two for each interior
     * point, so 2n-2 entries for n points.
     */
    private List<PointF> mControlPointList = new ArrayList<>();
    /**
     * Selected column, kept between 0 and DAYS-1 by handlerTouch and reset to 0 by setData.
     */
    private int mTouchIndex = 0;
    /**
     * Horizontal distance between day columns, recomputed at the start of every onDraw.
     */
    private float partWidthValue;
    private int rainRadius = dp2px(2f);

    private Context mContext;
    private List<D40.Day> days = new ArrayList<>();
    private float downX;
    private float downY;
    /**
     * Set once horizontal scrubbing starts within a gesture, so later vertical drift no longer
     * hands the gesture back to the parent.
     */
    private boolean isMoving;

    public DayWeatherView(Context context) {
        this(context, null);
    }

    public DayWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * For an interior point, both control points lie on a line through that point parallel to the
     * line joining its neighbours, so the curve passes each point without a kink. Example with
     * last (0,10), now (10,20), next (20,20): k = 0.5, b = 15, left control (8.2, 19.1), right
     * control (11.8, 20.9). End points get one control point at their own height, moved inward.
     */
    private void calculateControlPoint(List<Point> points) {
        mControlPointList.clear();
        if (points.size() <= 1) {
            return;
        }

        for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
            Point lastPoint;
            Point nowPoint;
            Point nextPoint;

            if (pointIndex == 0) {
                lastPoint = points.get(pointIndex);
                nextPoint = points.get(pointIndex + 1);

                float x = lastPoint.x + (nextPoint.x - lastPoint.x) * SMOOTHNESS;
                float y = lastPoint.y;

                PointF controlPoint = new PointF(x, y);

                mControlPointList.add(controlPoint);
            } else if (pointIndex == points.size() - 1) {
                lastPoint = points.get(pointIndex - 1);
                nowPoint = points.get(pointIndex);

                float x = nowPoint.x - (nowPoint.x - lastPoint.x) * SMOOTHNESS;
                float y = nowPoint.y;

                PointF controlPoint = new PointF(x, y);

                mControlPointList.add(controlPoint);
            } else {
                lastPoint = points.get(pointIndex - 1);
                nowPoint = points.get(pointIndex);
                nextPoint = points.get(pointIndex + 1);

                // slope of the line through the neighbouring points
                float k = (float) (nextPoint.y - lastPoint.y) /
                        (nextPoint.x - lastPoint.x);

                float b = (float) nowPoint.y - k * (float) nowPoint.x;

                {
                    float x = nowPoint.x - (nowPoint.x - lastPoint.x) * SMOOTHNESS;
                    float y = k * x + b;

                    PointF controlPoint = new PointF(x, y);

                    mControlPointList.add(controlPoint);
                }

                {
                    float x = nowPoint.x + (nextPoint.x - nowPoint.x) * SMOOTHNESS;
                    float y = k * x + b;

                    PointF controlPoint = new PointF(x, y);

                    mControlPointList.add(controlPoint);
                }

            }
        }
    }

    /**
     * Maps each maximum temperature to a y value: the hottest day sits at lengthToTop, and the
     * coldest sits two thirds of the way down to the bottom label strip. Example: height 300,
     * bottom strip 20, lengthToTop 74 gives 137.3 px of range; with max 30 and min 20 that is 13.7
     * px per degree, so 25 degrees lands at about 142.7.
     */
    private void drawChartLine(Canvas canvas) {
        List<Point> list = new ArrayList<>();
        float tempDayFloat = mMaxTempDay - mMinTempDay;
        float mHeightPart = (mHeight - mBottomTextHeigh - lengthToTop) * 2f / 3f;
        float averageTemp = mHeightPart / tempDayFloat;
        for (int i = 0; i < DAYS; i++) {
            int x = (int) (mLeftTextWidth + i * partWidthValue);
            int ty = (int) (lengthToTop + (mMaxTempDay - tempStrToInt(days.get(i).getCy_TMAXFormat())) * averageTemp);
            list.add(new Point(x, ty));
        }
        drawCurve(canvas, list);
    }

    /**
     * Segment j uses control points 2j and 2j+1 and ends at point j+1. The loop goes up to 2n, but
     * the bound on mControlPointList stops it at i = 2n-4, which is the last segment, n-2.
     */
    private void drawCurve(Canvas canvas, List<Point> points) {
        calculateControlPoint(points);
        Point nowPoint = points.get(0);

        Path path = new Path();
        path.moveTo(nowPoint.x, nowPoint.y);
        path.lineTo(nowPoint.x, nowPoint.y);
        for (int i = 0; i < points.size() * 2; i++) {
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF controlPoint = mControlPointList.get(i);
                PointF controlPointNext = mControlPointList.get(i + 1);

                Point nextPoint = points.get(i / 2 + 1);

                // 绘制三次方塞贝尔曲线
                path.cubicTo(controlPoint.x, controlPoint.y,
                        controlPointNext.x, controlPointNext.y,
                        nextPoint.x, nextPoint.y);
            }
        }
        canvas.drawPath(path, tempLinePaint);
    }

    /**
     * The three dashed guides sit at lengthToTop, half the range and the full range, which is
     * where drawChartLine puts the maximum, middle and minimum temperatures. The middle label uses
     * integer division, so max 25 and min 20 give 22.
     */
    private void drawLeftBottomText(Canvas canvas) {
        linePaint.setTextSize(sp2px(16));
        float mHeightPart = (mHeight - mBottomTextHeigh - lengthToTop) * 2f / 3f;
        float lineStep = mHeightPart / 2.0f;
        tempTextPaint.setColor(Color.parseColor("#282828"));

        String[] strings = new String[]{mMaxTempDay + "°C", (mMinTempDay + (mMaxTempDay - mMinTempDay) / 2) + "°C", mMinTempDay + "°C"};
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5}, 2);
        linePaint.setPathEffect(effects);
        for (int i = 0; i < 3; i++) {
            canvas.drawText(strings[i], 0, getBaseLine(lengthToTop + i * lineStep, tempTextPaint), tempTextPaint);
            canvas.drawLine(mLeftTextWidth, lengthToTop + i * lineStep,
                    mLeftTextWidth + partWidthValue * (DAYS-1), lengthToTop + i * lineStep, linePaint);
        }
        linePaint.setPathEffect(null);

        // The date labels sit centred in the bottom strip. heightWidth equals a third of the 39
        // column gaps, that is 13 columns, so the +13 and +26 labels are centred under those days'
        // lines. The first label is left-aligned and the last is right-aligned to the view edge.
        float heightTopBottomText = mHeight - mBottomTextHeigh;
        linePaint.setTextSize(sp2px(12));
        float heightWidth = (mWidth - rainRadius * 2 - mLeftTextWidth) * 1F / 3f;
        tempTextPaint.setColor(Color.parseColor("#8E96A1"));

        canvas.drawText("雨雪", 0, getBaseLine(heightTopBottomText, tempTextPaint), tempTextPaint);

        float lineTextBottomHeight = heightTopBottomText + (mHeight - heightTopBottomText) / 2f;
        float baseLine = getBaseLine(lineTextBottomHeight, tempTextPaint);

        LocalDate now = new LocalDate();

        String one = now.toString("MM/dd");
        canvas.drawText(one, mLeftTextWidth, baseLine, tempTextPaint);

        String two = now.plusDays(13).toString("MM/dd");
        canvas.drawText(two, mLeftTextWidth + heightWidth - tempTextPaint.measureText(two) / 2f, baseLine, tempTextPaint);

        String three = now.plusDays(26).toString("MM/dd");
        canvas.drawText(three, mLeftTextWidth + heightWidth * 2 - tempTextPaint.measureText(three) / 2f, baseLine, tempTextPaint);

        String four = now.plusDays(39).toString("MM/dd");
        canvas.drawText(four, mWidth - dp2px(2f) - tempTextPaint.measureText(four), baseLine, tempTextPaint);
    }

    private void drawSelectedCircle(Canvas canvas, float cx, float cy) {
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(cx, cy, dp2px(2f), circlePaint);

        circlePaint.setColor(chartLineColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, dp2px(2f), circlePaint);
    }

    /**
     * The tooltip pill is centred on the selected column, then shifted so it stays between the
     * left label column and the right edge. Example: width 100 centred at x 60 with left edge 40
     * gives low 10, moved to span 40 to 140.
     */
    private void drawSelectedInfo(Canvas canvas) {
        if (mTouchIndex >= 0) {
            String info = LocalDate.parse(days.get(mTouchIndex).getDateYMD()).toString("MM月dd日")
                    + " " + days.get(mTouchIndex).getCy_SKYCONWORD()
                    + " 最高" + tempStrToInt(days.get(mTouchIndex).getCy_TMAXFormat()) + "°C";
            float padding = dp2px(16f);
            float length = selectedTextPaint.measureText(info) + padding;

            float xIndex = this.partWidthValue * mTouchIndex + mLeftTextWidth;
            float low = xIndex - length / 2F;
            float right = xIndex + length / 2F;
            if (low < mLeftTextWidth) {
                low = mLeftTextWidth;
                right = low + length;
            } else if (right > mWidth) {
                right = mWidth;
                low = right - length;
            }

            RectF selectRectF = new RectF(low, titleRectFHeight, right, titleRectFHeight + selectedRectFHeight);

            // drawVerticalLines leaves this shared paint at alpha 100 for the selected line, so
            // full opacity has to be restored before the pill is filled.
            selectedRectFPaint.setAlpha(255);
            canvas.drawRoundRect(selectRectF, dp2px(14F), dp2px(14F), selectedRectFPaint);

            float tempDayFloat = mMaxTempDay - mMinTempDay;
            float mHeightPart = (mHeight - mBottomTextHeigh - lengthToTop) * 2f / 3f;
            float averageTemp = mHeightPart / tempDayFloat;

            // Uses the same y formula as drawChartLine so the ring sits exactly on the curve.
            drawSelectedCircle(canvas, xIndex, (int) (lengthToTop + (mMaxTempDay - tempStrToInt(days.get(mTouchIndex).getCy_TMAXFormat())) * averageTemp));

            canvas.drawText(info, selectRectF.centerX() - selectedTextPaint.measureText(info) / 2F, getBaseLine(selectRectF.centerY(), selectedTextPaint), selectedTextPaint);
        }
    }

    /**
     * Counts each day as rainy or snowy, testing rain first so no day is counted twice, and
     * averages the maxima with integer division, which truncates toward zero. The numbers in the
     * title are enlarged and darkened through spans whose offsets come from the fixed text around
     * them.
     */
    private void drawTitle(Canvas canvas) {
        int total = 0;
        int rainyDays = 0;
        int snowyDays = 0;
        try {
            for (int i = 0; i < DAYS; i++) {
                D40.Day mainDayEntity = days.get(i);
                total += tempStrToInt(mainDayEntity.getCy_TMAXFormat());
                if (WeatherUtils.hasRain(mainDayEntity.getCy_SKYCONWORD())) {
                    rainyDays++;
                } else if (WeatherUtils.hasSnow(mainDayEntity.getCy_SKYCONWORD())) {
                    snowyDays++;
                }
            }
            String averageStr = total / DAYS + "";
            String rainyDaysStr = rainyDays + "";
            String snowyDaysStr = snowyDays + "";
            String title = "平均温度" + averageStr + "°C";
            if (rainyDays > 0) {
                title += "，" + rainyDaysStr + "天有雨";
            }
            if (snowyDays > 0) {
                title += "，" + snowyDaysStr + "天有雪";
            }

            Spannable mSpannableString = new SpannableString(title);
            // The text before the average is four characters long, so the average's span starts at
            // index 4.
            int end = 4 + averageStr.length();
            mSpannableString.setSpan(new AbsoluteSizeSpan(dp2px(16f)), 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (rainyDays > 0) {
                // Skips the three-character separator that follows the average.
                int start = end + 3;
                end = start + rainyDaysStr.length();
                mSpannableString.setSpan(new AbsoluteSizeSpan(dp2px(16f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (snowyDays > 0) {
                // after "°C，" the offset is 3, after "天有雨，" it is 4
                int start = end + (rainyDays > 0 ? 4 : 3);
                end = start + snowyDaysStr.length();
                mSpannableString.setSpan(new AbsoluteSizeSpan(dp2px(16f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            titleTextPaint.setColor(Color.parseColor("#8E96A1"));
            // The layout spans the whole view width with centred text and is drawn from the canvas
            // origin, so it fills the band above titleRectFHeight.
            StaticLayout layout = new StaticLayout(
                    mSpannableString, titleTextPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1F, 0F, false);

            layout.draw(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Each line runs from below the title band down to the marker row. A day classified as rain or
     * snow by WeatherUtils gets a bitmap three rainRadius wide resting on the bottom strip; any
     * other day gets a small dot.
     */
    private void drawVerticalLines(Canvas canvas) {
        for (int i = 0; i < DAYS; i++) {
            float x = i * partWidthValue + mLeftTextWidth;
            if (mTouchIndex >= 0 && mTouchIndex == i) {
                selectedRectFPaint.setAlpha(100);
                canvas.drawLine(x, titleRectFHeight, x, mHeight - mBottomTextHeigh - rainRadius, selectedRectFPaint);
            } else {
                canvas.drawLine(x, titleRectFHeight, x, mHeight - mBottomTextHeigh - rainRadius, linePaint);
            }
            if (WeatherUtils.hasRain(days.get(i).getCy_SKYCONWORD())) {
                RectF rectF = new RectF(x - rainRadius * 1.5f, mHeight - mBottomTextHeigh - rainRadius * 1.5f - rainRadius * 1.5f
                        , x + rainRadius * 1.5f, mHeight - mBottomTextHeigh);
                canvas.drawBitmap(mRainBitmap, null, rectF, linePaint);
            } else if (WeatherUtils.hasSnow(days.get(i).getCy_SKYCONWORD())) {
                RectF rectF = new RectF(x - rainRadius * 1.5f, mHeight - mBottomTextHeigh - rainRadius * 1.5f - rainRadius * 1.5f
                        , x + rainRadius * 1.5f, mHeight - mBottomTextHeigh);
                canvas.drawBitmap(mSnowBitmap, null, rectF, linePaint);
            } else {
                canvas.drawCircle(x, (mHeight - mBottomTextHeigh) - rainRadius, rainRadius, linePaint);
            }

        }
    }

    /**
     * Returns the baseline that vertically centres text on the given y, even though the parameter
     * is named bottomY. Example: top -14 and bottom 4 give height 18, so the baseline is y + 5.
     */
    private float getBaseLine(float bottomY, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float textBaseY = bottomY + (fontHeight / 2 - fontMetrics.bottom);
        return textBaseY;
    }

    /**
     * The cast truncates, so a touch between two columns selects the left one. Example: x 130,
     * left edge 80, spacing 25.3 gives 1.97, so column 1. The result is clamped to the valid days
     * before redrawing.
     */
    private boolean handlerTouch(float moveX) {
        mTouchIndex = (int) ((moveX - mLeftTextWidth) / partWidthValue);
        if (mTouchIndex > DAYS - 1) {
            mTouchIndex = DAYS - 1;
        } else if (mTouchIndex < 0) {
            mTouchIndex = 0;
        }
        invalidate();
        return true;
    }

    /**
     * Paints and sizes are built once here. mLeftTextWidth reserves room for the left label plus
     * 8dp.
     */
    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mRainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_yudian);
        mSnowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xuehua);
        mBottomTextHeigh = dp2px(20);

        linePaint = new Paint();
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setColor(Color.parseColor("#F2F6F9"));
        linePaint.setAntiAlias(true);

        tempLinePaint = new Paint();
        tempLinePaint.setStrokeWidth(dp2px(2));
        tempLinePaint.setStyle(Paint.Style.STROKE);
        tempLinePaint.setColor(chartLineColor);
        tempLinePaint.setAntiAlias(true);

        tempTextPaint = new Paint();
        tempTextPaint.setStrokeWidth(1);
        tempTextPaint.setAntiAlias(true);
        tempTextPaint.setColor(Color.parseColor("#282828"));
        tempTextPaint.setTextSize(dp2px(12));
        mLeftTextWidth = (int) tempTextPaint.measureText("雨雪") + dp2px(8);

        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(dp2px(12));

        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setColor(Color.WHITE);
        selectedTextPaint.setTextSize(dp2px(12));

        selectedRectFPaint = new Paint();
        selectedRectFPaint.setStrokeWidth(dp2px(1.5f));
        selectedRectFPaint.setAntiAlias(true);
        selectedRectFPaint.setColor(chartLineColor);
        titleRectFHeight = dp2px(40f);
        selectedRectFHeight = dp2px(30f);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(1.5f));

        // Vertical layout: the title band is 40dp, the tooltip pill takes the next 30dp, and after
        // a 4dp gap the chart's hottest point begins.
        lengthToTop = selectedRectFHeight + dp2px(4f) + titleRectFHeight;
    }

    /**
     * Seeds both bounds with day 0, then widens them over the first DAYS entries.
     */
    private void initMinMaxTemp() {
        mMinTempDay = tempStrToInt(days.get(0).getCy_TMAXFormat());
        mMaxTempDay = tempStrToInt(days.get(0).getCy_TMAXFormat());
        for (int index = 0; index < DAYS; index++) {
            D40.Day mainDayEntity = days.get(index);
            int temperature = tempStrToInt(mainDayEntity.getCy_TMAXFormat());
            if (temperature > mMaxTempDay) {
                mMaxTempDay = temperature;
            }

            if (temperature < mMinTempDay) {
                mMinTempDay = temperature;
            }
        }
    }

    private boolean isRainyDay(int wCode) {
        return wCode >= 10 && wCode <= 20;
    }

    private boolean isSnowyDay(int wCode) {
        return wCode >= 21 && wCode <= 25;
    }
    
    private float sp2px(float sp) {
       return DensityUtil.dp2px(getContext(),sp);
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a whole number; callers
     * catch it in their try blocks.
     */
    private int tempStrToInt(String tempStr) {
        return Integer.parseInt(tempStr);
    }

    public int dp2px(float dp) {
       return DensityUtil.dp2px(getContext(),dp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Spreads DAYS columns across DAYS-1 gaps, from the end of the left labels to the
            // width minus room for one marker. Example: width 1080, labels 80, rainRadius 6 gives
            // (1080-80-12)/39 ≈ 25.3 px.
            partWidthValue = (mWidth - mLeftTextWidth - rainRadius * 2) * 1F / (DAYS-1);
            // The order sets the layering: grid and labels first, then the curve, then the tooltip
            // and the title on top. An exception in any step is printed and skips the steps after
            // it.
            drawLeftBottomText(canvas);
            drawVerticalLines(canvas);
            drawChartLine(canvas);
            drawSelectedInfo(canvas);
            drawTitle(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Every layout calculation reads these stored sizes; they stay 0 until the first layout.
        mWidth = w;
        mHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoving = false;
                downX = event.getX();
                downY = event.getY();
                // Claims the gesture from the parent right away so horizontal scrubbing is not
                // intercepted.
                getParent().requestDisallowInterceptTouchEvent(true);
                return handlerTouch(event.getX());
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                // A mostly vertical move before any horizontal scrubbing hands the gesture back to
                // the parent, so a scrolling container can scroll. After scrubbing starts, the
                // view keeps the gesture.
                if (Math.abs(moveY - downY) > Math.abs(moveX - downX) && !isMoving) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                } else {
                    isMoving = true;
                    return handlerTouch(event.getX());
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    /**
     * Replaces the days with a copy of the list, resets the selection to the first day and
     * recomputes the temperature range before redrawing. If a step throws, the exception is
     * printed and the days copied so far stay in place.
     */
    public void setData(List<D40.Day> data) {
        try {
            mTouchIndex = 0;
            days.clear();
            days.addAll(data);
            initMinMaxTemp();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
