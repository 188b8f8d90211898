/*
 * Draws one column per daily air-quality entry: a date label, a rounded badge in the entry's level
 * color holding the level text, the numeric value, and a point on a smooth Bezier curve stroked
 * with a left-to-right gradient of the entries' colors. setData copies the entries, resizes colors
 * to match, finds the min and max value, then asks for layout and a redraw. onMeasure makes the
 * view one column wide per entry, and onDraw maps each value into the band between marginTop and
 * marginBottom. drawChartLine fills colors while it places labels, so it must run before drawCurve
 * builds the gradient from them.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.Daily;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ads.DensityUtil;
import util.WeatherUtils;

public class DaysAirView extends View {

    private Context mContext;

    public DaysAirView(Context context) {
        this(context, null);
    }

    public DaysAirView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaysAirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private Paint linePaint;
    private Paint timePaint;

    private Paint qualityPaint;
    private Paint qualityBgPaint;

    private float marginTop;
    private float marginBottom;

    private int timeTextHeight;
    private int qualityTextHeight;
    private int qualityTextMarginTop;

    private Paint circlePaint;

    private TextPaint titleTextPaint;

    /**
     * 高度
     */
    private int mHeight;
    /**
     * 宽度
     */
    private int mWidth;


    /**
     * 图表折线颜色，默认黑色
     */
    private int chartLineColor = Color.BLACK;

    /**
     * Largest rounded value over all entries, set by initMinMaxTemp; it maps to the top of the
     * curve band (y = marginTop).
     */
    private int mMaxTempDay;

    /**
     * Smallest rounded value over all entries; it maps to the bottom of the band, viewHight -
     * marginBottom.
     */
    private int mMinTempDay;

    /**
     * 每一列的宽度，在onMeasure中计算
     */
    private int partWidthValue;

    /**
     * Fixed measured height: the label area (marginTop) plus a 50dp band for the curve.
     */
    private int viewHight;

    /**
     * One color per entry for the curve gradient; setData reallocates it to the entry count and
     * fillColor writes slot i during drawing, and drawCurve derives its gradient stops from this
     * length.
     */
    int[] colors = new int[15];

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        linePaint = new Paint();
        linePaint.setStrokeWidth(dp2px(2));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(chartLineColor);
        linePaint.setAntiAlias(true);

        timePaint = new Paint();// 时间字符串
        timePaint.setTextSize(sp2px(14));
        timePaint.setColor(Color.parseColor("#ff282828"));
        timePaint.setAntiAlias(true);

        qualityPaint = new Paint();// 空气质量等级文字
        qualityPaint.setTextSize(sp2px(12));
        qualityPaint.setColor(Color.WHITE);
        qualityPaint.setAntiAlias(true);

        qualityBgPaint = new Paint();
        qualityBgPaint.setAntiAlias(true);

        //air chn text
        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);// 描边宽度
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(dp2px(14));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(1.5f));

        marginBottom = dp2px(20);

        qualityTextMarginTop = dp2px(4);

        // 获取文本绘制高度(bottom - top)
        Paint.FontMetricsInt timeFmi = timePaint.getFontMetricsInt();
        timeTextHeight = timeFmi.bottom - timeFmi.top;

        // 获取文本绘制高度(bottom - top)
        Paint.FontMetricsInt calFmi = qualityPaint.getFontMetricsInt();
        qualityTextHeight = calFmi.bottom - calFmi.top;

        // Label area height: a 4dp top gap, the date row, the badge gap and badge row, then 18dp
        // more before the curve band starts.
        marginTop = dp2px(4) + timeTextHeight + qualityTextHeight + qualityTextMarginTop + dp2px(18);
        // The band is 50dp and marginBottom takes 20dp of it, so values spread over about 30dp of
        // height.
        viewHight = (int) (marginTop + dp2px(50));
    }

    private final List<Aqi> aqis = new ArrayList<>();

    /**
     * Seeds min and max from the first entry, then scans all of them; an empty list throws from
     * get(0), which setData's catch absorbs. Values that fail to parse count as 0.
     */
    private void initMinMaxTemp() {
        Aqi daily = aqis.get(0);
        mMinTempDay = tempStrToInt(daily.getAvg().getChn());
        mMaxTempDay = tempStrToInt(daily.getAvg().getChn());

        for (int i = 0; i < aqis.size(); i++) {
            Aqi vo = aqis.get(i);
            int max = tempStrToInt(vo.getAvg().getChn());
            if (max > mMaxTempDay) {
                mMaxTempDay = max;
            }

            if (max < mMinTempDay) {
                mMinTempDay = max;
            }
        }
    }


    /**
     * Parses the string as a double and formats it with no fraction digits, so DecimalFormat's
     * default half-even rounding applies: "56.5" gives 56 and "57.5" gives 58. Any failure,
     * including null or non-numeric text, is logged and returns 0.
     */
    private int tempStrToInt(String tempStr) {
        try {
            DecimalFormat df = new DecimalFormat("######0");

            return Integer.parseInt(df.format(Double.parseDouble(tempStr)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 折线的平滑度
     */
    private float SMOOTHNESS = 0.28f;

    /**
     * 计算后的用于显示的贝塞尔曲线的控制点集合
     */
    private List<PointF> mControlPointList = new ArrayList<>();


    private void drawChartLine(Canvas canvas) {
        List<Point> pointList = new ArrayList<>();
        float tempDiff = mMaxTempDay - mMinTempDay;
        // If all values are equal the span is forced to 1 so the division is defined, and every
        // point lands at marginTop. Example: max 120, min 40 and a 30dp band give perPx = 30dp /
        // 80.
        tempDiff = tempDiff == 0 ? 1f : tempDiff;
        float perPx = (viewHight - marginTop - marginBottom) / tempDiff;

        for (int i = 0; i < aqis.size(); i++) {
            try {
                // Records this entry's color first, so its gradient slot is set even if a later
                // label step throws.
                fillColor(i);

                // The point sits at the column center: with partWidthValue 200, entry 2 is at x =
                // 500.
                int posX = (int) ((partWidthValue * i + partWidthValue / 2f));

                // Larger values get smaller y, so they plot higher; continuing the example, a
                // value of 80 lands at marginTop + 40 * 30dp / 80 = marginTop + 15dp.
                int maxY = (int) ((mMaxTempDay - tempStrToInt(aqis.get(i).getAvg().getChn())) * perPx + marginTop);

                pointList.add(new Point(posX, maxY));

                String timeStr = aqis.get(i).getDateFormat();
                // This parses the raw string as an int instead of rounding it like tempStrToInt,
                // so text with a decimal part throws here; the point was already added above, so
                // the catch skips only this entry's labels.
                String levelText = WeatherUtils.aqiLevelText(Integer.parseInt(aqis.get(i).getAvg().getChn()));

                float timeWidth = timePaint.measureText(timeStr);
                float qualityWidth = timePaint.measureText(levelText);

                // The date's baseline is at the date text height, so the date row fills the top of
                // the view.
                canvas.drawText(timeStr, posX - timeWidth / 2f, timeTextHeight, timePaint);

                // Baseline of the badge row, below the date row and the badge gap.
                int qualityBottom = timeTextHeight + qualityTextMarginTop + qualityTextHeight;
                int bgColor = getContext().getResources().getColor(WeatherUtils.aqiColorRes(Integer.parseInt(aqis.get(i).getAvg().getChn())));
                qualityBgPaint.setColor(bgColor);// 画背景颜色
                int stroke = sp2px(1);
                // The badge extends 8sp past the measured width on each side and one stroke width
                // above and below the text height, shifted down by the badge gap, with 30px corner
                // radii.
                canvas.drawRoundRect(new RectF(posX - qualityWidth / 2f - sp2px(8), qualityBottom - qualityTextHeight - stroke + qualityTextMarginTop,
                        posX + qualityWidth / 2f + sp2px(8), qualityBottom + stroke + qualityTextMarginTop), 30, 30, qualityBgPaint);

                canvas.drawText(levelText, posX - qualityWidth / 2f + sp2px(1), qualityBottom + sp2px(.5f), qualityPaint);

                float titleWidth = titleTextPaint.measureText(aqis.get(i).getAvg().getChn());
                // The value text is centered on the point and drawn 16dp below it.
                canvas.drawText(aqis.get(i).getAvg().getChn(), posX - titleWidth / 2f, maxY + dp2px(16), titleTextPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The curve is drawn after all labels and the dots after the curve, so each dot covers the
        // line where it passes.
        drawCurve(canvas, pointList);

        //画圆点
        for (int i = 0; i < pointList.size(); i++) {
            // Pairs point i with entry i and reads the same color resource that fillColor used for
            // the gradient.
            int circleColor = getContext().getResources().getColor(WeatherUtils.aqiColorRes(Integer.parseInt(aqis.get(i).getAvg().getChn())));
            drawSelectedCircle(canvas, pointList.get(i).x, pointList.get(i).y, circleColor);
        }
    }

    /**
     * 计算贝塞尔曲线控制点
     *
     * @param linePoints 用于生成曲线的点的集合
     */
    private void calculateControlPoint(List<Point> linePoints) {
        mControlPointList.clear();
        if (linePoints.size() <= 1) {
            return;
        }
        // Endpoints add one control each and interior points add two, so n points give 2n - 2
        // controls; controls 2j and 2j+1 shape the segment from point j to point j+1.
        for (int i = 0; i < linePoints.size(); i++) {
            Point currentPoint = linePoints.get(i);
            if (i == 0) {
                Point nextPoint = linePoints.get(i + 1);
                // 第一个点
                float x = currentPoint.x + (nextPoint.x - currentPoint.x) * SMOOTHNESS;
                // End controls keep the point's y, so the curve leaves the first point and reaches
                // the last one horizontally.
                float y = currentPoint.y;
                mControlPointList.add(new PointF(x, y));
            } else if (i == linePoints.size() - 1) {
                Point preCurrentPoint = linePoints.get(i - 1);
                // 最后一个点
                float x = currentPoint.x - (currentPoint.x - preCurrentPoint.x) * SMOOTHNESS;
                float y = currentPoint.y;
                mControlPointList.add(new PointF(x, y));
            } else {
                // 两个控制点位于过currentPoint且平行于prePoint与nextPoint连线的直线上
                Point preCurrentPoint = linePoints.get(i - 1);
                Point nextCurrentPoint = linePoints.get(i + 1);
                // Both controls lie on the line through the current point with the slope of its
                // neighbors' chord, which keeps the tangent continuous there. Example: prev
                // (100,50), current (300,20), next (500,60) give k = 0.025 and b = 12.5, so the
                // controls are (244, 18.6) and (356, 21.4).
                float k = (float) (nextCurrentPoint.y - preCurrentPoint.y) / (nextCurrentPoint.x - preCurrentPoint.x);
                float b = currentPoint.y - k * (float) currentPoint.x;
                float x1 = currentPoint.x - (currentPoint.x - preCurrentPoint.x) * SMOOTHNESS;
                float y1 = k * x1 + b;
                mControlPointList.add(new PointF(x1, y1));
                float x2 = currentPoint.x + (nextCurrentPoint.x - currentPoint.x) * SMOOTHNESS;
                float y2 = k * x2 + b;
                mControlPointList.add(new PointF(x2, y2));
            }
        }
    }

    private void drawCurve(Canvas canvas, List<Point> pointList) {
        calculateControlPoint(pointList);
        // An empty list throws here and onDraw's catch absorbs it; with a single point no controls
        // exist and the path holds only that point.
        Point startPoint = pointList.get(0);
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        //原点
        path.lineTo(startPoint.x, startPoint.y);
        // Only even i below the control count minus one start a segment: for three points, i = 0
        // uses controls 0 and 1 to reach point 1 and i = 2 uses controls 2 and 3 to reach point 2.
        for (int i = 0; i < pointList.size() * 2; i++) {
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF control1 = mControlPointList.get(i);
                PointF control2 = mControlPointList.get(i + 1);
                Point toPoint = pointList.get(i / 2 + 1);
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, toPoint.x, toPoint.y);
            }
        }

        // Stops sit at the centres of the columns: (i+0.5)/n, so 0.033 for i = 0 and 0.967 for
        // i = 14 when n = 15. LinearGradient requires colors and positions to be the same length.
        float[] positions = new float[colors.length];

        for (int i = 0; i < colors.length; i++) {
            positions[i] = (1.0f * i / colors.length) + (0.5f / colors.length);
        }

        // The view is exactly n columns wide, so stop i lands at x = (i + 0.5) * partWidthValue,
        // the same x as point i; CLAMP extends the first and last colors out to the edges.
        LinearGradient linearGradient = new LinearGradient(0, 0,
                getWidth(), 0,
                colors,
                positions, Shader.TileMode.CLAMP);

        linePaint.setShader(linearGradient);

        canvas.drawPath(path, linePaint);
    }


    //横穿圆
    private void drawSelectedCircle(Canvas canvas, float posX, float posY, int color) {
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(posX, posY, dp2px(2), circlePaint);
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(posX, posY, dp2px(2), circlePaint);
    }


    public int dp2px(float value) {
        return DensityUtil.dpToPx(getContext(), value);
    }

    public int sp2px(float value) {
        return DensityUtil.spToPx(getContext(), value);
    }

    /**
     * 设置空气质量数据
     *
     * @param aqiList 空气质量数据
     */
    public void setData(Daily.Air_quality aqiList) {
        try {
            aqis.clear();

            aqis.addAll(aqiList.getAqi());
            // Resized so fillColor has one slot per entry and the gradient stops match the entry
            // count.
            colors = new int[aqis.size()];
            // A null argument or an empty list throws here or above; the catch logs it and skips
            // the layout and redraw requests.
            initMinMaxTemp();
            // Layout is requested because the measured width depends on the entry count.
            requestLayout();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            drawChartLine(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: a column is a fifth of the screen width minus 16dp.
        // Example: a 1080px screen with 16dp = 48px gives 206px columns, and 7 entries measure
        // 1442px wide.
        partWidthValue = (DensityUtil.screenWidth(getContext()) - dp2px(16)) / 5;
        setMeasuredDimension(partWidthValue * aqis.size(), viewHight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取宽 高尺寸
        mWidth = w;
        mHeight = h;
    }

    /**
     * position must be below the length of colors, one slot for each entry.
     */
    private void fillColor(int position) {
        // WeatherUtils picks the color resource from the integer value; text that is not an
        // integer throws to the caller's catch.
        colors[position] = getContext().getResources().getColor(WeatherUtils.aqiColorRes(Integer.parseInt(aqis.get(position).getAvg().getChn())));
    }
}
