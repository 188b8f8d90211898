package com.mm.weather.views;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ads.DownloadHelper;

/** Offers a newer version found by UpdateChecker; "update" downloads its APK through DownloadHelper. */
public final class UpdateOfferDialog {
    private UpdateOfferDialog() {
    }

    public static AlertDialog show(final Activity activity, final String downUrl, String version, String content,
                                   boolean mustUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(content)
                .setCancelable(!mustUpdate)
                .setPositiveButton("立即更新", (dialog, which) -> DownloadHelper.downloadFileIfMounted(activity, downUrl,
                        null, "application/vnd.android.package-archive"));
        // A required update offers no way to put it off.
        if (!mustUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        return builder.show();
    }
}
