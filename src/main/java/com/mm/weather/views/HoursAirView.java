/*
 * Draws a horizontally scrolling chart of hourly air quality values, one column per hour, with the
 * time, a coloured level badge and the value above a smoothed curve through the points. setData
 * copies the hourly time entries and AQI entries into the view's lists, finds the lowest and
 * highest AQI, and requests a redraw. onDraw calls drawChartLine, which places each point and
 * draws its labels while filling the per-hour colour array. It then hands the points to drawCurve,
 * which builds cubic Bezier control points and strokes the path with a gradient made from that
 * colour array. Marker circles are drawn last, and onMeasure fixes the size to 24 columns by a
 * constant height.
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

import com.mm.weather.bean.Weather.Hourly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ads.DensityUtil;
import util.WeatherUtils;

/**
 * 空气质量折线图
 *
 */

public class HoursAirView extends View {
    /**
     * 最大值与最小值
     */
    private int mMaxTempDay, mMinTempDay;
    private int mWidth;
    private int mHeight;
    /**
     * 图标线条颜色
     */
    private int chartLineColor = Color.BLACK;
    /**
     * 线的画笔
     */
    private Paint linePaint;
    /**
     * 选择圆画笔
     */
    private Paint circlePaint;
    private int qualityTextHeight;
    private int qualityTextMarginTop;
    private int timeTextHeight;
    /**
     * 顶部偏移量
     */
    private float marginTop;
    /**
     * 底部保留高度,根据文字粗略设置
     */
    private float marginBottom;
    /**
     * 控制点集合
     */
    private List<PointF> mControlPointList;
    /**
     * 默认的贝塞尔曲线弧度平滑率
     */
    private float SMOOTHNESS = 0.18f;
    private Context mContext;
    private List<Hourly.Temperature> mTemperatures;
    private List<Hourly.Air_quality.Aqi> mAqis;
    private Paint timePaint;
    private Paint qualityPaint;
    private Paint qualityBgPaint;
    private TextPaint titleTextPaint;

    public HoursAirView(Context context) {
        this(context, null);
    }

    public HoursAirView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Width in px of one hour column, set in onMeasure; point i sits at the column centre i *
     * partWidthValue + partWidthValue / 2.
     */
    private int partWidthValue;
    /**
     * Fixed view height of marginTop + 50dp; after marginTop and the 20dp marginBottom are
     * removed, the curve band is 30dp tall.
     */
    private int viewHight;
    /**
     * Colour for each hour slot. fillColor writes it during drawChartLine, and drawCurve reads it
     * as gradient stops, paired with 24 positions.
     */
    int[] colors = new int[24];

    public HoursAirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mControlPointList = new ArrayList<>();
        mTemperatures = new ArrayList<>();
        mAqis = new ArrayList<>();
        this.mContext = context;
        init();

    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        linePaint = new Paint();
        linePaint.setStrokeWidth(dp2px(2));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(chartLineColor);
        linePaint.setAntiAlias(true);

        timePaint = new Paint();
        timePaint.setTextSize(sp2px(14));
        timePaint.setColor(Color.parseColor("#ff282828"));
        timePaint.setAntiAlias(true);

        qualityPaint = new Paint();
        qualityPaint.setTextSize(sp2px(12));
        qualityPaint.setColor(Color.WHITE);
        qualityPaint.setAntiAlias(true);

        qualityBgPaint = new Paint();
        qualityBgPaint.setAntiAlias(true);

