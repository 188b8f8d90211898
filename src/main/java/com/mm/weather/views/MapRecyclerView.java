/*
 * A RecyclerView that hands vertical drags to an OnMoveCallback, for example so a surrounding
 * panel can follow the finger. onInterceptTouchEvent records the y of each ACTION_DOWN, and the
 * touch listener reports each move as an offset from that point. The scroll listener tracks
 * whether the list sits at its top. When mCanScorll is false, every touch is consumed and moves
 * are reported, so the list itself never scrolls. When it is true, only downward drags while at
 * the top are diverted, and the rest scroll normally.
 */
package com.mm.weather.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MapRecyclerView extends RecyclerView {

    /**
     * Starts true, so before any onScrolled call a downward drag is treated as being at the top.
     */
    private boolean listViewIsOntop = true;
    private float previousY;
    private OnMoveCallback mOnMoveCallback;
    private boolean mCanScorll = false;

    public MapRecyclerView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public MapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float currY = event.getY();
                    // previousY changes only on ACTION_DOWN, so dy is the total distance since the
                    // press. For example, down at y=100 then moves to 130 and 150 report 30 and
                    // then 50.
                    float dy = currY - previousY;
                    if (!mCanScorll) {
                        if (mOnMoveCallback != null) {
                            mOnMoveCallback.onMove(dy);
                        }
                    } else if (listViewIsOntop && dy > 0) {
                        if (mOnMoveCallback != null) {
                            mOnMoveCallback.onMove(dy);
                        }
                        // Consuming the event here stops the list from also trying to scroll while
                        // the callback moves.
                        return true;
                    }
                    break;
            }
            // true swallows every event while scrolling is disabled; false lets RecyclerView
            // handle it.
            return !mCanScorll;
        });

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the scrolled pixel offset, not an item position; 0 means the list is at
                // its top.
                int currentVisibleItemPosition = computeVerticalScrollOffset();
                // When range equals extent the content fits without scrolling, and the flag is set
                // false, so downward drags are not diverted.
                if (computeVerticalScrollRange() - computeVerticalScrollExtent() != 0) {
                    if (currentVisibleItemPosition <= 0) {
                        listViewIsOntop = true;
                    } else {
                        listViewIsOntop = false;
                    }
                } else {
                    listViewIsOntop = false;
                }

            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                previousY = e.getY();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setCanScorll(boolean canScorll) {
        mCanScorll = canScorll;
    }

    public void setOnMoveCallback(OnMoveCallback onMoveCallback) {
        mOnMoveCallback = onMoveCallback;
    }

    public interface OnMoveCallback {
        void onMove(float dy);
    }
}
