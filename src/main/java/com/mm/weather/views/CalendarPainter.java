/*
 * Paints one calendar cell per call. For every day it can draw a translucent rounded highlight
 * when the date is in the selected list, then a label: a festival, solar term or lunar festival
 * name, or else the day number. For cells of the current month or week, it also draws the day's
 * weather icon and its high and low temperatures, taken from a map keyed by ISO date. Cells from
 * adjacent months get a dimmer label and no weather. setEmptyNumInFront sets how many leading cell
 * positions are skipped for weather.
 */
package com.mm.weather.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.mm.weather.bean.Weather.D40;

import calendar.LunarCalendar;
import org.joda.time.LocalDate;
import lunar.LunarInfo;
import app.ads.DensityUtil;
import util.WeatherUtils;

import java.util.HashMap;
import java.util.List;

public class CalendarPainter{

    private Context mContext;
    protected Paint mTextPaint;
    protected Paint mBgPaint;
    /**
     * Keys are dates formatted as "yyyy-MM-dd", matching the lookup in drawWeather.
     */
    private HashMap<String, D40.Day> mWeatherDaily45Map;
    private float mSolarMarginTop;
    private float mMarginTop;
    /**
     * Defaults to 0 until setEmptyNumInFront is called.
     */
    private int mEmptyNum;

    public CalendarPainter(Context context
            , HashMap<String, D40.Day> mWeatherMap
    ) {
        mContext = context;
        mWeatherDaily45Map = mWeatherMap;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mBgPaint.setColor(Color.WHITE);
        mMarginTop = DensityUtil.dp2px(mContext, 6);
        mSolarMarginTop = DensityUtil.dp2px(mContext,6);
    }

