/*
 * Custom view that draws a sun and moon panel: a dashed sun arc and an inner moon arc above a
 * horizon line, a three-bladed fan spinning at a wind-based speed, time-placed icons and rise/set
 * labels. onMeasure fixes the size and arc radius from the screen width. onSizeChanged builds the
 * paths from that size, setData supplies the times, and onDraw redraws every animation frame while
 * on screen. After the view comes back into view, each icon sweeps from its arc start toward its
 * current position in 1% steps.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mm.aweather.R;

import java.util.Calendar;

import androidx.core.view.ViewCompat;

import app.ads.DensityUtil;

public class AstroView extends View {
    /**
     * Degrees cut from each end of the half circle. The sun arc runs from −165° to −15° (150°),
     * and sunArcHeight is measured down to those 15° end points.
     */
    final float offsetDegree = 15;
    private final TextPaint paint;
    private final TextPaint textPaint;
    private final Paint paintColor;
    float sunArcLeft;
    private float density;
    private float sunArcRadius;
    private int width, height;
    private float sunArcHeight;
    private float fanPillerHeight;
    private DashPathEffect dashPathEffect;
    private Path fanPath = new Path();
    private Path fanPillarPath = new Path();
    private float curRotate;
    private float windSpeed = 0;
    private Path sunPath = new Path();
    private Path moonPath = new Path();
    private RectF sunRectF = new RectF();
    private RectF moonRectF = new RectF();
    private float sunPercent, sunCurPercent;
    private float moonPercent, moonCurPercent;
    private float moonArcRadius;
    private Bitmap sunIcon, moonIcon;
    private String sunrise;
    private String sunset;
    private String moonrise;
    private String moonset;
    private String xiang;
    private Bitmap xiangBmp;
    private Bitmap wenHaobmp;
    private String url;
    private float marginTop = 0;

    public AstroView(Context context) {
        super(context);
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paintColor = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        init(context);
    }

    public AstroView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paintColor = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        init(context);
    }

    private int dp2px(float dp) {
        return DensityUtil.dip2px(getContext(), dp);
    }


    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // Dashes are 3dp on and 3dp off.
        dashPathEffect = new DashPathEffect(new float[]{3 * density, 3 * density}, 1);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff8e96a1);
        textPaint.setTextSize(dp2px(12));
        sunIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sun);
        moonIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_moon);
        xiangBmp = BitmapFactory.decodeResource(getResources(), R.drawable.moon);
        wenHaobmp = BitmapFactory.decodeResource(getResources(), R.drawable.wenhao);
        // Leaves room above the arc so the sun icon is not clipped at the top of its path.
        marginTop = sunIcon.getHeight() / 2f + dp2px(4);
    }

    private boolean lastVisiblity;

    /**
     * Counts the view as visible only when its visible part begins at its own top edge, so a view
     * scrolled partly off the top is treated as hidden.
     */
    private boolean isVisible() {
        Rect r = new Rect();
        getLocalVisibleRect(r);
        return r.top == 0;
    }

    /**
     * On a change from hidden to visible, resets both animated percents to 0 so the icons sweep
     * along their arcs again. Returns the current visibility and remembers it for the next call.
     */
    public boolean judgeVisible() {
        if (isVisible()) {
            if (!lastVisiblity) {
                sunCurPercent = 0;
                moonCurPercent = 0;
            }
            lastVisiblity = true;
        } else {
            lastVisiblity = false;
        }
        return lastVisiblity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //用这个判断后上次可见,这次不可见,本次不动画了,直接刷新到下次
        if (!judgeVisible()) {
            // Keeps posting frames while hidden so the next visible frame is detected and restarts
            // the sweep.
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        try {
            // This flag is set by onPause, onResume and setVisible; when false, nothing is drawn
            // and no further redraw is requested.
            if(!isVisible){
                return;
            }

            paint.setStyle(Paint.Style.STROKE);

            // The horizon line runs 12dp in from each side at the height of the sun arc's end
            // points.
            float alineX = dp2px(12);
            paint.setColor(0x4dffffff);
            canvas.drawLine(alineX, sunArcHeight + marginTop, width - alineX, sunArcHeight + marginTop, paint);
            paint.setColor(0xffffcf39);
            paint.setPathEffect(dashPathEffect);
            canvas.drawPath(sunPath, paint);
            paint.setColor(0x4dffffff);
            canvas.drawPath(moonPath, paint);
            paint.setPathEffect(null);
            paint.setColor(0xff72e095);

            int count = canvas.save();
            // Moves the origin to the fan hub, which is the pillar's apex. The pillar's base,
            // drawn fanPillerHeight lower, lands on the horizon line.
            canvas.translate(width / 2f - fanPillerHeight * 1f, sunArcHeight + marginTop - fanPillerHeight);
            canvas.drawPath(fanPillarPath, paint);
            // curRotate is a fraction of a full turn, so it is scaled by 360 to get degrees.
            canvas.rotate(curRotate * 360);

            // Each frame adds 0.001 × windSpeed turns and wraps to 0 after a full turn. Level 0
            // gives windSpeed 0.85, so 0.00085 turns, about 0.3°, per frame; before setData,
            // windSpeed is 0 and the fan stays still.
            curRotate += 0.001f * windSpeed;
            if (curRotate > 1) {
                curRotate = 0;
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(fanPath, paint);
            // The same blade path is drawn three times, 120° apart.
            canvas.rotate(120);
            canvas.drawPath(fanPath, paint);
            canvas.rotate(120);
            canvas.drawPath(fanPath, paint);

            // Restores the canvas before the icons so they are placed from the untransformed
            // origin.
            canvas.restoreToCount(count);
            drawSunAndMoon(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A next frame is posted only when the view's global visible rectangle is not empty.
        getGlobalVisibleRect(visibleRect);
        if(!visibleRect.isEmpty()){
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Reused on every frame instead of allocating a new Rect.
     */
    private Rect visibleRect = new Rect();

    private void drawSunAndMoon(Canvas canvas) {
        paint.getTextSize();
        try {
            paint.setColor(0xfffbb860);
            // Times are parsed as "H:mm" into seconds since midnight, so "06:30" gives 6×3600 +
            // 30×60 = 23400. A null or malformed string throws and is caught below, so the sun is
            // simply not drawn.
            String[] split = sunrise.split(":");
            int sunriseTime = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + 0;
            String[] split1 = sunset.split(":");
            int sunsetTime = Integer.valueOf(split1[0]) * 60 * 60 + Integer.valueOf(split1[1]) * 60 + 0;
            Calendar calendar = Calendar.getInstance();
            int curHour = calendar.get(Calendar.HOUR_OF_DAY);
            int isCurrTime = curHour * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
            // The sun icon is drawn only between sunrise and sunset, both ends included.
            if (isCurrTime >= sunriseTime && isCurrTime <= sunsetTime) {
                canvas.save();
                canvas.translate(width / 2f, sunArcRadius + marginTop);
                // With sunrise 06:00, sunset 18:00 and the time 12:00, the percent is 0.5. That
                // gives 15 + 0.5×150 = 90°, the top of the arc.
                sunPercent = (isCurrTime - sunriseTime) * 1f / (sunsetTime - sunriseTime);
                float angleDirDeg;
                // While sunCurPercent lags the real percent, the icon is drawn at the lagged
                // position. The lag advances by 0.01 at most once per ANIM_SMOOTH ms, so the sweep
                // takes up to about 100 steps.
                if (sunCurPercent < sunPercent) {
                    long time = System.currentTimeMillis();

                    angleDirDeg = offsetDegree + sunCurPercent * 150;
                    if (time - lastDrawSunTime > ANIM_SMOOTH) {
                        sunCurPercent += 0.01;
                        lastDrawSunTime = time;
                    }
                } else {
                    angleDirDeg = offsetDegree + sunPercent * 150;

                }
                canvas.rotate(angleDirDeg);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(1.333f * density);
                // Moves out by the radius along the rotated axis, then undoes the rotation so the
                // bitmap stays upright and centred on that arc point.
                canvas.translate(-sunArcRadius, 0);
                canvas.rotate(-angleDirDeg);
                canvas.drawBitmap(sunIcon, -sunIcon.getWidth() / 2f, -sunIcon.getHeight() / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            paint.setColor(0xfffbb860);
            // Uses the same seconds-since-midnight form. A set hour below the rise hour is moved
            // to the next day, so a rise at 20:00 and a set at 06:00 become 20h and 30h.
            String[] split = moonrise.split(":");
            int riseHour = Integer.valueOf(split[0]);
            int sunriseTime = riseHour * 60 * 60 + Integer.valueOf(split[1]) * 60 + 0;
            String[] split1 = moonset.split(":");
            int setHour = Integer.valueOf(split1[0]);
            // a moonset hour before the moonrise hour belongs to the next day
            if (setHour < riseHour) {
                setHour += 24;
            }
            int sunsetTime = setHour * 60 * 60 + Integer.valueOf(split1[1]) * 60 + 0;
            Calendar calendar = Calendar.getInstance();
            int curHour = calendar.get(Calendar.HOUR_OF_DAY);
            // Hour 0 counts as 24, so 00:30 becomes 24.5h and falls after a 20:00 moonrise without
            // the next-day shift below.
            if (curHour == 0) {
                curHour = 24;
            }
            int curMin = calendar.get(Calendar.MINUTE);
            int isCurrTime = curHour * 60 * 60 + curMin * 60 + calendar.get(Calendar.SECOND);
            // After midnight, a moonset on the next day needs the current time moved to that day too.
            if (setHour >= 24 && isCurrTime < sunriseTime) {
                isCurrTime += 24 * 60 * 60;
            }
            float angleDirDeg;
            if (isCurrTime >= sunriseTime && isCurrTime <= sunsetTime) {
                canvas.save();
                canvas.translate(width / 2f, sunArcRadius + marginTop);
                // The moon angle runs from 19° to 161°, which matches the inner arc drawn from
                // −161° over 142°. The lag animation works as it does for the sun.
                moonPercent = (isCurrTime - sunriseTime) * 1f / (sunsetTime - sunriseTime);
                if (moonCurPercent < moonPercent) {
                    long time = System.currentTimeMillis();
                    angleDirDeg = offsetDegree + 4 + moonCurPercent * 142;
                    if (time - lastDrawMoonTime > ANIM_SMOOTH) {
                        moonCurPercent += 0.01;
                        lastDrawMoonTime = time;
                    }
                } else {
                    angleDirDeg = offsetDegree + 4 + moonPercent * 142;

                }
                canvas.rotate(angleDirDeg);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(1.333f * density);
                canvas.translate(-moonArcRadius, 0);
                canvas.rotate(-angleDirDeg);
                canvas.drawBitmap(moonIcon, -moonIcon.getWidth() / 2f, -moonIcon.getHeight() / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFffffff);
        try {
            paint.setStrokeWidth(density);
            paint.setPathEffect(null);
            paint.setColor(Color.parseColor("#8E96A1"));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);

            // Labels are drawn with textPaint, whose alignment is left at its default, so the
            // changes to paint above do not affect them.
            float alineX = dp2px(14);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

            float pointHeight = (fontMetricsInt.bottom - fontMetricsInt.top);
            float alineYoffset = pointHeight;
            // The sun label baseline sits halfway between the horizon and the view bottom, raised
            // by one text-line height and lowered by 12dp.
            float alineY = (height + sunArcHeight + marginTop) / 2 - alineYoffset + dp2px(12);
            float measureTextSunSet;
            // Sun labels are skipped when either time is null or empty.
            if (TextUtils.isEmpty(sunrise) || TextUtils.isEmpty(sunset)) {

            } else {
                // Right-aligns the sunset label by measuring it and starting that far in from the
                // right margin.
                measureTextSunSet = textPaint.measureText("日落 " + sunset);
                textPaint.setColor(0xffffd646);
                String text = "日出 " + sunrise;
                canvas.drawText(text, alineX, alineY, textPaint);
                text = "日落 " + sunset;
                canvas.drawText(text, width - alineX - measureTextSunSet, alineY, textPaint);
            }
            if (TextUtils.isEmpty(moonrise) || TextUtils.isEmpty(moonset)) {

            } else {
                measureTextSunSet = textPaint.measureText("月落 " + moonset);
                textPaint.setColor(0xffffffff);
                String text = "月出 " + moonrise;
                // The moon row sits one text-line height plus 2dp below the sun row.
                canvas.drawText(text, alineX, alineY + alineYoffset + dp2px(2), textPaint);
                text = "月落 " + moonset;
                canvas.drawText(text, width - alineX - measureTextSunSet, alineY + alineYoffset + dp2px(2), textPaint);
            }
            // The phase text is centred with its bitmap above it and wenHaobmp just to its right.
            if (!TextUtils.isEmpty(xiang)) {
                canvas.drawBitmap(xiangBmp, width / 2f - xiangBmp.getWidth() / 2f, alineY - alineYoffset / 2 - dp2px(2), textPaint);
                measureTextSunSet = textPaint.measureText(xiang);
                canvas.drawText(xiang, width / 2f - measureTextSunSet / 2, alineY + alineYoffset + dp2px(2), textPaint);
                paintColor.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.DST));
                canvas.drawBitmap(wenHaobmp, width / 2f + measureTextSunSet / 2 + dp2px(2), alineY + alineYoffset / 2 + dp2px(2), paintColor);
                paintColor.setColorFilter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ignores the measure specs. Width is the screen width minus 20dp, and the radius is half of
     * that minus 15dp. With a width of 1000px and 15dp = 45px, the radius is 455 and sunArcHeight
     * is 455×(1−sin15°) ≈ 337; 48dp is added below for the labels.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = DensityUtil.getScreenWidth(getContext()) - dp2px(20);
        sunArcLeft = dp2px(15);
        sunArcRadius = width / 2f - sunArcLeft;
        sunArcHeight = (float) (sunArcRadius * (1 - Math.sin(Math.toRadians(offsetDegree))));
        setMeasuredDimension(width, (int) (sunArcHeight + marginTop + dp2px(48)));
    }

    private long lastDrawSunTime, lastDrawMoonTime;
    /**
     * Minimum gap, in milliseconds, between two 1% steps of the icon sweep.
     */
    private final long ANIM_SMOOTH = 5L;

    /**
     * Returns the baseline offset that vertically centres text on a y value. With top −30 and
     * bottom 8, the height is 38 and the result is −19 + 30 = 11.
     */
    public static float getTextPaintOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float height = fontMetrics.bottom - fontMetrics.top;
        return -height / 2f - fontMetrics.top;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Text size and fan proportions scale with h/14. A height of 560 gives 40px, so blades
        // have a base radius of 6px and the pillar is 120px tall.
        float pixWidth = h / 14f;
        try {
            paint.setTextSize(pixWidth);  //设置画笔文字大小
            sunPath.reset();
            // Relies on sunArcLeft, sunArcRadius and sunArcHeight from onMeasure. The box is
            // 2×sunArcRadius wide only when w equals the measured width.
            sunRectF.left = sunArcLeft;
            sunRectF.top = marginTop;
            sunRectF.right = width - sunRectF.left;
            sunRectF.bottom = sunRectF.top + sunArcRadius * 2;
            sunPath.addArc(sunRectF, -165, 150);

            // The moon box is inset 30dp on every side around the same centre, so its radius is
            // 30dp smaller. Its arc starts 4° in from each end of the sun arc.
            int offset = dp2px(30);
            moonPath.reset();
            moonArcRadius = sunArcRadius - offset;
            moonRectF.left = sunRectF.left + offset;
            moonRectF.top = sunRectF.top + offset;
            moonRectF.right = sunRectF.right - offset;
            moonRectF.bottom = sunRectF.bottom - offset;
            moonPath.addArc(moonRectF, -165 + 4, 142);
            //扇叶
            float fanWidth = pixWidth * 0.15f;
            float arcHeight = fanWidth * 1.6f;

            fanPath.reset();
            // Each blade is the lower half circle of radius fanWidth, centred arcHeight above the
            // hub. Two quadratic curves taper it to a tip 1.5×pixWidth further out.
            fanPath.addArc(new RectF(-fanWidth, -fanWidth - arcHeight, fanWidth, fanWidth - arcHeight), 0, 180f);
            fanPath.quadTo(-fanWidth * 1f, -pixWidth * 1.5f * 0.5f - arcHeight, 0, -pixWidth * 1.5f - arcHeight);
            fanPath.quadTo(fanWidth * 1f, -pixWidth * 1.5f * 0.5f - arcHeight, fanWidth, -arcHeight);
            fanPath.close();
            //扇柱
            fanPillarPath.reset();
            float bottomWidth = pixWidth * 0.187f;
            // The pillar is a triangle with its apex at the hub and its base, ±bottomWidth wide,
            // fanPillerHeight below.
            fanPillarPath.moveTo(0, 0);
            fanPillerHeight = pixWidth * 3f;
            fanPillarPath.lineTo(bottomWidth, fanPillerHeight);
            fanPillarPath.lineTo(-bottomWidth, fanPillerHeight);
            fanPillarPath.close();

            emptyRectF.set(0, sunArcHeight + marginTop, width, h -dp2px(4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RectF emptyRectF = new RectF();

    /**
     * Stores the strings that drawSunAndMoon parses as "H:mm" and sets the fan speed. Level 3
     * gives windSpeed 3.4. Exceptions here are caught and printed.
     */
    public void setData(String sunrise, String sunset, String moonrise, String moonset, int level, String xiang, String url) {
        try {
            this.sunrise = sunrise;
            this.sunset = sunset;
            this.moonrise = moonrise;
            this.moonset = moonset;
            this.xiang = xiang;
            this.url = url;
            windSpeed = (level + 1) * 0.85f;
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   private boolean isVisible = true;
    public void onPause() {
        isVisible = false;
    }

    /**
     * Unlike onResume, setting this to true does not post a frame, so drawing resumes only at the
     * next invalidation.
     */
    public void setVisible(boolean isVisible){
        this.isVisible = isVisible;
    }
    /**
     * Posts a frame because onDraw stops posting while the flag is false.
     */
    public void onResume() {
        isVisible = true;
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
