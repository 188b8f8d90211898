// Stand-in for pager2banner's IndicatorView (com.to.aboomy.pager2banner, not on Maven Central):
// a row of dots, one per banner page, the current one in the selector colour. Sizes are in dp;
// ratio stretches a dot into a pill (width = radius * 2 * ratio).
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private float radius;
    private float ratio = 1f;
    private float spacing;
    private int style;
    private int pageCount;
    private int currentPosition;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(3.5f);
        spacing = dp(10f);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorRadius(float radiusDp) {
        radius = dp(radiusDp);
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacingDp) {
        spacing = dp(spacingDp);
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    void setPageCount(int count) {
        pageCount = count;
        requestLayout();
        invalidate();
    }

    void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    private float dotWidth() {
        return radius * 2 * Math.max(ratio, 1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageCount == 0 ? 0
                : (int) Math.ceil(pageCount * dotWidth() + (pageCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPosition ? selectorColor : indicatorColor);
            rect.set(left, top, left + dotWidth(), top + radius * 2);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += dotWidth() + spacing;
        }
    }
}