    private void drawSelectBg(Canvas canvas, RectF rectF, LocalDate date, boolean isCurrMonth, List<LocalDate> selectPoints) {
        // The shared paint's alpha is reset to 60 on each call, because the previous call left it
        // at 150 for the border.
        mBgPaint.setAlpha(60);

        if (selectPoints.contains(date)) {
            // A box 48 dp wide, centred on the cell, from mMarginTop below the cell top down to
            // its bottom.
            RectF rect0 = new RectF(
                    rectF.centerX() - DensityUtil.dp2px(mContext, 24)
                    , rectF.top + mMarginTop
                    , rectF.centerX() + DensityUtil.dp2px(mContext, 24)
                    , rectF.bottom);



            mBgPaint.setAntiAlias(true);
            // 绘制内心
            mBgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect0, DensityUtil.dp2px(mContext, 6), DensityUtil.dp2px(mContext, 6), mBgPaint);

            // 描绘边框
            mBgPaint.setStrokeWidth(DensityUtil.dp2px(mContext, 0.5f));
            mBgPaint.setStyle(Paint.Style.STROKE);

            mBgPaint.setAlpha(150);
            canvas.drawRoundRect(rect0, DensityUtil.dp2px(mContext, 6), DensityUtil.dp2px(mContext, 6), mBgPaint);

        }
    }

    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectPoints, int pos) {
        // The highlight is drawn first so the text and weather appear on top of it.
        drawSelectBg(canvas, rectF, date, true, selectPoints);
        drawSolar(canvas, rectF, date, selectPoints.contains(date), true);
        drawWeather(canvas, rectF, date, selectPoints.contains(date), true, pos);
    }

    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectPoints) {
        drawSelectBg(canvas, rectF, date, false, selectPoints);
        drawSolar(canvas, rectF, date, selectPoints.contains(date), false);
    }

    private float getBaseLine(float top) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // The two half-heights minus bottom reduce to -fontMetrics.top, so the text's ascent top
        // lands 10 dp below the given top (6 dp margin plus 4 dp). For example, with
        // fontMetrics.top = -40 px, the baseline is top + 40 px + 10 dp.
        float baseline = top + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + (fontMetrics.bottom - fontMetrics.top) / 2 + mSolarMarginTop + DensityUtil.dp2px(mContext, 4);
        return baseline;
    }

    private void drawSolar(Canvas canvas, RectF rectF, LocalDate date, boolean isSelectedDay, boolean isCurrMonth) {
        mTextPaint.setColor(Color.WHITE);
        // Dates from adjacent months are drawn at alpha 100 instead of fully opaque.
        mTextPaint.setAlpha((isCurrMonth) ? 255 : 100);
        /**
         * 优先级
         * 1,春节，中秋节等等，公历节日
         * 2，立春，雨水等 农历节气
         * 3，XXXX年 XX月 农历节日
         * 4，公历日期
         */

        LunarInfo lunar = LunarCalendar.toLunar(date);
        if (!TextUtils.isEmpty(lunar.festival)) {
            // Named labels are drawn at a smaller size than day numbers and are shifted 1 dp
            // lower.
            mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 14));
            canvas.drawText(lunar.festival + "", rectF.centerX(), getBaseLine(rectF.top + DensityUtil.dp2px(mContext, 1)), mTextPaint);
        } else if (!TextUtils.isEmpty(lunar.solarTerm)) {
            mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 13));
            canvas.drawText(lunar.solarTerm + "", rectF.centerX(), getBaseLine(rectF.top + DensityUtil.dp2px(mContext, 1)), mTextPaint);
        } else if (!TextUtils.isEmpty(lunar.lunarFestival)) {
            mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 13));
            canvas.drawText(lunar.lunarFestival + "", rectF.centerX(), getBaseLine(rectF.top + DensityUtil.dp2px(mContext, 1)), mTextPaint);
        } else {
            mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 16));
            int day = date.getDayOfMonth();
            // The first of a month shows the month instead of the day, e.g. March 1 becomes "3月".
            String solar = (day != 1) ? "" + day : date.getMonthOfYear() + "月";
            canvas.drawText(solar, rectF.centerX(), getBaseLine(rectF.top), mTextPaint);
        }
    }

    private void drawWeather(Canvas canvas, RectF rectF, LocalDate date, boolean isSelectedDay, boolean isCurrMonth, int pos) {
        String highText = "", lowText = "";
        mTextPaint.setTextSize(DensityUtil.dp2px(mContext, 10));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAlpha((isCurrMonth) ? 255 : 100);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;

        float diamiter = DensityUtil.dp2px(mContext,15);
        float dGap = DensityUtil.dp2px(mContext,12);
        // The icon box is 30 dp wide, since the variable is used as a half-width, and 24 dp tall.
        // It starts below the date label's line height and its margins.
        RectF arcRect = new RectF(
                rectF.centerX() - diamiter
                , rectF.top + fontHeight + mSolarMarginTop*2 + mMarginTop + DensityUtil.dp2px(mContext, 4)
                , rectF.centerX() + diamiter
                , rectF.top + fontHeight + dGap*2 + mSolarMarginTop*2 + mMarginTop + DensityUtil.dp2px(mContext, 4)
        );
        // Offset from a line's vertical centre to its baseline, used to centre each temperature
        // line within its slot.
        float fontBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        int dGap2to1 = DensityUtil.dp2px(mContext, 3);

        if(pos > -1) {
            // Weather is drawn only when pos >= mEmptyNum - 1. For example, with mEmptyNum 3, pos
            // 0 and 1 are skipped, and pos -1 always is.
            if((pos - mEmptyNum + 1) >= 0) {
                D40.Day day = mWeatherDaily45Map.get(date.toString("yyyy-MM-dd"));
                // Days missing from the map draw no icon or temperatures.
                if(day != null) {
                    // If formatting throws NumberFormatException, the text stays "" and only "°"
                    // is drawn on that line.
                    try {
                        highText = day.getCy_TMAXFormat();
                    } catch(NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        lowText = day.getCy_TMINFormat();
                    } catch(NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // 最高温、最低温依次画在天气图标下方
                    canvas.drawText(highText+"°", rectF.centerX(), arcRect.bottom + fontHeight / 2 + fontBaseline + dGap2to1 + DensityUtil.dp2px(mContext,4), mTextPaint);

                    canvas.drawText(lowText + "°", rectF.centerX(), arcRect.bottom + fontHeight + fontHeight / 2 + fontBaseline + dGap2to1 + DensityUtil.dp2px(mContext,4), mTextPaint);
                    // The icon resource is decoded on every call, then drawn scaled into arcRect.
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), WeatherUtils.iconForSkycon(day.getCy_SKYCON()));
                    canvas.drawBitmap(bitmap, null, arcRect, mTextPaint);
                }
            }
        }

    }



    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Set this before cells are drawn, since drawWeather reads it on every call.
     */
    public void setEmptyNumInFront(int emptyNum) {
        this.mEmptyNum = emptyNum;
    }
}
