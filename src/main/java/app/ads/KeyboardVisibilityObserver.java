/*
 * Reports the soft keyboard opening or closing by watching the height of the window's visible
 * frame on each global layout pass. The constructor installs the layout listener on the activity's
 * decor view. setListener can be called at any time, and events before that are dropped. The first
 * measured height becomes the baseline. Later jumps of more than 200 px are reported with their
 * size and become the new baseline.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘显示、隐藏的监听类
 */
public class KeyboardVisibilityObserver {
    /**
     * Decor view whose visible display frame is measured.
     */
    public View decorView;
    public KeyboardListener listener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Visible height at the last reported change. 0 means not yet measured.
     */
    public int previousHeight;

    public KeyboardVisibilityObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getDecorView(KeyboardVisibilityObserver.this).getWindowVisibleDisplayFrame(r);
                int h = r.height();
                System.out.println("" + h);
                if (previousHeight == 0) {
                    previousHeight = h;
                    return;
                }
                // Changes of 200 px or less are ignored and leave the baseline untouched, so small
                // shifts are measured against the old height.
                if (previousHeight == h) return;

                // The frame shrank. For example, 1920 to 1100 reports onKeyboardOpened(820).
                if (previousHeight - h > 200) {
                    if (getListener(KeyboardVisibilityObserver.this) != null)
                        getListener(KeyboardVisibilityObserver.this).onKeyboardOpened(previousHeight - h);
                    previousHeight = h;
                    return;
                }

                // The frame grew by more than 200 px; the growth is reported as the closed offset.
                if (h - previousHeight > 200) {
                    if (getListener(KeyboardVisibilityObserver.this) != null)
                        getListener(KeyboardVisibilityObserver.this).onKeyboardClosed(h - previousHeight);
                    previousHeight = h;
                }

            }

        };
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    public static View getDecorView(KeyboardVisibilityObserver observer) {
        return observer.decorView;
    }

    public static KeyboardListener getListener(KeyboardVisibilityObserver observer) {
        return observer.listener;
    }

    public void setListener(KeyboardListener listener) {
        this.assignListener(listener);
    }

    public final void assignListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {

        void onKeyboardClosed(int offset);

        void onKeyboardOpened(int offset);
    }
}
