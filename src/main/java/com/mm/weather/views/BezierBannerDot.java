/*
 * Draws a row of page-indicator dots for a ViewPager, one per adapter page, and highlights the dot
 * of the selected page. attachToViewpager must run first: it registers this view as page listener
 * and reads the page count, which updateCount refreshes later. onPageSelected stores the index and
 * triggers onDraw, which lays the dots out centred through getCenterPointAt. When enabled and page
 * 0 is a located city page, that first dot is replaced by a white-tinted location icon.
 */
package com.mm.weather.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mm.aweather.R;

import adapter.ViewPagerAdapter;
import app.health.WeatherFragment;
import app.ads.DensityUtil;

public class BezierBannerDot extends View implements ViewPager.OnPageChangeListener {

    private int mSelectedColor;
    private int mUnSelectedColor;
    private Paint mCirclePaint;
    private Paint mCirclePaint2;
    private ViewPager mViewPager;
    private boolean mNeedLocationIconAtFirst = false;
    //dot的外边框
    private float mDotMargin = DensityUtil.dp2px(getContext(), 2);
    /**
     * Pixel default, replaced by the styled radius attribute when one is given.
     */
    private float mRadius = 30;
    private int mSelectedIndex = 0;
    private int count;
    private Paint mLocatedIconPaint;
    private Bitmap selectedBm;
    private Bitmap unselectedBm;

    public BezierBannerDot(Context context) {
        this(context, null);
    }

    /**
     * The dots are centred as a group inside the padded width, each taking 2*radius plus 2*margin.
     * Example: count 3, radius 30, margin 2 gives r = 192; with inner width 400, offsetLeft = 104,
     * so dot 0 sits at 136 and dot 1 at 200, the middle. The result is relative to the left
     * padding, which onDraw applies by translating the canvas.
     */
    private float getCenterPointAt(int at) {

        //整个dots形成的长度
        float r = count * mRadius * 2 + count * mDotMargin * 2;

        //贝塞尔控件左边的余量
        float offsetLeft = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2f - r / 2;

        //第at个dot的圆心点
        return offsetLeft + at * 2 * mRadius + mRadius + at * 2 * mDotMargin + mDotMargin;

    }

    /**
     * Each icon is decoded once and cached, and decoded again only if it was never loaded or has
     * been recycled.
     */
    private Bitmap getLocatedBitmap(boolean selected){

        if (selected){
            if (selectedBm == null || selectedBm.isRecycled()){
                selectedBm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_located);
                return selectedBm;
            }

            return selectedBm;
        }else{
            if (unselectedBm == null || unselectedBm.isRecycled()){
                unselectedBm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_located_unselected);
                return unselectedBm;
            }

            return unselectedBm;
        }

    }

    private void initPaint() {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(mSelectedColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);

        mCirclePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint2.setColor(mUnSelectedColor);
        mCirclePaint2.setStyle(Paint.Style.FILL);
        mCirclePaint2.setAntiAlias(true);
        mCirclePaint2.setDither(true);

        mLocatedIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps the icon's alpha but paints every opaque pixel white.
        mLocatedIconPaint.setColorFilter(new PorterDuffColorFilter(
                0xffffffff, PorterDuff.Mode.SRC_IN));
    }


    /**
     * The numbers are positions in the generated R.styleable.BezierBannerDot array, so they must
     * match its attribute order. Defaults are opaque white when selected, grey when not, and the
     * current radius.
     */
    private void initattrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BezierBannerDot);

        mSelectedColor = ta.getColor(0, 0xffffffff);
        mUnSelectedColor = ta.getColor(2, 0xffaaaaaa);
        mRadius = ta.getDimension(1, mRadius);

        ta.recycle();
    }

    public BezierBannerDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierBannerDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initattrs(attrs);
        // Must follow initattrs so the paints pick up the styled colours.
        initPaint();
    }

    /**
     * The pager needs its adapter set first; a null adapter throws inside the try, leaving count
     * unchanged, although this view is already registered as listener.
     */
    public void attachToViewpager(ViewPager pager) {
        try {
            mViewPager = pager;
            mViewPager.addOnPageChangeListener(this);

            PagerAdapter adapter = pager.getAdapter();

            count = adapter.getCount();

            invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isNeedLocationIconAtFirst() {
        return mNeedLocationIconAtFirst;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a single page, no pager, or a count of 0, nothing is drawn.
        if (count != 1 && mViewPager != null) {
            final int count = this.count;
            boolean firstIsLocated = false;

            if (isNeedLocationIconAtFirst()){
                ViewPagerAdapter adapter = (ViewPagerAdapter) mViewPager.getAdapter();
                if(adapter != null && adapter.getCount() > 0){

                    // Assumes the adapter's page 0 is a CityPage; its code ending in "located"
                    // marks the current-location city.
                    WeatherFragment.CityPage cp = (WeatherFragment.CityPage) adapter.getView(0);
                    if (cp.code != null && cp.code.endsWith("located")){
                        firstIsLocated = true;
                    }

                }
            }

            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            for (int i = 0; i < count; i++) {
                //第i个dot的圆心点
                float cx = getCenterPointAt(i);
                if (firstIsLocated && i == 0){

                    Bitmap bm = getLocatedBitmap(i == mSelectedIndex);

                    // The icon is centred on the dot's centre point, both horizontally and within
                    // the padded height.
                    canvas.drawBitmap(bm,
                            cx - bm.getWidth() / 2.0f
                            ,
                            (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f - bm.getHeight() / 2.0f
                            ,
                            mLocatedIconPaint);
                }else{
                    canvas.drawCircle(cx
                            ,
                            (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                            ,
                            mRadius
                            ,
                            i == mSelectedIndex ? mCirclePaint : mCirclePaint2);
                }

            }

            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //高最多是这么多
        int heightMax = (int) (mRadius * 3 + getPaddingTop() + getPaddingBottom());

        // Only AT_MOST is capped; EXACTLY and UNSPECIFIED keep the spec size, and the width always
        // takes the spec size.
        if (modeHeight == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightMax);
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The stored index is compared against each dot in onDraw to choose the selected paint or
        // icon.
        mSelectedIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setNeedLocationIconAtFirst(boolean mNeedLocationIconAtFirst) {
        this.mNeedLocationIconAtFirst = mNeedLocationIconAtFirst;
    }

    /**
     * Call after the adapter's page count changes; before attachToViewpager, mViewPager is null
     * and the exception is caught and printed.
     */
    public void updateCount() {
        try {
            PagerAdapter adapter = mViewPager.getAdapter();
            count = adapter.getCount();

            invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
