/*
 * Sets the colours and system UI flags of an activity's status bar and navigation bar.
 * applyStatusBarStyle draws a solid colour behind the status bar and picks light or stable flags.
 * It forces a white navigation bar and stops the root content view from fitting system windows.
 * setStatusBarColor is its non-fullscreen case without light icons. setTransparentStatusBar lays
 * content out behind a transparent status bar.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

/**
 * 状态栏 修改状态栏颜色
 */

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        applyStatusBarStyle(activity, statusColor, false, false);
    }

    /**
     * setSystemUiVisibility replaces all flags instead of adding to them, so each branch sets the
     * full set. useIcon only matters with isFullscreen.
     */
    public static void applyStatusBarStyle(Activity mActivity, int statusColor, boolean useIcon, boolean isFullscreen) {
        int SDK_INT = Build.VERSION.SDK_INT;
        Window window = mActivity.getWindow();
        //取消设置Window半透明的Flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusColor);

        if (isFullscreen) {
            // With useIcon, the status bar gets dark icons for light colours; otherwise only the
            // stable layout flag is set. Both versions let content extend under the status bar.
            window.getDecorView().setSystemUiVisibility((useIcon ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            if (SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the navigation bar icons turn dark to suit the white bar set below.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        window.setNavigationBarColor(0xffffffff);
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View childView = mContentView.getChildAt(0);
        if (childView != null) {
            // Clearing fitsSystemWindows on the first child of the content frame and requesting
            // insets again stops that view from padding itself for the system bars.
            ViewCompat.setFitsSystemWindows(childView, false);
            ViewCompat.requestApplyInsets(childView);
        }
    }

    @TargetApi(19)
    public static void setTransparentStatusBar(Activity mActivity) {
        // Unlike applyStatusBarStyle, this leaves the navigation bar and the root view's window
        // fitting unchanged.
        Window window = mActivity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏为透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