        titleTextPaint = new TextPaint();
        titleTextPaint.setStrokeWidth(1);
        titleTextPaint.setAntiAlias(true);
        titleTextPaint.setColor(Color.parseColor("#282828"));
        titleTextPaint.setTextSize(dp2px(14));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(1.5f));

        // marginTop stacks the rows above the curve: 4dp + time text height + badge text height +
        // 4dp gap + 18dp, so the highest value's point sits below the badges.
        marginBottom = dp2px(20);
        qualityTextMarginTop = dp2px(4);
        Paint.FontMetricsInt timePaintTextFontMetricsInt = timePaint.getFontMetricsInt();
        timeTextHeight = timePaintTextFontMetricsInt.bottom - timePaintTextFontMetricsInt.top;
        Paint.FontMetricsInt qualityPaintTextFontMetricsInt = qualityPaint.getFontMetricsInt();
        qualityTextHeight = qualityPaintTextFontMetricsInt.bottom - qualityPaintTextFontMetricsInt.top;
        marginTop = dp2px(4) + timeTextHeight + qualityTextHeight + qualityTextMarginTop + dp2px(18);
        viewHight = (int) (marginTop + dp2px(50));

    }

    /**
     * 设置数据
     */
    public void setData(Hourly hourly) {
        // Any exception from missing fields is printed and skips invalidate, leaving the lists as
        // they were at that point.
        try {
            mTemperatures.clear();
            mAqis.clear();
            mTemperatures.addAll(hourly.getTemperature());
            mAqis.addAll(hourly.getAir_quality().getAqi());
            // Reads the first AQI entry, so an empty AQI list throws here and is caught below.
            initMinMaxTemp();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 这个是转关键点成为控制点
     *
     * @param keyPointList
     */
    private void calculateControlPoint(List<Point> keyPointList) {
        // For n key points this produces 2n - 2 control points: one for the first point, two for
        // each middle point and one for the last. Pair (2k, 2k+1) shapes the segment from point k
        // to point k+1. For example, 3 points give C0, C1, C2, C3, so the segments use (C0, C1)
        // and (C2, C3).
        mControlPointList.clear();
        /*
         * P0——————P1
         | \
         | \
         m0——C0C1———m1
         | \
         | \
         | \
         P3——————P4
         *
         */
        if (keyPointList.size() <= 1) {
            // With fewer than two points no curve can be shaped, and the control list stays empty.
            return;
        }
        for (int index = 0; index < keyPointList.size(); index++) {
            Point current = keyPointList.get(index);
            if (index == 0) { //遍历到第一个点
                Point next = keyPointList.get(index + 1);
                //巧妙利用mControlPointList，根据贝塞尔曲线的判别，每次在这个集合中加两个控制点
                mControlPointList.add(new PointF(current.x + (next.x - current.x) * SMOOTHNESS, current.y));
            } else if (index == keyPointList.size() - 1) {  //遍历到最后一个点(从0开始判断)
                Point prev = keyPointList.get(index - 1);
                mControlPointList.add(new PointF(current.x - (current.x - prev.x) * SMOOTHNESS, current.y));
            } else { //遍历到中间点（平均分摊点）
                Point prev = keyPointList.get(index - 1);
                Point next = keyPointList.get(index + 1);
                //求出连线之间的斜率
                float k = (float) (next.y - prev.y) / (next.x - prev.x);
                float b = current.y - k * current.x;
                float length_PreDotToCurrentDot = current.x - prev.x;
                //用来修正贝塞尔曲线（三次贝塞尔曲线有两个控制点），距离取X轴方向上的距离，先计算相对距离，再确定绝对距离
                float correctionPreCurrent = length_PreDotToCurrentDot * SMOOTHNESS;
                // Worked example with SMOOTHNESS 0.18, prev (0,10), current (100,20), next
                // (200,40): k = 0.15 and b = 5. The incoming control is (82, 17.3) and the
                // outgoing one is (118, 22.7).
                float preControlX = current.x - correctionPreCurrent;
                mControlPointList.add(new PointF(preControlX, k * preControlX + b));
                //用来修正贝塞尔曲线（三次贝塞尔曲线有两个控制点），距离取X轴方向上的距离，先计算相对距离，再确定绝对距离
                float length_NextDotToCurrentDot = next.x - current.x;
                float correctionNextCurrent = length_NextDotToCurrentDot * SMOOTHNESS;
                float nextControlX = current.x + correctionNextCurrent;
                mControlPointList.add(new PointF(nextControlX, k * nextControlX + b));
            }
        }
    }

    public int sp2px(float spValue) {
        return DensityUtil.sp2px(getContext(), spValue);
    }

    public int dp2px(float dpValue) {
        return DensityUtil.dp2px(getContext(), dpValue);
    }

    private void drawChartLine(Canvas canvas) {
        List<Point> temperatureList = new ArrayList<Point>();

        float partOfHeight = viewHight - marginTop - marginBottom;
        float temp = mMaxTempDay - mMinTempDay; //数值区间
        // If every value is equal, the unit height is 0 and all points sit on marginTop.
        float heightEveryTem = temp == 0 ? 0 : partOfHeight / temp; //每单位数值占多少高度

        for (int i = 0; i < mTemperatures.size(); i++) {
            try {
                fillColor(i);
                int x, y;
                x = (int) (i * partWidthValue + (float) partWidthValue / 2);
                // A larger value gives a smaller y, so it is drawn higher. For example, with max
                // 80, min 20 and a 90px band, the unit is 1.5, so a value of 50 lands 45px below
                // marginTop.
                y = (int) ((mMaxTempDay - tempStrToInt(mAqis.get(i).getValue().getChn())) * heightEveryTem + marginTop);
                temperatureList.add(new Point(x, y));

                // Keeps the first two colon-separated fields of the text after 'T', so
                // "...T13:00:00" becomes the label "13:00".
                String[] split = mTemperatures.get(i).getDatetime().split("T")[1].split("/+");
                String[] split1 = split[0].split(":");
                String time = split1[0] + ":" + split1[1];
                // Here the AQI string is parsed with Integer.parseInt, whereas the curve uses the
                // rounded value from tempStrToInt. A parse failure skips this hour's labels,
                // although its point was already added.
                String quality = WeatherUtils.aqiLevelText(Integer.parseInt(mAqis.get(i).getValue().getChn()));


                float timeTextWidth = timePaint.measureText(time);
                float qualityTextWidth = timePaint.measureText(quality);
                // The baseline is at timeTextHeight, so the time row fills the top of the view.
                canvas.drawText(time, x - timeTextWidth / 2, timeTextHeight, timePaint);

                int qualityTextBaseY = timeTextHeight + qualityTextMarginTop + qualityTextHeight;
                int colorRes = getContext().getResources().getColor(WeatherUtils.aqiColorRes(Integer.parseInt(mAqis.get(i).getValue().getChn())));
                qualityBgPaint.setColor(colorRes);
                int inset = sp2px(1);
                // The badge spans the text width plus 8sp on each side, extends 1sp beyond the
                // text rows vertically, and has a 30px corner radius.
                canvas.drawRoundRect(new RectF(x - qualityTextWidth / 2 - sp2px(8), qualityTextBaseY + qualityTextMarginTop - qualityTextHeight - inset, x + qualityTextWidth / 2 + sp2px(8), qualityTextBaseY + qualityTextMarginTop + inset), 30, 30, qualityBgPaint);
                canvas.drawText(quality, x - qualityTextWidth / 2 + sp2px(2), qualityTextBaseY + sp2px(.5f), qualityPaint);

                float tempTextWidth = titleTextPaint.measureText(mAqis.get(i).getValue().getChn());
                // The numeric value is drawn 16dp below its point.
                canvas.drawText(mAqis.get(i).getValue().getChn(), x - tempTextWidth / 2, y + dp2px(16), titleTextPaint);
            } catch (Exception e) {
                // A failure affects only this hour; the loop continues with the next column.
                e.printStackTrace();
            }
        }
        // The curve is drawn after every label, and the circles after the curve, so each circle
        // sits on top of the line.
        drawCurve(canvas, temperatureList);

        // This loop is outside the per-hour try block, so a parse failure here ends the loop and
        // is caught by onDraw.
        for (int i = 0; i < temperatureList.size(); i++) {
            //画选中圆
            int colorRes = getContext().getResources().getColor(WeatherUtils.aqiColorRes(Integer.parseInt(mAqis.get(i).getValue().getChn())));
            drawSelectedCircle(canvas, temperatureList.get(i).x, temperatureList.get(i).y, colorRes);
        }

    }

    private void fillColor(int i) {
        colors[i] = getContext().getResources().getColor(WeatherUtils.aqiColorRes(Integer.parseInt(mAqis.get(i).getValue().getChn())));
    }

    /**
     * 根据控制点集和关键点集绘制贝塞尔曲线
     *
     * @param canvas
     * @param keyPointList
     */
    private void drawCurve(Canvas canvas, List<Point> keyPointList) {
        calculateControlPoint(keyPointList);
        Path smoothPath = new Path();
        // An empty point list throws here, and onDraw catches it.
        Point startPoint = keyPointList.get(0);
        smoothPath.moveTo(startPoint.x, startPoint.y);
        smoothPath.lineTo(startPoint.x, startPoint.y);
        // Only even i with a following control point draws a segment. i = 2k uses controls 2k and
        // 2k+1 and ends at point k+1. With 3 points, i = 0 and i = 2 draw, and i = 4 stops because
        // 4 is not below 3.
        for (int i = 0; i < keyPointList.size() * 2; i++) {
            if (i % 2 == 0 && i < mControlPointList.size() - 1) {
                PointF control1 = mControlPointList.get(i);
                PointF control2 = mControlPointList.get(i + 1);
                Point end1 = keyPointList.get(i / 2 + 1);
                //封装 path 为贝塞尔曲线
                smoothPath.cubicTo(control1.x, control1.y, control2.x, control2.y,
                        end1.x, end1.y);
            }
        }
        //给笔设置颜色区分
        float[] positions = new float[24];
        for (int i = 0; i < 24; i++) {
            // Each stop sits at a column centre, i/24 + 1/48: i = 0 gives about 0.021 and i = 23
            // about 0.979. The gradient spans 0 to getWidth, which equals 24 columns, and CLAMP
            // extends the end colours.
            positions[i] = ((float) i * 1.0f / 24) + 1.0f / 48;
        }
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0, colors, positions, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        canvas.drawPath(smoothPath, linePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming measure specs are ignored. Five columns fit in the screen width minus 16dp.
        partWidthValue = (DensityUtil.getScreenWidth(getContext()) - (int) dp2px(16)) / 5;
        setMeasuredDimension(partWidthValue * 24, viewHight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }


    /**
     * 画选中点
     */
    private void drawSelectedCircle(Canvas canvas, float x, float y, int color) {
        // A white filled dot is drawn first, then a 2dp ring in the level colour is stroked over
        // it with the 1.5dp stroke.
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(x, y, dp2px(2), circlePaint);
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, dp2px(2), circlePaint);
    }

    /**
     * 当前数据中的最大最小值
     */
    private void initMinMaxTemp() {
        // Both bounds start at the first value before the scan, so a single entry gives min equal
        // to max.
        mMinTempDay = tempStrToInt(mAqis.get(0).getValue().getChn());
        mMaxTempDay = tempStrToInt(mAqis.get(0).getValue().getChn());
        for (int i = 0; i < mAqis.size(); i++) {
            int temp = tempStrToInt(mAqis.get(i).getValue().getChn());
            if (temp > mMaxTempDay) {
                mMaxTempDay = temp;
            }
            if (temp < mMinTempDay) {
                mMinTempDay = temp;
            }
        }
    }

    //四舍五入取整
    private int tempStrToInt(String str) {
        int tem = 0;
        try {
            // The pattern has no fraction digits, so format rounds the parsed double to a whole
            // number before it is parsed back as an int.
            DecimalFormat df = new DecimalFormat("######0");
            tem = Integer.parseInt(df.format(Double.parseDouble(str)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable input returns 0, so such an hour is plotted as value 0.
        return tem;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // An exception stops the rest of this frame's drawing; the next invalidate tries
            // again.
            drawChartLine(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
