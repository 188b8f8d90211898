/*
 * Draws a smooth curve of minute-by-minute precipitation for the next two hours. setData hides the
 * view unless some value is above zero, copies the values and description, and asks for a redraw.
 * onDraw first sets the chart geometry fields (chartEnd, chartWidth, chartTopY, chartBottomY),
 * because every helper reads them. It then draws the time labels, the baseline, the intensity
 * labels and dashed grid, and finally the curve. The curve is built from every fifth sample plus
 * the last one, mapped through getValueY and joined by cubic segments whose control points come
 * from calculateControlPoint. Touches turn an x position into a sample index and trigger a redraw.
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
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.mm.aweather.R;
import com.mm.weather.bean.Weather.Minutely;

import java.util.ArrayList;
import java.util.List;

import app.ads.DensityUtil;

public class PrecipitationView extends View {
    /**
     * Number of samples expected in mPrecips. drawChartLine reads indexes 0 to 119, so a shorter
     * list throws, and onDraw catches that after the labels and grid are already drawn.
     */
    private static final int DAYS = 120;
    /**
     * Top of the value scale: getValueY maps 100 to chartTopY and 0 to chartBottomY.
     */
    private final int MAX_Value = 100;

    private float lengthToTop;

    private float partWidthValue;
    private Context mContext;
    private Paint linePaint;
    private Paint tempLinePaint;
    private Paint bottomLinePaint;
    private Paint tempTextPaint;

    private Paint selectedTextPaint;
    private Paint selectedRectFPaint;
    private Paint circlePaint;
    private TextPaint titleTextPaint;

    private Bitmap mRainBitmap;
    private Bitmap mSnowBitmap;

    private float titleRectFHeight;
    private int titleTextHeight;
    private float selectedRectFHeight;

    private int rainRadius;
    private int mBottomTextHeigh;

    private int mLeftTextWidth;
    private int chartHeight;

    private int mWidth;
    private int mHeight;
    private int chartBottomY;
    private int chartTopY;
    private int marginEnd;
    private int chartEnd;

    private int chartWidth;
    private int leftTextWidth;
    private int bottomTextHeight;

    private int chartLineColor = Color.parseColor("#FF3898FF");

    private String mTitle;

    private final List<String> mPrecips;

    /**
     * Fraction of the gap to a neighbouring point at which a control point is placed; with
     * neighbours 24px apart a control point sits about 9.1px from its point.
     */
    private float SMOOTHNESS = 0.38f;

    /**
     * Holds one control point for each end point and two for each interior point, so n points give
     * 2n-2 entries. Entries 2k and 2k+1 drive segment k in getCurvePath.
     */
    private List<PointF> mControlPointList = new ArrayList();

    /**
     * Sample index picked by the last touch; setData resets it to 0 and handlerTouch sets it to -1
     * when past the last sample.
     */
    private int mTouchIndex = 0;

    public PrecipitationView(Context context) {
        this(context, null);
    }


    /**
     * Places control points so that neighbouring cubic segments share a tangent. End points get
     * one control point at their own y, pulled toward their only neighbour. Interior points get
     * two control points on a line through the point, parallel to the chord from the previous to
     * the next point. With fewer than two points the list stays empty.
     */
    private void calculateControlPoint(List<Point> list) {
        mControlPointList.clear();
        if (list.size() <= 1)
            return;

        for (int i = 0; i < list.size(); i++) {
            Point p = list.get(i);
            if (i == 0) {
                Point p2 = list.get(i + 1);
                float x = p.x + (p2.x - p.x) * SMOOTHNESS;
                float y = p.y;
                mControlPointList.add(new PointF(x, y));
            } else if (i == list.size() - 1) {
                Point p1 = list.get(i - 1);
                float x = p.x - (p.x - p1.x) * SMOOTHNESS;
                float y = p.y;
                mControlPointList.add(new PointF(x, y));
            } else {
                Point p1 = list.get(i - 1);
                Point p2 = list.get(i + 1);
                // y = kx + b
                float k = (float) (p2.y - p1.y) / (p2.x - p1.x);
                // Intercept that puts the line through p; in the example b=80, so the control
                // points are (6.2,61.4) and (13.8,38.6).
                float b = p.y - k * p.x;

                float x1 = p.x - (p.x - p1.x) * SMOOTHNESS;
                float y1 = k * x1 + b;

                mControlPointList.add(new PointF(x1, y1));

                float x2 = p.x + (p2.x - p.x) * SMOOTHNESS;
                float y2 = k * x2 + b;
                mControlPointList.add(new PointF(x2, y2));
            }
        }
    }

    /**
     * i counts quarters of the chart width, so 0, 2 and 4 are the left edge, middle and right
     * edge. END leaves the text starting at the tick, CENTER shifts it left by half its width, and
     * START shifts it by its full width so it ends at the tick. The baseline is 16dp below the top
     * of the bottom text band.
     */
    private void drawBottomText(Canvas canvas, String str, int i, int alignStart) {
        int top = getHeight() - bottomTextHeight + DensityUtil.dpToPx(6);
        float x = leftTextWidth + i * chartWidth / 4f;
        if (alignStart == Gravity.CENTER) {
            float textWidth = tempTextPaint.measureText(str) / 2f;
            x -= textWidth;
        } else if (alignStart == Gravity.START) {
            x -= tempTextPaint.measureText(str);
        }
        tempTextPaint.setTextSize(sp2px(14));
        tempTextPaint.setColor(Color.parseColor("#FF555555"));
        canvas.drawText(str, x, top + DensityUtil.dpToPx(10), tempTextPaint);
    }

    /**
     * Samples 0, 5, …, 115 plus 119, which gives 25 points. The x of the last point is pinned to
     * chartEnd so the curve reaches the right edge.
     */
    private void drawChartLine(Canvas canvas) {

        List<Point> mChartPoints = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            if (i % 5 != 0 && i != 119) {
                continue;
            }

            int d;
            if (i == 119) {
                d = getWidth() - marginEnd;
            } else {
                d = leftTextWidth + (int) (i * chartWidth / (double) DAYS);
            }

            // Values are fractions scaled by 100, so "0.35" becomes 35 on the 0–100 scale. Values
            // above 1.0 land above chartTopY, and a value that cannot be parsed throws.
            int value = (int) (Double.parseDouble(mPrecips.get(i)) * 100);

            int valueY = getValueY(value);

            mChartPoints.add(new Point(d, valueY));
        }

        drawCurve(canvas, mChartPoints);
    }

    private void drawCurve(Canvas canvas, List<Point> list) {

        // Control points must be computed first because getCurvePath reads mControlPointList.
        calculateControlPoint(list);
        Path path = getCurvePath(list);
        // The paint is created with FILL in init; stroking keeps the open path from being filled
        // as an area.
        tempLinePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, tempLinePaint);
    }

    /**
     * i is a value on the 0–100 scale, not a pixel position.
     */
    private void drawHorizontalDash(Canvas canvas, int i) {
        int valueY = getValueY(i);
        canvas.drawLine(leftTextWidth, valueY, chartEnd, valueY, linePaint);
    }

    /**
     * Labels sit at scale values 0, 20 and 40, and dashed lines at 20 to 80; the line at 0 is
     * drawn in onDraw.
     */
    private void drawLeftText(Canvas canvas) {
        drawLeftText(canvas, 0, "小");
        drawLeftText(canvas, 20, "中");
        drawLeftText(canvas, 40, "大");
        drawHorizontalDash(canvas, 20);
        drawHorizontalDash(canvas, 40);
        drawHorizontalDash(canvas, 60);
        drawHorizontalDash(canvas, 80);
    }

    /**
     * Centres the title horizontally with its baseline at 32dp. It then resets the shared text
     * paint to 12sp grey for later text.
     */
    private void drawTitle(Canvas canvas) {
        tempTextPaint.setTextSize(sp2px(13));
        tempTextPaint.setColor(Color.parseColor("#FF282828"));
        canvas.drawText(mTitle, (float) ((getWidth() / 2.0) - tempTextPaint.measureText(mTitle) / 2.0),
                dp2px(16) * 2, tempTextPaint);
        tempTextPaint.setTextSize(sp2px(12));
        tempTextPaint.setColor(Color.parseColor("#FF999999"));
    }

    /**
     * Returns the baseline that centres text vertically on f. With top=-30 and bottom=8 it gives
     * f+19-8 = f+11.
     */
    private float getBaseLine(float f, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (f + ((fontMetrics.bottom - fontMetrics.top) / 2.0f) - fontMetrics.bottom);
    }

    /**
     * Even indexes i walk the segments: segment i/2 uses control points i and i+1 and ends at
     * point i/2+1. The guard on mControlPointList stops at the last pair, so 25 points and 48
     * control points give 24 cubic segments. The lineTo has zero length.
     */
    private Path getCurvePath(List<Point> list) {
        Point last;
        Point first = list.get(0);

        Path mPath = new Path();
        mPath.moveTo(first.x, first.y);
        mPath.lineTo(first.x, first.y);
        for (int i = 0; i < (list.size() * 2); i++) {
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF pointF = mControlPointList.get(i);
                PointF end = mControlPointList.get(i + 1);
                last = list.get(i / 2 + 1);
                mPath.cubicTo(pointF.x, pointF.y, end.x, end.y, last.x, last.y);
            }
        }
        return mPath;
    }

    /**
     * Linear map with integer arithmetic. With chartTopY=0 and chartBottomY=200, value 20 gives
     * 200*80/100 = 160.
     */
    private int getValueY(int value) {
        chartHeight = chartBottomY - chartTopY;
        return chartTopY + chartHeight * (MAX_Value - value) / MAX_Value;
    }

    /**
     * Measures from mLeftTextWidth, which is set in init, not from leftTextWidth, which the chart
     * uses. An x left of that edge yields a negative index, which is kept as is.
     */
    private void handlerTouch(float x) {
        int index = (int) ((x - mLeftTextWidth) / partWidthValue);
        mTouchIndex = index;
        if (mTouchIndex > 119) {
            mTouchIndex = -1;
        }
        invalidate();
    }

    private void init() {
        // Drawing goes to a software layer for this view, including the dashed grid.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_yudian);
        mSnowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xuehua);

        mBottomTextHeigh = dp2px(20);


        linePaint = new Paint();
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setColor(Color.parseColor("#F2F6F9"));
        linePaint.setAntiAlias(true);
        // Dashes 5px long with 5px gaps, starting 2px into the pattern.
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 2);
        linePaint.setPathEffect(pathEffect);

        tempLinePaint = new Paint();
        tempLinePaint.setStrokeWidth(dp2px(2));
        tempLinePaint.setStyle(Paint.Style.FILL);
        tempLinePaint.setColor(chartLineColor);
        tempLinePaint.setAntiAlias(true);

        bottomLinePaint = new Paint();
        bottomLinePaint.setStrokeWidth(dp2px(1));
        bottomLinePaint.setStyle(Paint.Style.STROKE);
        bottomLinePaint.setColor(Color.parseColor("#F2F6F9"));
        bottomLinePaint.setAntiAlias(true);

        tempTextPaint = new Paint();
        tempTextPaint.setStrokeWidth(1);
        tempTextPaint.setAntiAlias(true);
        tempTextPaint.setColor(Color.parseColor("#FF999999"));
        tempTextPaint.setTextSize(sp2px(12));
        // Width of the two-character sample text at 12sp plus 8dp, used only as the touch origin.
        mLeftTextWidth = (int) tempTextPaint.measureText("雨雪") + dp2px(8);


        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(sp2px(12));

        selectedTextPaint = new Paint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setColor(Color.WHITE);
        selectedTextPaint.setTextSize(sp2px(12));

        selectedRectFPaint = new Paint();
        selectedRectFPaint.setStrokeWidth(dp2px(1.5f));
        selectedRectFPaint.setAntiAlias(true);
        selectedRectFPaint.setColor(chartLineColor);
        titleRectFHeight = dp2px(40);

        selectedRectFHeight = dp2px(30);


        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(1.5f));

        lengthToTop = selectedRectFHeight + dp2px(4) + titleRectFHeight;


        titleTextHeight = DensityUtil.dpToPx(10);
        bottomTextHeight = DensityUtil.dpToPx(40);
        // Fixed left margin of the chart; all drawing starts its x here.
        leftTextWidth = DensityUtil.dpToPx(34);


    }

    private float sp2px(float spValue) {
        return DensityUtil.toPixels(getContext(), spValue);
    }

    public int dp2px(float min) {
        return DensityUtil.toPixels(getContext(), min);
    }

    /**
     * Takes the integer part before the first dot: "12.7" gives 12 and "-0.5" gives 0.
     */
    private int tempStrToInt(String str) {
        return Integer.parseInt(str.split("\\.")[0]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            //draw bottom text
            marginEnd = DensityUtil.dpToPx(21);
            chartEnd = getWidth() - marginEnd;
            chartWidth = getWidth() - marginEnd - leftTextWidth;
            drawBottomText(canvas, "现在", 0, Gravity.END);
            drawBottomText(canvas, "1小时", 2, Gravity.CENTER);
            drawBottomText(canvas, "2小时", 4, Gravity.START);
            //draw bottom line
            chartTopY = 0;
            // The chart spans from the view's top down to 40dp above its bottom.
            chartBottomY = getHeight() - bottomTextHeight;
            // The baseline sits 1dp below the zero line.
            int y2 = getValueY(0) + dp2px(1);
            bottomLinePaint.setColor(Color.parseColor("#FF188FFF"));
            canvas.drawLine(leftTextWidth, y2, chartEnd, y2, bottomLinePaint);


            drawLeftText(canvas);
            drawChartLine(canvas);
        } catch (Exception e) {
            // Any failure, such as a short or unparsable list, is logged here, and whatever was
            // already drawn stays on screen.
            e.printStackTrace();
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only cached; drawing uses getWidth() and getHeight() directly.
        mWidth = w;
        mHeight = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Codes 0, 1, 2 and 3 are MotionEvent DOWN, UP, MOVE and CANCEL. On DOWN the parent is
        // told not to intercept, so a scrolling container does not take over the drag; UP and
        // CANCEL release that.
        switch (motionEvent.getAction()) {
            case 0:
                getParent().requestDisallowInterceptTouchEvent(true);
                handlerTouch(motionEvent.getX());
                break;
            case 1:
            case 3:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case 2:
                handlerTouch(motionEvent.getX());
                break;
        }
        // Always consumes the event so that later MOVE events keep arriving.
        return true;
    }

    public void setData(Minutely minutelyBean) {

        // A null bean hides the view and keeps the old data.
        if (minutelyBean == null) {
            this.setVisibility(View.GONE);
            return;
        }
        try {
            List<String> minutelyList = minutelyBean.getPrecipitation_2h();
            boolean willRain = false;
            // An empty or all-zero list leaves willRain false and hides the view. A value that
            // cannot be parsed throws before any state changes, so the previous data stays.
            for (String item1 : minutelyList) {
                if (Double.parseDouble(item1) > 0) {
                    willRain = true;
                    break;
                }
            }
            this.setVisibility(willRain ? View.VISIBLE : View.GONE);
            mTitle = minutelyBean.getDescription();
            mTouchIndex = 0;
            // The contents are replaced in place because mPrecips is final.
            mPrecips.clear();
            mPrecips.addAll(minutelyList);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public PrecipitationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PrecipitationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Fields are set before init(), which does not read them.
        this.rainRadius = dp2px(2.0f);
        this.mPrecips = new ArrayList();
        this.mContext = context;
        init();
    }


    /**
     * Right-aligns the label so it ends 10dp left of the chart's edge, with its baseline at the
     * value's y.
     */
    private void drawLeftText(Canvas canvas, int i, String str) {
        float measureText = tempTextPaint.measureText(str);
        int valueY = getValueY(i);
        float x = leftTextWidth - measureText - DensityUtil.dpToPx(10);
        tempTextPaint.setColor(Color.parseColor("#FF999999"));
        canvas.drawText(str, x, valueY, tempTextPaint);
    }
}
