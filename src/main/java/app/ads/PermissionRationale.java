/*
 * Wraps each XXPermissions request so that a popup explaining the request appears at the top of
 * the screen while the system dialog is up. launchPermissionRequest always starts the request
 * through PermissionFragment. In portrait, and when no special permission is still missing, it
 * schedules the popup 300 ms later on the main thread. finishPermissionRequest clears the
 * requested flag and dismisses the popup. A request that ends within the delay therefore never
 * shows it. Grant and denial results pass straight to the caller's callback.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.aweather.R;

import java.util.List;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

public final class PermissionRationale implements IPermissionInterceptor {

    /**
     * Text placed in the popup each time it is shown.
     */
    public String message;

    /**
     * Created on first show and reused for later requests with this instance.
     */
    public PopupWindow popupWindow;
    /**
     * Shared by all instances; used only to delay the popup.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from launch until finish; the delayed task checks it so the popup does not appear after
     * the request has ended.
     */
    public boolean requested;
    public PermissionRationale(String message) {
        this.message = message;
    }

    private void showDescriptionIfNeeded(Activity activity, final ViewGroup decorView) {
        if (!requested) {
            return;
        }
        // The activity may have closed during the 300 ms delay, and showing a window on it would
        // then fail.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showPopup(activity, decorView, message);
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        requested = true;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // 只在竖屏且没有一个权限满足下面的条件时才显示说明
        boolean showGuide = portrait;
        for (String permission : permissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                // MANAGE_EXTERNAL_STORAGE is skipped below API 30, so on those versions it does
                // not block the popup.
                if (Build.VERSION.SDK_INT < 30 && TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission)) {
                    continue;
                }
                // Any other special, ungranted permission cancels the popup for the whole request.
                showGuide = false;
                break;
            }
        }
        // The request goes out in every case; only the explanation popup depends on showGuide.
        PermissionFragment.launch(activity, permissions, this, callback);
        if (!showGuide) {
            return;
        }

        mainHandler.postDelayed(() -> showDescriptionIfNeeded(activity, decorView), 300);
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> permissions, List<String> succeedPermissions, boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(succeedPermissions, all);
        }
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> permissions, boolean never, OnPermissionCallback callback) {
        // Cleared before dismissing, so a delayed show still queued sees the request as over.
        requested = false;
        dismissPopup();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> permissions, List<String> failedPermissions, boolean never, OnPermissionCallback callback) {
        if (callback == null) return;
        callback.onDenied(failedPermissions, never);

    }

    public final void dismissPopup() {
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    public final void showPopup(Activity activity, ViewGroup container, String message) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, container, false);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }
        TextView messageView = popupWindow.getContentView().findViewById(R.id.tv_permission_description_message);
        messageView.setText(message);
        // Anchored to the decor view at the top of the screen with no offset; the width fills the
        // screen.
        popupWindow.showAtLocation(container, Gravity.TOP, 0, 0);
    }

}
