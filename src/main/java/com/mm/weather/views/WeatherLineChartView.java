/*
 * Draws a fifteen-column daily forecast. Each column stacks a weekday label, date, day icon and
 * text, high and low temperature labels, night text and icon, wind direction and level, and an
 * air-quality badge, with smooth high and low temperature curves drawn across the columns. setData
 * copies the daily lists, apply computes the high and low temperature ranges and requests a
 * redraw, and onDraw then walks the columns. Every draw helper advances the shared vertical cursor
 * currentAxisY, so their call order fixes the layout. getPoints collects curve points during the
 * column loop, and the curves and their shadows are drawn after it; a tap is recognised by
 * comparing the column recorded in onTouchEvent with the column passed to setUpX.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mm.weather.activity.FifteenWeatherActivity;
import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Skycon;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Wind;

import java.util.ArrayList;
import java.util.List;

import app.ads.DateUtil;
import app.ads.DensityUtil;
import util.WeatherUtils;

public class WeatherLineChartView extends View {

    private static final int COLOR_WHITE_ALPHA = Color.parseColor("#FFFFFFFF");  //垂直分隔符颜色
    private static final int COLOR_PATH = Color.parseColor("#66FFFFFF"); //温度曲线颜色
    private static final int COLOR_WEEK = Color.parseColor("#FFFFFF"); //今天、明天 字体颜色
    private static final int COLOR_DAY_DEFAULT = Color.parseColor("#FFFFFF");//天气文字颜色
    private static final int COLOR_DAY_DARK = Color.parseColor("#B3FFFFFF");//天气文字颜色  显示为白色
    private static final int COLOR_CIRCLE = Color.parseColor("#99FFFFFF"); //数据点颜色,比如说地几个、第几周的圆点，带透明度

    private static final int HIGH_LINE_COLOR = Color.parseColor("#FFFFFFFF");//高温线的颜色
    private static final int HIGH_LINE_COLOR_DARK = Color.parseColor("#FFFFFFFF");//高温线第一个点颜色（深色）
    private static final int HIGH_LINE_COLOR_SHADOW = Color.parseColor("#20FFFFFF");//高温线阴影颜色

    private static final int LOW_LINE_COLOR = Color.parseColor("#FFFFFFFF");//低温线和数据点颜色
    private static final int LOW_LINE_COLOR_DARK = Color.parseColor("#FFFFFFFF");//低温线第一个点颜色（深色）
    private static final int LOW_LINE_COLOR_SHADOW = Color.parseColor("#20FFFFFF");//低温线阴影颜色

    /**
     * Fraction of the horizontal gap between neighbouring points used to offset Bezier control
     * points from their anchor point.
     */
    private final float SMOOTHNESS = 0.38f;//曲率
    /**
     * Filled by calculateControlPoint and read by drawCurve. For n points it holds 2n-2 entries:
     * one after the first point, two around each inner point and one before the last.
     */
    private final List<PointF> mControlPointList = new ArrayList<>();

    /**
     * Line types passed to drawCurve to choose between the high and low color sets.
     */
    private final int TYPE_HIGH = 0;
    private final int TYPE_LOW = 1;

    /**
     * After the column loop these hold the last column's high and low anchors, which
     * drawLineDiagram circles again.
     */
    private final PointF pointFHigh = new PointF();
    private final PointF pointFLow = new PointF();

    /**
     * Column width in pixels, set only in onMeasure; every x position and the touch-to-column
     * mapping depend on it.
     */
    private int perWidth;
    private int maxDayTemperature;// 最高气温 最大值
    private int minDayTemperature;//最高气温 最小值
    private int maxNightTemperature;// 最低气温 最大值
    private int minNightTemperature;//最低气温 最小值
    /**
     * Running y cursor in pixels; onDraw resets it for each column, and each draw helper adds its
     * own height before or after drawing.
     */
    private int currentAxisY;
    private int minHeight = dip2px(150);
    private int minWidth = dip2px(150);
    private int lineDiagramHeight = dip2px(56);
    private int circleStrokeWidth = dip2px(1.5f);
    private float dotRadius = dip2px(2f);
    private Paint mPaintVerticalLine;
    private Paint mPaintWeek;
    private Paint mPaintCircle;
    private Paint mPaintDefault;
    private Paint mPaintDark;
    private Paint mPaintAirQuality;
    private Paint mPaintPath;
    private final Paint linePaint = new Paint();
    private Fragment fragment;
    /**
     * Column indexes of the last press and release; -1 means none is recorded.
     */
    private int downIndex = -1;
    private int upIndex = -1;
    private final List<Temperature> mTemperatures = new ArrayList<>();
    private final List<Skycon> mSkycons = new ArrayList<>();
    private final List<Skycon_08h_20h> mSkyconsDay = new ArrayList<>();
    private final List<Skycon_20h_32h> mSkyconsNight = new ArrayList<>();
    private final List<Wind> mWinds = new ArrayList<>();
    private final List<Aqi> aqis = new ArrayList<>();
    /**
     * Curve anchor points, one per drawn column, rebuilt on every onDraw by getPoints.
     */
    private final List<PointF> pointHighList = new ArrayList<>();
    private final List<PointF> pointLowList = new ArrayList<>();

    public WeatherLineChartView(Context context) {
        this(context, null);
    }

    public WeatherLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    // 计算控制点
    private void calculateControlPoint(List<PointF> points) {
        // Builds cubic Bezier control points so that consecutive segments meet with matching
        // slopes. Each end point gets a single control point shifted horizontally toward its
        // neighbour at the same height, so the curve starts and ends flat. Fewer than two points
        // leave the list empty.
        mControlPointList.clear();
        if (points.size() <= 1) {
            return;
        }
        for (int i = 0; i < points.size(); i = i + 1) {
            PointF p = points.get(i);
            if (i == 0) {
                PointF pfPoint2 = points.get(i + 1);
                mControlPointList
                        .add(new PointF(p.x + (pfPoint2.x - p.x) * SMOOTHNESS,
                                p.y));
            } else if (i == points.size() - 1) {
                PointF pfPointL2 = points.get(i - 1);
                mControlPointList
                        .add(new PointF(p.x - (p.x - pfPointL2.x) * SMOOTHNESS,
                                p.y));
            } else {
                PointF pfPointL = points.get(i - 1);
                PointF pfPointR = points.get(i + 1);
                // Both control points of an inner point lie on a line through p parallel to the
                // chord from the left to the right neighbour. Example: L=(0,10), p=(100,20),
                // R=(200,50) give k=0.2 and b=0, so the control points are (62,12.4) and
                // (138,27.6).
                float k = (pfPointR.y - pfPointL.y) / (pfPointR.x - pfPointL.x);
                float b = p.y - k * p.x;
                float controlPointLX = p.x - (p.x - pfPointL.x) * SMOOTHNESS;
                mControlPointList
                        .add(new PointF(controlPointLX, k * controlPointLX + b));
                float controlPointRX = p.x + (pfPointR.x - p.x) * SMOOTHNESS;
                mControlPointList
                        .add(new PointF(controlPointRX, k * controlPointRX + b));
            }
        }
    }

    private int dip2px(float dipValue) {
        return DensityUtil.dip2px(getContext(), dipValue);
    }

    private void drawAirQuality(final Canvas canvas, int i) {
        // Leaves a 10dp gap, then draws a rounded badge as tall as mPaintWeek's font box and as
        // wide as the level text plus 10dp padding on each side. The badge is filled with the AQI
        // level color and holds the text in white.
        currentAxisY = currentAxisY + DensityUtil.dpToPx(getContext(), 10);
        Paint.FontMetricsInt fm = mPaintWeek.getFontMetricsInt();
        float top = fm.top;
        float bottom = fm.bottom;
        float airQualityHeight = bottom - top;
        float x = i * perWidth + perWidth / 2f;
        // The daily Chinese AQI average arrives as a string and is parsed here; a non-numeric
        // value throws, and onDraw's catch skips the rest of that frame's drawing.
        int aqi = Integer.parseInt(aqis.get(i).getAvg().getChn());
        String aqiLevel = WeatherUtils.aqiLevelText(aqi);
        int color = getContext().getResources().getColor(WeatherUtils.aqiColorFromText(aqiLevel));
        mPaintAirQuality.setColor(color);

        if (!TextUtils.isEmpty(aqiLevel)) {
            // The substring 污染 is removed before measuring, so the badge width fits the shortened
            // label.
            aqiLevel = aqiLevel.replaceAll("污染", "");
            float textAirQualityWidth = mPaintWeek.measureText(aqiLevel);
            int paddingDip = dip2px(10);
            float rectWidth = textAirQualityWidth / 2 + paddingDip;
            RectF oval3 = new RectF(x - rectWidth, currentAxisY, x + rectWidth, currentAxisY + airQualityHeight);
            // The first column's badge is drawn at alpha 80 of 255, matching the dimmed
            // first-column text and icons.
            if (i == 0) {
                mPaintAirQuality.setAlpha(80);
            } else {
                mPaintAirQuality.setAlpha(255);
            }
            canvas.drawRoundRect(oval3, 12, 12, mPaintAirQuality);
            // This changes the shared mPaintWeek color; drawWeeks sets it again at the start of
            // the next column.
            mPaintWeek.setColor(Color.WHITE);
            // The baseline sits at the rectangle's centre minus the midpoint of fm.top and
            // fm.bottom, because top is negative and bottom positive relative to the baseline;
            // this centres the text vertically.
            float baseLine = (oval3.bottom + oval3.top - fm.bottom - fm.top) / 2 - 1; // 计算居中字体的基线
            // Equals the badge's left edge plus the padding, so the text sits centred within the
            // badge.
            float startX = i * perWidth + perWidth / 2f - rectWidth + paddingDip;
            canvas.drawText(aqiLevel, startX, baseLine, mPaintWeek);
        }
        currentAxisY = (int) (currentAxisY + airQualityHeight);
    }

    //先画一个白点圆，填充白色，画一个有颜色的空心圆
    private void drawCircle(Canvas canvas, PointF pointF, int color) {
        // Fills a white disc of dotRadius, then strokes its outline in the given color at the
        // circleStrokeWidth set in initPaint. The style is set back to fill-and-stroke first
        // because the previous call left it at stroke.
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintCircle.setColor(Color.WHITE);
        canvas.drawCircle(pointF.x, pointF.y, dotRadius, mPaintCircle);

        mPaintCircle.setColor(color);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(pointF.x, pointF.y, dotRadius, mPaintCircle);
    }

    /**
     * Joins the points with cubic segments built from calculateControlPoint. It needs at least two
     * points, since it reads index 1 unconditionally. The segment from the first to the second
     * point goes into its own path so it can take color1 while the rest take color2; with
     * showShadow both colors are the shadow color.
     */
    private void drawCurve(Canvas canvas, List<PointF> pointList, int lineType,
                           boolean showShadow) {
        // 获取贝塞尔点位
        calculateControlPoint(pointList);
        // 第一个点
        PointF firstPoint = pointList.get(0);
        // 第二点
        PointF secondPoint = pointList.get(1);
        Path dst = new Path();
        // dst starts at the second point, so the later segments continue from where dstFirst ends.
        dst.moveTo(secondPoint.x, secondPoint.y);
        dst.lineTo(secondPoint.x, secondPoint.y);
        // 第一段曲线
        Path dstFirst = new Path();
        dstFirst.moveTo(firstPoint.x, firstPoint.y);
        dstFirst.lineTo(firstPoint.x, firstPoint.y);
        for (int i = 0; i < pointList.size() * 2; i = i + 1) {
            // Even i picks control points i and i+1 for the segment ending at point i/2+1, and the
            // size check stops at the last pair. Example: 3 points give 4 control points, so i=0
            // draws point 0 to 1 into dstFirst and i=2 draws point 1 to 2 into dst.
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF firstControlPointF = mControlPointList.get(i);
                PointF secondControlPointF = mControlPointList.get(i + 1);
                PointF toPointF = pointList.get(i / 2 + 1);
                if (i == 0) {
                    dstFirst.cubicTo(firstControlPointF.x, firstControlPointF.y,
                            secondControlPointF.x, secondControlPointF.y,
                            toPointF.x, toPointF.y);
                } else {
                    dst.cubicTo(firstControlPointF.x, firstControlPointF.y,
                            secondControlPointF.x, secondControlPointF.y,
                            toPointF.x, toPointF.y);
                }
            }
        }

        int color1;
        int color2;
        if (lineType == TYPE_HIGH) {
            if (!showShadow) {
                color1 = HIGH_LINE_COLOR_DARK;
                color2 = HIGH_LINE_COLOR;
            } else {
                color1 = color2 = HIGH_LINE_COLOR_SHADOW;
            }
        } else {
            if (!showShadow) {
                color1 = LOW_LINE_COLOR_DARK;
                color2 = LOW_LINE_COLOR;
            } else {
                color1 = color2 = LOW_LINE_COLOR_SHADOW;
            }
        }

        mPaintPath.setColor(color1);
        canvas.drawPath(dstFirst, mPaintPath);
        mPaintPath.setColor(color2);
        canvas.drawPath(dst, mPaintPath);
    }

    private void drawDashLine(Canvas canvas, int i) {
        // Targets the right edge of column i, where perWidth/2 truncates; for perWidth 168 this
        // gives x = 168*(i+1). The line runs from the top to the bottom of the measured height,
        // within two pixels left of that edge.
        float startX = i * perWidth + perWidth / 2f + perWidth / 2 - 2f;
        float stopX = i * perWidth + perWidth / 2f + perWidth / 2;
        canvas.drawLine(startX, 0, stopX, getMeasuredHeight(), linePaint);
    }

    private void drawDate(Canvas canvas, int i) {
        Paint.FontMetricsInt fm = mPaintDefault.getFontMetricsInt();
        float moveHeight = fm.bottom - fm.top;
        // Advances by one mPaintDefault line, then centres the date in the column with its
        // baseline on the new cursor.
        currentAxisY = (int) (currentAxisY + moveHeight);
        String date = mTemperatures.get(i).getDate();
        float textWidth = mPaintDefault.measureText(date);
        // mPaintDark is shared by rows of different sizes. Setting it to 14sp here makes the first
        // column's date, day text, temperatures and night text match mPaintDefault until drawWind
        // sets it to 12sp.
        mPaintDark.setTextSize(sp2px(14));
        float startX = i * perWidth + perWidth / 2f - textWidth / 2;
        float startY = currentAxisY;
        canvas.drawText(date, startX, startY, i == 0 ? mPaintDark : mPaintDefault);
    }

    private void drawDayIcons(final Canvas canvas, int i) {
        // Adds an 8dp gap, decodes the icon for the day sky condition and draws it at its own
        // pixel size, centred in the column, then moves the cursor below it. The bitmap is decoded
        // on every onDraw.
        currentAxisY += dip2px(8);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherUtils.iconForSkycon(mSkyconsDay.get(i).getValue()));

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        RectF r = new RectF(i * perWidth + perWidth / 2f - width / 2f, currentAxisY,
                i * perWidth + perWidth / 2f + width / 2f, currentAxisY + height);
        // Alpha on mPaintWeek dims the first column's icon; drawWind's setColor later restores
        // full opacity for the text rows.
        if (i == 0) {
            mPaintWeek.setAlpha(80);
        } else {
            mPaintWeek.setAlpha(255);
        }
        canvas.drawBitmap(bitmap, null, r, mPaintWeek);
        currentAxisY += height;
    }

    private void drawDayWeather(Canvas canvas, int i) {
        Paint.FontMetricsInt fm = mPaintDefault.getFontMetricsInt();
        float moveHeight = fm.bottom - fm.top;
        // Same row pattern as drawDate: advance by one mPaintDefault line, then centre the day sky
        // text, dimmed in the first column.
        currentAxisY = (int) (currentAxisY + moveHeight);
        String day = WeatherUtils.skyconToText(mSkyconsDay.get(i).getValue());

        float dayWidth = mPaintDefault.measureText(day);
        float startX = i * perWidth + perWidth / 2f - dayWidth / 2;
        int startY = currentAxisY;
        canvas.drawText(day, startX, startY, i == 0 ? mPaintDark : mPaintDefault);
    }

    private void drawLineDiagram(Canvas canvas, boolean showShadow) {

        // Both curves are drawn first, then a circle on every anchor, so the dots sit on top of
        // the lines. Both lists have the same length because getPoints adds to each once per
        // column.
        drawCurve(canvas, pointHighList, TYPE_HIGH, showShadow);
        drawCurve(canvas, pointLowList, TYPE_LOW, showShadow);

        for (int j = 0; j < pointHighList.size(); j++) {
            if (j == 0) {
                drawCircle(canvas, pointHighList.get(j), HIGH_LINE_COLOR_DARK);
            } else {
                drawCircle(canvas, pointHighList.get(j), HIGH_LINE_COLOR);
            }

            // When j is the last temperature index, the point held in pointFHigh, the last
            // column's anchor, is circled as well.
            if (j == mTemperatures.size() - 1) {
                drawCircle(canvas, pointFHigh, HIGH_LINE_COLOR);
            }

            if (j == 0) {
                drawCircle(canvas, pointLowList.get(j), LOW_LINE_COLOR_DARK);
            } else {
                drawCircle(canvas, pointLowList.get(j), LOW_LINE_COLOR);
            }

            if (j == mTemperatures.size() - 1) {
                drawCircle(canvas, pointFLow, LOW_LINE_COLOR);
            }
        }
    }

    //画高温线阴影和低温线阴影
    private void drawLineShadow(Canvas canvas) {
        // Moves every anchor 10 pixels down in place and redraws both curves in the shadow color.
        // The lists are cleared at the start of each onDraw, so the offset does not build up
        // across frames. This must run after drawLineDiagram, which uses the unshifted points.
        for (int i = 0; i < pointHighList.size(); i++) {
            PointF pointF = pointHighList.get(i);
            PointF pointFLow = pointLowList.get(i);
            //偏移
            pointF.y += 10;
            pointFLow.y += 10;
        }
        drawCurve(canvas, pointHighList, TYPE_HIGH, true);
        drawCurve(canvas, pointLowList, TYPE_LOW, true);
    }

    private void drawNightIcons(final Canvas canvas, int i) {
        // Unlike the 8dp gap above the day icon, this gap is 20 raw pixels, so its size varies
        // with screen density.
        currentAxisY = currentAxisY + 20;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WeatherUtils.iconForSkycon(mSkyconsNight.get(i).getValue()));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        RectF r = new RectF(i * perWidth + perWidth / 2f - width / 2f, currentAxisY, i * perWidth + perWidth / 2f + width / 2f, currentAxisY + height);
        if (i == 0) {
            mPaintWeek.setAlpha(80);
        } else {
            mPaintWeek.setAlpha(255);
        }
        canvas.drawBitmap(bitmap, null, r, mPaintWeek);
        currentAxisY += height;
    }

    private void drawNightWeather(Canvas canvas, int i) {
        Paint.FontMetricsInt fm = mPaintDefault.getFontMetricsInt();
        float moveHeight = fm.bottom - fm.top;
        // Compound assignment adds the float height to the int cursor and truncates the fraction.
        currentAxisY += moveHeight;

        String night = WeatherUtils.skyconToText(mSkyconsNight.get(i).getValue());

        float nightWidth = mPaintDefault.measureText(night);

        float startX = i * perWidth + perWidth / 2f - nightWidth / 2;
        int startY = currentAxisY;
        canvas.drawText(night, startX, startY, i == 0 ? mPaintDark : mPaintDefault);
    }

    private void drawWeeks(Canvas canvas, int i) {
        // Draws the relative day label from DateUtil one mPaintWeek line below the cursor.
        Paint.FontMetricsInt fm = mPaintWeek.getFontMetricsInt();
        float moveHeight = fm.bottom - fm.top;
        currentAxisY += moveHeight;
        String day = DateUtil.getDayLabel(mTemperatures.get(i).getDateYMD());
        // Each branch picks a label color; with the present constants every branch yields opaque
        // white. The 明天 branch asks DateUtil for the weekday and compares it with 1.
        if (day.equals("今天")) {
            mPaintWeek.setColor(COLOR_WEEK);
        } else if (day.equals("周六")) {
            mPaintWeek.setColor(Color.WHITE);
        } else if (day.equals("周日")) {
            mPaintWeek.setColor(Color.WHITE);
        } else if (day.equals("明天")) {
            int weekday = DateUtil.getWeekday(mTemperatures.get(i).getDateYMD());
            if (weekday == 1) {
                mPaintWeek.setColor(Color.WHITE);
            } else {
                mPaintWeek.setColor(COLOR_WEEK);
            }
        } else {
            mPaintWeek.setColor(Color.WHITE);
        }
        float w = mPaintWeek.measureText(day);
        mPaintDark.setTextSize(sp2px(12));
        canvas.drawText(day, i * perWidth + perWidth / 2f - w / 2, currentAxisY, i == 0 ? mPaintDark : mPaintWeek);
        // Reset so that later users of mPaintWeek start from the default color.
        mPaintWeek.setColor(COLOR_WEEK);
    }

    private void drawWind(Canvas canvas, int i) {
        // Setting the color also resets the alpha that the icon methods left on mPaintWeek, so the
        // wind and air-quality text is drawn opaque.
        mPaintWeek.setColor(Color.parseColor("#FFFFFF"));
        Paint.FontMetricsInt fm = mPaintWeek.getFontMetricsInt();
        int moveHeight = fm.bottom - fm.top;
        currentAxisY += dip2px(2);
        currentAxisY += moveHeight;
        // The text is the average direction followed by 风; a 2dp gap plus one line height come
        // before it.
        String windText = mWinds.get(i).getAvg().getSpeed_direction() + "风";
        float dayWidth = mPaintWeek.measureText(windText);
        mPaintDark.setTextSize(sp2px(12));
        float startX = i * perWidth + perWidth / 2f - dayWidth / 2;
        int startY = currentAxisY;
        canvas.drawText(windText, startX, startY, i == 0 ? mPaintDark : mPaintWeek);
    }

    private void drawWindLevel(Canvas canvas, int i) {
        Paint.FontMetricsInt fm = mPaintWeek.getFontMetricsInt();
        float moveHeight = fm.bottom - fm.top;
        currentAxisY += moveHeight;
        // Only the first entry of the speed level list is shown, followed by 级; an empty list
        // throws and is caught in onDraw.
        String windText = mWinds.get(i).getAvg().getSpeed_level().get(0) + "级";
        float dayWidth = mPaintWeek.measureText(windText);
        float startX = i * perWidth + perWidth / 2f - dayWidth / 2;
        int startY = currentAxisY;
        canvas.drawText(windText, startX, startY, i == 0 ? mPaintDark : mPaintWeek);
    }

    private void findMaxDayTemperature() {
        // Scans every daily maximum, starting both bounds at the first entry, to get the range
        // that getPoints maps onto the band height. Example: maxima 25, 30 and 20 give max 30 and
        // min 20. The list must be non-empty, which apply checks, and hold numeric strings,
        // because parse errors are not caught here.
        maxDayTemperature = minDayTemperature = Integer.parseInt(mTemperatures.get(0).getMax());
        for (int i = 0; i < mTemperatures.size(); i++) {
            int tmp = Integer.parseInt(mTemperatures.get(i).getMax());
            if (tmp > maxDayTemperature) {
                maxDayTemperature = tmp;
            }
            if (tmp < minDayTemperature) {
                minDayTemperature = tmp;
            }
        }
    }

    private void findMinNightTemperature() {
        // Same scan as findMaxDayTemperature, over the daily minima, giving the range for the low
        // band.
        minNightTemperature = maxNightTemperature = Integer.parseInt(mTemperatures.get(0).getMin());
        for (int i = 0; i < mTemperatures.size(); i++) {
            int tmp = Integer.parseInt(mTemperatures.get(i).getMin());
            if (tmp < minNightTemperature) {
                minNightTemperature = tmp;
            }
            if (tmp > maxNightTemperature) {
                maxNightTemperature = tmp;
            }
        }
    }

    /**
     * Draws the high and low temperature labels for column i and records a curve anchor for each.
     * Each label is placed in a band lineDiagramHeight tall, with the warmest value at the top and
     * the coolest at the bottom, measured against the ranges from apply. The cursor ends below the
     * low band, ready for drawNightWeather.
     */
    private void getPoints(Canvas canvas, int i) {
        /*去除画笔锯齿效果*/
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //最高气温的温差
        int maxWidth = maxDayTemperature - minDayTemperature;
        Paint.FontMetrics fm = mPaintDefault.getFontMetrics();

        //获取高温数据
        int dayStartY = currentAxisY + dip2px(10);
        currentAxisY = dayStartY;
        float dayStartX = perWidth * i + perWidth / 2;

        int temperature = Integer.parseInt(mTemperatures.get(i).getMax());

        String maxTemperature = temperature + "°";
        // Fraction of the band measured from the top, (max - t)/range. Example: range 20..30 with
        // t=25 gives 0.5, so the label lands halfway down 56dp minus the text height. A zero range
        // gives NaN or infinity in float rather than an exception, and the branch below bypasses
        // that result.
        float dayPercent = 1f * Math.abs((maxDayTemperature - temperature)) / maxWidth;

        float dayWidth = mPaintDefault.measureText(maxTemperature);
        float dayHeight = fm.bottom - fm.top;
        int startDayY = 0;

        //温差为0时
        if (maxWidth == 0) {
            // When all maxima are equal, every label sits 0.6 of the way down the band.
            startDayY = (int) (dayStartY + (lineDiagramHeight - dayHeight) * 0.6);

        } else {
            startDayY = (int) (dayStartY + dayPercent * (lineDiagramHeight - dayHeight));
        }

        canvas.drawText(maxTemperature, dayStartX - dayWidth / 2, startDayY + dayHeight / 2, i == 0 ? mPaintDark : mPaintDefault);

        // The high anchor sits one text height below startDayY, under its label. The first
        // column's x is shifted right of the column centre by dotRadius.
        int controlY = (int) (startDayY + dayHeight);
        if (i == 0) {
            pointFHigh.set((float) perWidth / 2 + dotRadius, (int) controlY);
            pointHighList.add(new PointF((float) perWidth / 2 + dotRadius, controlY));
        } else {
            if (i == 1) {
                mPaintPath.setColor(HIGH_LINE_COLOR_DARK);
            } else {
                mPaintPath.setColor(HIGH_LINE_COLOR);
            }
            pointFHigh.set(dayStartX, controlY);

            pointHighList.add(new PointF(dayStartX, controlY));
        }
        //夜间数据
        int maxNightWidth = maxNightTemperature - minNightTemperature;

        // The low band starts below the high band plus an 8dp gap.
        int nightStartY = currentAxisY + lineDiagramHeight + dip2px(8);
        currentAxisY = nightStartY;

        float nightStartX = i * perWidth + perWidth / 2;

        int dayTemperature = Integer.parseInt(mTemperatures.get(i).getMin());
        String minTemperature = dayTemperature + "°";
        float nightPercent = 1f * Math.abs((maxNightTemperature - dayTemperature)) / maxNightWidth;
        float nightWidth = mPaintDefault.measureText(minTemperature);
        float nightHeight = fm.bottom - fm.top;

        int startNightY;
        if (maxNightWidth == 0) {
            startNightY = (int) (nightStartY + (lineDiagramHeight - nightHeight) * 0.6);
        } else {
            startNightY = (int) (nightStartY + nightPercent * (lineDiagramHeight - nightHeight));
        }
        // The low label's baseline is one text height below startNightY, and the anchor is placed
        // at startNightY itself. So the low dot sits above its label, while the high dot sits
        // below its label.
        canvas.drawText(minTemperature, nightStartX - nightWidth / 2, startNightY + nightHeight, i == 0 ? mPaintDark : mPaintDefault);

        if (i == 0) {
            pointFLow.set((float) perWidth / 2 + dotRadius, (int) startNightY);
            pointLowList.add(new PointF((float) perWidth / 2 + dotRadius, (int) startNightY));
        } else {
            if (i == 1) {
                mPaintPath.setColor(LOW_LINE_COLOR_DARK);
            } else {
                mPaintPath.setColor(LOW_LINE_COLOR);
            }
            pointFLow.set(nightStartX, (int) startNightY);

            pointLowList.add(new PointF(nightStartX, (int) startNightY));
        }

        // Moves the cursor to the bottom of the low band.
        currentAxisY += lineDiagramHeight;
    }

    private void initPaint() {
        // A listener returning false lets every event go on to onTouchEvent.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPaintVerticalLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintVerticalLine.setStyle(Paint.Style.FILL);
        mPaintVerticalLine.setStrokeWidth(dip2px(0.5f));
        mPaintVerticalLine.setColor(COLOR_WHITE_ALPHA);

        mPaintWeek = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintWeek.setTextSize(sp2px(12));
        mPaintWeek.setColor(COLOR_WEEK);

        mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCircle.setColor(COLOR_CIRCLE);
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setStrokeWidth(circleStrokeWidth);

        mPaintDefault = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDefault.setTextSize(sp2px(14));
        mPaintDefault.setColor(COLOR_DAY_DEFAULT);

        mPaintDark = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDark.setTextSize(sp2px(14));
        mPaintDark.setColor(COLOR_DAY_DARK);

        mPaintAirQuality = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAirQuality.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintPath = new Paint(Paint.ANTI_ALIAS_FLAG);//曲线画笔
        mPaintPath.setStrokeWidth(dip2px(2f));//设置画笔宽度
        mPaintPath.setStyle(Paint.Style.STROKE);//设置填充方式为描边
        mPaintPath.setColor(COLOR_PATH);

        linePaint.reset();//重置
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setStyle(Paint.Style.STROKE);//设置风格，这个是设置线的
        linePaint.setStrokeWidth(2);//设置线宽
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));

        // Dash pattern of 5px on and 5px off, starting 2px into the pattern.
        PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 2);
        linePaint.setPathEffect(effects);
    }

    public void apply() {
        // Must follow setData: it computes the ranges that getPoints relies on and requests a
        // redraw. With no temperatures it returns without invalidating.
        if (mTemperatures.size() == 0) {
            return;
        }
        findMaxDayTemperature();
        findMinNightTemperature();
        invalidate();
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        try {
            // Any exception from a helper, for example when a data list holds fewer than fifteen
            // entries, is caught and printed, and whatever was drawn before it stays.
            currentAxisY = 0;
            pointHighList.clear();
            pointLowList.clear();
            // The column count is fixed at fifteen to match the width from onMeasure; it does not
            // follow the data list sizes.
            for (int i = 0; i < 15; i++) {
                drawDashLine(canvas, i);
                // Each column restarts the cursor at 11dp; the dash line drawn just before it
                // ignores the cursor.
                currentAxisY = DensityUtil.dpToPx(getContext(), 11);
                drawWeeks(canvas, i);//周数
                drawDate(canvas, i);//日期
                drawDayIcons(canvas, i);//白天icon
                drawDayWeather(canvas, i);//白天天气

                // getPoints must run between the day and night rows, because it draws the
                // temperature labels and advances the cursor past both bands.
                getPoints(canvas, i);//高低温点位

                drawNightWeather(canvas, i);//晚上天气
                drawNightIcons(canvas, i);//晚上icon
                drawWind(canvas, i);//风力方向
                drawWindLevel(canvas, i);//风力等级
                drawAirQuality(canvas, i);//空气质量

            }
            // The curves need every column's anchor, so they are drawn after the loop. The shadow
            // pass shifts the anchors and therefore comes last.
            drawLineDiagram(canvas, false);//画高低线
            drawLineShadow(canvas);//画阴影
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Ignores the measure specs. Column width is the screen width minus 24dp, divided by six,
        // so six columns fill the screen; the view is fifteen columns wide and 358dp tall.
        // Example: a 1080px screen at density 3 gives perWidth (1080-72)/6 = 168, width 2520 and
        // height 1074.
        int p = 15;
        int left = DensityUtil.getScreenWidth(getContext());
        int left2 = dip2px(24);
        perWidth = (left - left2) / 6;
        int temp = perWidth * p;
        int width = temp;
        int height = dip2px(358);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // x is cast to int before the integer division, so x=400 with perWidth 168 gives
                // column 2. The event still goes to the superclass.
                this.downIndex = (int) x / perWidth;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setData(Daily daily) {
        // Replaces every list with the new data but neither computes ranges nor redraws, so apply
        // must follow. A null argument keeps the current data.
        if (daily == null) {
            return;
        }
        mTemperatures.clear();
        mSkycons.clear();
        mSkyconsDay.clear();
        mSkyconsNight.clear();
        mWinds.clear();
        aqis.clear();
        mTemperatures.addAll(daily.getTemperature());
        mSkycons.addAll(daily.getSkycon());
        mSkyconsDay.addAll(daily.getSkycon_08h_20h());
        mSkyconsNight.addAll(daily.getSkycon_20h_32h());
        mWinds.addAll(daily.getWind());
        aqis.addAll(daily.getAir_quality().getAqi());
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setUpX(float x) {
        // Completes a tap started in onTouchEvent. If the release falls in the same column as the
        // press and a fragment is set, FifteenWeatherActivity starts with that column index.
        this.upIndex = (int) x / perWidth;
        if (upIndex == downIndex) {
            if (this.fragment != null) {
                FifteenWeatherActivity.start(fragment, upIndex);
            }
        }
        // Both indexes are reset on every call, so a release with no new press compares against
        // -1.
        downIndex = -1;
        upIndex = -1;
    }

    public int sp2px(float spValue) {
        // Converts sp to pixels with the current display metrics, rounding to nearest by adding
        // 0.5 before truncating.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getContext().getResources().getDisplayMetrics()) + 0.5f);
    }
}
