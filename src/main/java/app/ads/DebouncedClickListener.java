/*
 * Forwards a click to onDebouncedClick only when 1000 ms have passed since the last accepted one;
 * lastClickTime is static, so all instances share that window.
 */
package app.ads;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    /**
     * 需要子类实现的防抖处理方法
     */
    public abstract void onDebouncedClick(View v);
}
