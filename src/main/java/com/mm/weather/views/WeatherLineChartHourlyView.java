/*
 * Draws 24 hourly weather columns side by side, each stacking a time label, weather icon,
 * temperature, wind direction, wind level and an air-quality badge, with a smoothed temperature
 * curve across them. Callers pass an hourly forecast and start index to setData, then call apply,
 * which finds the temperature range and requests a redraw. onDraw visits the columns in turn, and
 * each drawing step moves a shared y cursor down, so their order fixes the layout. Temperature
 * points collected along the way are then joined by a cubic curve with drop lines and dots, and
 * drawn again 10px lower in a translucent shadow colour.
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.weather.bean.Weather.Hourly;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ads.DensityUtil;
import util.WeatherUtils;

public class WeatherLineChartHourlyView extends View {
    /**
     * Fraction of the horizontal gap to a neighbouring point used to place each Bezier control
     * point; higher values round the curve more.
     */
    private static final float SMOOTHNESS = 0.38f;
    private static final int COLOR_PATH = Color.parseColor("#668E96A1");
    private static final int COLOR_WEEK = Color.parseColor("#282828");
    private static final int COLOR_DAY_DEFAULT = Color.parseColor("#333333");
    private static final int COLOR_DAY_DARK = Color.parseColor("#8E96A1");
    private static final int COLOR_CIRCLE = Color.parseColor("#998E96A1");
    private final static int LOW_LINE_COLOR = Color.parseColor("#FF3898FF");
    private final static int LOW_LINE_COLOR_DARK = Color.parseColor("#FFC9E3FE");
    private final static int LOW_LINE_COLOR_SHADOW = Color.parseColor("#203898FF");
    /**
     * Field initializers run after the super constructor, so getContext() is already set for these
     * dip2px calls.
     */
    private int minHeight = dip2px(150);
    private int minWidth = dip2px(150);
    /**
     * Running y cursor for the column being drawn; each draw step adds its own height before or
     * after drawing.
     */
    private int currentAxisY;
    private int maxDayTemperature;
    private int minDayTemperature;
    private int lineDiagramHeight = dip2px(56);
    /**
     * Y just above the wind-direction text, set by drawWind; drawLineDiagram drops vertical lines
     * from each temperature point down to it.
     */
    private int windY;
    private int circleStrokeWidth = dip2px(1.5f);
    private float dotRadius = dip2px(2);
    private Paint mPaintAirQuality;
    private Paint mPaintVerticalLine;
    private Paint mPaintWeek;
    private Paint mPaintTime;
    private Paint mPaintCircle;
    private Paint mPaintDefault;
    private Paint mPaintDark;
    private Paint mPaintPath;
    private final Paint linePaint = new Paint();
    private Fragment fragment;
    private int perWidth;
    private final List<Hourly.Temperature> mTemperatures = new ArrayList<>();
    private final List<Hourly.Skycon> mSkycons = new ArrayList<>();
    private final List<Hourly.Wind> mWinds = new ArrayList<>();
    private final List<Hourly.Air_quality.Aqi> mAqis = new ArrayList<>();
    /**
     * Offset into the forecast's hourly lists where the 24-hour window starts, as set by setData.
     */
    private int mStartIndex = 0;

    private final int HOURS = 24;

    {
        // Returning false from the listener lets the View still pass each event on to
        // onTouchEvent.
        setOnTouchListener((v, event) -> false);
    }


    public WeatherLineChartHourlyView(Context context) {
        this(context, null);
    }
    private final List<PointF> pointList = new ArrayList<>();
    private final List<PointF> mControlPointList = new ArrayList<>();

    public WeatherLineChartHourlyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WeatherLineChartHourlyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Returns a MeasureSpec, not a plain size: EXACTLY keeps the given size, AT_MOST takes the
     * smaller of minWidth and the limit, UNSPECIFIED uses minWidth, and the mode is kept.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(minWidth, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = minWidth;
                break;
            default:
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, specMode);
    }

    /**
     * Same rule as measureWidth, using minHeight.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(minHeight, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = minHeight;
                break;
            default:
                break;
        }
        return MeasureSpec.makeMeasureSpec(result, specMode);
    }

    private void initPaint() {
        //背景半透明线
        mPaintVerticalLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintVerticalLine.setStyle(Paint.Style.FILL);
        mPaintVerticalLine.setStrokeWidth(dip2px(0.5f));
        mPaintVerticalLine.setColor(COLOR_WHITE_ALPHA);
        //风向、风力、空气质量文字和天气图标
        mPaintWeek = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintWeek.setTextSize(sp2px(12f));
        mPaintWeek.setColor(COLOR_WEEK);
        //当天时间
        mPaintTime = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintTime.setTextSize(sp2px(12f));
        //曲线的点
        mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCircle.setColor(COLOR_CIRCLE);
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setStrokeWidth(circleStrokeWidth);
        //温度
        mPaintDefault = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDefault.setTextSize(sp2px(15f));
        mPaintDefault.setColor(COLOR_DAY_DEFAULT);
        //第一列的风向和风力文字
        mPaintDark = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDark.setTextSize(sp2px(15f));
        mPaintDark.setColor(COLOR_DAY_DARK);
        //空气质量
        mPaintAirQuality = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAirQuality.setStyle(Paint.Style.FILL_AND_STROKE);
        //曲线
        mPaintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintPath.setStrokeWidth(dip2px(2));
        mPaintPath.setStyle(Paint.Style.STROKE);
        mPaintPath.setColor(COLOR_PATH);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 2);
        linePaint.setPathEffect(pathEffect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private int dip2px(float dip) {
        return DensityUtil.dip2px(getContext(), dip);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each column is one fifth of the screen width minus 16dp, so five columns span the
        // screen; at 1080px width and 16dp = 48px, perWidth = 206 and the view is 4944px wide.
        perWidth = (DensityUtil.screenWidth(getContext()) - dip2px(16)) / 5;
        // Measure specs from the parent are ignored; the height is always 240dp.
        setMeasuredDimension(perWidth * 24, dip2px(240));

    }

    private static final int COLOR_WHITE_ALPHA = Color.parseColor("#4dffffff");


    @Override
    public void onDraw(Canvas canvas) {
        try {
            currentAxisY = 0;
            pointList.clear();
            for (int i = 0; i < HOURS; i++) {
                drawDashLine(canvas, i);
                // Resets the cursor for every column so all columns start their stack at the same
                // top offset.
                currentAxisY = DensityUtil.dp2px(getContext(), 11);
                //当前时间
                drawDate(canvas, i);
                //天气图标
                drawDayIcons(canvas, i);
                //温度文字和曲线的点
                getPoints(canvas, i);
                //风方向
                drawWind(canvas, i);
                //风等级
                drawWindLevel(canvas, i);
                drawAirQuality(canvas, i);
            }
            // Must run before drawLineShadow, which shifts the points in pointList down in place.
            drawLineDiagram(canvas, false);
            drawLineShadow(canvas);
        } catch (Exception e) {
            // Any failure, such as empty data lists or a temperature that does not parse as an
            // integer, stops the rest of this frame.
            e.printStackTrace();
        }
    }

    private void drawDashLine(Canvas canvas, int index) {
        // drawLineDiagram switches linePaint to light grey, so the colour is restored here on each
        // call.
        linePaint.setColor(Color.parseColor("#4DFFFFFF"));

        // The line sits at the right edge of the column and leans slightly: with perWidth 200,
        // column 0 runs from x 198 at the top to x 200 at the bottom.
        canvas.drawLine(index * perWidth + perWidth / 2f + perWidth / 2 - 2, 0, index * perWidth + perWidth / 2f + perWidth / 2, getMeasuredHeight(), linePaint);
    }


    private void drawAirQuality(Canvas canvas, int i) {
        currentAxisY += DensityUtil.dp2px(getContext(), 10);
        Paint.FontMetricsInt fontMetricsInt = mPaintWeek.getFontMetricsInt();
        // Badge height is the full font box of mPaintWeek, so it fits one line of 12sp text.
        float h = fontMetricsInt.bottom - fontMetricsInt.top;
        String airQualityStr = WeatherUtils.aqiLevelFromString(mAqis.get(i).getValue().getChn());
        float centerX = i * perWidth + perWidth / 2.0f;
        //背景颜色
        int mAirQualityColor = WeatherUtils.aqiColorFromText(airQualityStr);
        // The colour is set even when the level string is empty; the badge is drawn only for a
        // non-empty string.
        mPaintAirQuality.setColor(getContext().getResources().getColor(mAirQualityColor));

        if (!TextUtils.isEmpty(airQualityStr)) {
            //圆角背景和文字
            float w = mPaintWeek.measureText(airQualityStr);
            int padding = dip2px(10);
            RectF rf = new RectF(centerX - w / 2 - padding, currentAxisY, centerX + w / 2 + padding, currentAxisY + h);
            canvas.drawRoundRect(rf, 12, 12, mPaintAirQuality);
            // Leaves mPaintWeek white; drawWind sets it back to grey at the start of the next
            // column's wind text.
            mPaintWeek.setColor(Color.WHITE);
            // Baseline that centres the font box vertically in the rounded rectangle, raised by
            // one pixel.
            float tempY = (rf.bottom + rf.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2 - 1;
            canvas.drawText(airQualityStr, i * perWidth + perWidth / 2.0f - w / 2, tempY, mPaintWeek);
        }
        // Runs for an empty level too, so columns keep the same height.
        currentAxisY += h;


    }

    private void drawLineShadow(Canvas canvas) {
        //曲线下移后绘制阴影
        for (int j = 0; j < pointList.size(); j++) {
            // Mutates the points in place; this does not build up across frames because onDraw
            // clears and rebuilds pointList every time.
            pointList.get(j).y += 10;
        }
        // Passing true selects the translucent shadow colour in drawCurve.
        drawCurve(canvas, pointList, true);

    }


    private void drawWindLevel(Canvas canvas, int i) {
        Paint.FontMetricsInt fontMetricsInt = mPaintWeek.getFontMetricsInt();
        currentAxisY += fontMetricsInt.bottom - fontMetricsInt.top;
        // Uses the first entry of the speed level list; an empty list throws here.
        String windLevel = mWinds.get(i).getSpeed_level().get(0) + "级";
        float w = mPaintWeek.measureText(windLevel);
        // The width is measured with mPaintWeek, and column 0 draws with mPaintDark, which
        // drawWind has just set to the same 12sp size, so centring still matches.
        canvas.drawText(windLevel, i * perWidth + perWidth / 2.0f - w / 2, currentAxisY, i == 0 ? mPaintDark : mPaintWeek);
    }

    private void drawWind(Canvas canvas, int i) {
        // Resets the grey text colour after drawAirQuality turned this paint white in the previous
        // column.
        mPaintWeek.setColor(Color.parseColor("#999999"));
        Paint.FontMetricsInt fontMetricsInt = mPaintWeek.getFontMetricsInt();
        // The 40dp gap leaves room below the curve for the vertical drop lines that end at windY.
        currentAxisY += dip2px(40);
        windY = currentAxisY - dip2px(6);
        currentAxisY += fontMetricsInt.bottom - fontMetricsInt.top;
        String windDirection = mWinds.get(i).getSpeed_direction() + "风";
        float w = mPaintWeek.measureText(windDirection);
        // mPaintDark is resized on each call because drawDate sets it to 14sp and its initial size
        // is 15sp.
        mPaintDark.setTextSize(sp2px(12f));
        canvas.drawText(windDirection, i * perWidth + perWidth / 2.0f - w / 2, currentAxisY, i == 0 ? mPaintDark : mPaintWeek);
    }

    private void getPoints(Canvas canvas, int i) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int dayTemperatureDiff = maxDayTemperature - minDayTemperature;
        Paint.FontMetrics fontMetrics = mPaintDefault.getFontMetrics();
        currentAxisY += dip2px(8);
        int centerX = i * perWidth + perWidth / 2;
        // The temperature value must parse as an integer; a decimal string throws
        // NumberFormatException.
        int tempC = Integer.parseInt(mTemperatures.get(i).getValue());
        String date = tempC + "°";
        //底部温度点的y
        float curY = dayTemperatureDiff == 0 ? 0f : (Math.abs(maxDayTemperature - tempC) * 1.0f / dayTemperatureDiff);
        float dw = mPaintDefault.measureText(date);
        float dh = fontMetrics.bottom - fontMetrics.top;
        // The band is shortened by the text height so the lowest temperature's text and point
        // still fit inside lineDiagramHeight.
        int curveEndY = (int) (currentAxisY + (curY * (lineDiagramHeight - dh)));

        canvas.drawText(date, centerX - dw / 2, curveEndY + dh / 2, mPaintDefault);
        // The curve point sits one text height below curveEndY, just under the temperature label.
        int pointY = (int) (curveEndY + dh);
        if (i == 0) {
            // Column 0 is nudged right by the dot radius; every other column uses its centre.
            pointFHigh.set(perWidth / 2f + dotRadius, pointY);
            pointList.add(new PointF(perWidth / 2f + dotRadius, pointY));
        } else {
            mPaintPath.setColor(i == 1 ? LOW_LINE_COLOR_DARK : LOW_LINE_COLOR);
            pointFHigh.set(centerX, pointY);
            pointList.add(new PointF(centerX, pointY));
        }

        // Advances by the full band height whatever the temperature, so later rows line up across
        // columns.
        currentAxisY += lineDiagramHeight;
    }

    /**
     * Produces 2(n-1) control points for n points: one for the first point, two for each interior
     * point, one for the last. For (0,0),(100,50),(200,0): the first gives (38,0), the middle gets
     * slope k = 0 from its neighbours, so (62,50) and (138,50), and the last gives (162,0).
     */
    private void calculateControlPoint(List<PointF> pointList) {
        mControlPointList.clear();
        if (pointList.size() <= 1) {
            return;
        }
        for (int i = 0; i < pointList.size(); i++) {
            PointF curPoint = pointList.get(i);
            if (i == 0) {
                PointF nextPoint = pointList.get(i + 1);
                mControlPointList.add(new PointF(
                        curPoint.x + ((nextPoint.x - curPoint.x) * SMOOTHNESS)
                        , curPoint.y));
            } else if (i == pointList.size() - 1) {
                PointF preP = pointList.get(i - 1);
                mControlPointList.add(new PointF(
                        curPoint.x - ((curPoint.x - preP.x) * SMOOTHNESS)
                        , curPoint.y));
            } else {
                PointF nextPoint = pointList.get(i + 1);
                PointF preP = pointList.get(i - 1);
                // Interior control points lie on a line through the current point parallel to the
                // chord between its neighbours, which keeps the curve smooth at that point; x
                // values grow by perWidth per column, so the divisor is not zero while perWidth is
                // positive.
                float k = (nextPoint.y - preP.y) / (nextPoint.x - preP.x);
                // b = y - k * x
                float b = curPoint.y - k * curPoint.x;
                float x1 = curPoint.x - ((curPoint.x - preP.x) * SMOOTHNESS);
                float y1 = k * x1 + b;
                mControlPointList.add(new PointF(x1, y1));
                float x2 = curPoint.x + ((nextPoint.x - curPoint.x) * SMOOTHNESS);
                float y2 = k * x2 + b;
                mControlPointList.add(new PointF(x2, y2));
            }
        }

    }


    private void drawLineDiagram(Canvas canvas, boolean isHighLight) {

        drawCurve(canvas, pointList, isHighLight);
        for (int i = 0; i < pointList.size(); i++) {
            //画竖直线
            PointF point = pointList.get(i);
            linePaint.setColor(Color.LTGRAY);
            // Dashed drop line from each temperature point down to the wind row.
            canvas.drawLine(point.x, point.y, point.x, windY, linePaint);
            drawCircle(canvas, pointList.get(i), LOW_LINE_COLOR);
            if (i == mTemperatures.size() - 1) {
                // pointFHigh holds the last column's point from getPoints, so this redraws the
                // final dot at that same position.
                drawCircle(canvas, pointFHigh, LOW_LINE_COLOR);
            }
        }
    }

    private void drawCurve(Canvas canvas, List<PointF> pointList, boolean isHighLight) {
        calculateControlPoint(pointList);
        // An empty list throws here; with a single point, no control points exist and nothing is
        // stroked.
        PointF point = pointList.get(0);
        Path path = new Path();
        path.moveTo(point.x, point.y);
        path.lineTo(point.x, point.y);
        //使用控制点与端点绘制曲线，所以添加点通过lineTo 或者moveTo
        for (int j = 0; j < pointList.size() * 2; j++) {
            // Even j pairs control point j (outgoing from point j/2) with j+1 (incoming to point
            // j/2+1); with 3 points and 4 controls, j = 0 and j = 2 draw the two segments.
            if (j % 2 == 0 && j < mControlPointList.size() - 1) {
                PointF cf1 = mControlPointList.get(j);
                PointF cf2 = mControlPointList.get(j + 1);
                PointF endPf = pointList.get(j / 2 + 1);
                path.cubicTo(
                        cf1.x, cf1.y
                        , cf2.x, cf2.y
                        , endPf.x, endPf.y
                );
            }
        }
        float[] sf = new float[24];
        for (int sfj = 0; sfj < 24; sfj++) {
            sf[sfj] = (float) (sfj) * (1) / 24 + 0.020833334f;
        }
        // The colour is chosen here, overriding whatever getPoints set on mPaintPath.
        int curveColor = isHighLight ? LOW_LINE_COLOR_SHADOW : LOW_LINE_COLOR;
        mPaintPath.setColor(curveColor);
        canvas.drawPath(path, mPaintPath);
    }

    private PointF pointFHigh = new PointF();

    /**
     * A white filled disc followed by a coloured outline of the same radius gives a ring with a
     * white centre; the style is reset first because the previous call left it as STROKE.
     */
    private void drawCircle(Canvas canvas, PointF point, @ColorInt int color) {
        mPaintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintCircle.setColor(Color.WHITE);
        canvas.drawCircle(point.x, point.y, dotRadius, mPaintCircle);
        mPaintCircle.setColor(color);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(point.x, point.y, dotRadius, mPaintCircle);

    }


    private void drawDate(Canvas canvas, int i) {
        Paint.FontMetricsInt fontMetricsInt = mPaintTime.getFontMetricsInt();
        currentAxisY += fontMetricsInt.bottom - fontMetricsInt.top;
        String day = mTemperatures.get(i).getDatetime();
        // The hour of an ISO time ("2024-05-06T14:00+08:00" shows "14:00").
        int t = day.indexOf('T');
        // Only when at least five characters follow the 'T'; other strings, such as the "现在" label
        // set by setData, are shown as they are.
        if (t >= 0 && day.length() >= t + 6) {
            day = day.substring(t + 1, t + 6);
        }
        float w = mPaintTime.measureText(day);
        mPaintDark.setTextSize(sp2px(14f));

        // The current hour, labelled "现在" by setData, is drawn darker than the other hours.
        mPaintTime.setColor(day.equals("现在") ? 0xff333333 : 0xff999999);
        canvas.drawText(day, i * perWidth + perWidth / 2.0f - w / 2, currentAxisY, mPaintTime);
    }

    private void drawDayIcons(Canvas canvas, int i) {
        currentAxisY += dip2px(8);

        Bitmap dayIconBitmap = BitmapFactory.decodeResource(getResources(), WeatherUtils.iconForSkycon(mSkycons.get(i).getValue()));
        int bitmapWidth = dayIconBitmap.getWidth();
        int bitmapHeight = dayIconBitmap.getHeight();
        //天气图标
        RectF rf = new RectF(i * perWidth + perWidth / 2.0f - bitmapWidth / 2.0f, currentAxisY, i * perWidth + perWidth / 2.0f + bitmapWidth / 2.0f, currentAxisY + bitmapHeight);
        // Full opacity so the icon is not faded by any alpha left on the shared paint.
        mPaintWeek.setAlpha(255);
        canvas.drawBitmap(dayIconBitmap, null, rf, mPaintWeek);
        currentAxisY += bitmapHeight;
    }

    private void findMaxDayTemperature() {
        // Both bounds start from the first value, so the list must not be empty; apply checks this
        // before calling.
        maxDayTemperature = minDayTemperature = Integer.parseInt(mTemperatures.get(0).getValue());//给最大值赋一个临时值
        for (int i = 0; i < mTemperatures.size(); i++) {
            int current = Integer.parseInt(mTemperatures.get(i).getValue());
            if (current > maxDayTemperature) {
                maxDayTemperature = current;
            }
            if (current < minDayTemperature) {
                minDayTemperature = current;
            }
        }
    }

    public int sp2px(float sp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15sp at a scale of 2.75 is
        // 41.25, plus 0.5 gives 41.75, truncated to 41.
        return (int) (0.5f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Must follow setData: it computes the temperature range that getPoints scales against, then
     * schedules onDraw.
     */
    public void apply() {
        if (mTemperatures.size() == 0) {
            return;
        }
        findMaxDayTemperature();
        invalidate();
    }

    public void setData(Hourly hourlyData, int start) {
        if (hourlyData == null) {
            return;
        }
        //从现在开始
        if (start == 24) {
            Calendar instance = Calendar.getInstance();
            Date date = new Date();
            instance.setTime(date);
            int i = instance.get(Calendar.HOUR_OF_DAY);
            start += i;
            // Renames that hour's shared Temperature object, so the caller's data changes too;
            // this lookup is outside the try, so a list that is too short throws to the caller.
            hourlyData.getTemperature().get(start).setDatetime("现在");
        }

        mStartIndex = start;
        mTemperatures.clear();
        mSkycons.clear();
        mWinds.clear();
        mAqis.clear();
        // Each list needs at least start + 24 entries; if one is shorter, subList throws and the
        // lists copied before it keep their data while the rest stay empty.
        try {
            mTemperatures.addAll(hourlyData.getTemperature().subList(mStartIndex, mStartIndex + HOURS));
            mSkycons.addAll(hourlyData.getSkycon().subList(mStartIndex, mStartIndex + HOURS));
            mWinds.addAll(hourlyData.getWind().subList(mStartIndex, mStartIndex + HOURS));
            mAqis.addAll(hourlyData.getAir_quality().getAqi().subList(mStartIndex, mStartIndex + HOURS));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
