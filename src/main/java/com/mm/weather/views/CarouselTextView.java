package com.mm.weather.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text that shows a list of texts in turn: each stays textStillTime ms, then the next one
 * slides in over animTime ms. A tap reports the index of the text shown.
 */
public class CarouselTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> texts = new ArrayList<>();
    private int index;
    private long stillTime = 3000;
    private long animTime = 300;
    private OnItemClickListener onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.size() < 2) {
                return;
            }
            index = (index + 1) % texts.size();
            setTranslationY(getHeight());
            setText(texts.get(index));
            animate().translationY(0).setDuration(animTime).start();
            handler.postDelayed(this, stillTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public CarouselTextView(Context context) {
        super(context);
    }

    public CarouselTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size in sp, padding in px and colour. */
    public void setText(float textSizeSp, int padding, int color) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setPadding(padding, padding, padding, padding);
        setTextColor(color);
        setSingleLine(true);
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long time) {
        animTime = time;
    }

    public void setTextList(List<String> list) {
        handler.removeCallbacks(next);
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        index = 0;
        setText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onItemClickListener != null && !texts.isEmpty()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onItemClickListener.onItemClick(index);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
