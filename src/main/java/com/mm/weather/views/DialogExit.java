/*
 * Exit confirmation dialog that starts loading a native feed ad as soon as it is constructed, then
 * renders that ad into its container on show if one has arrived. The layout is inflated in
 * onCreate, which runs on load() or on the first show(), so show looks up the container only after
 * super.show(). Both buttons dismiss, call destroyAD, and forward the clicked view to the caller's
 * single listener, which can tell them apart by id.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.mm.aweather.R;

import java.util.List;

import app.util.ScreenUtils;
import app.ads.NativeAdLoader;

public class DialogExit extends Dialog {

    private Activity context;
    private View view;
    private View.OnClickListener mOnClickListener;
    private int mDialogWidth;
    private NativeAdLoader groMoreNativeAd;
    private FrameLayout mFeedContainer;

    public DialogExit(Activity context, View.OnClickListener onClickListener) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.mOnClickListener = onClickListener;
        groMoreNativeAd = new NativeAdLoader("YOUR_AD_UNIT_ID");
        groMoreNativeAd.loadAd(context, null, new NativeAdLoader.NativeAdLoadCallback() {
            @Override
            public void onError(String msg) {
                LogUtils.e("GM","load feed ad error : " + msg);

            }

            @Override
            public void onAdLoaded(List<? extends TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    LogUtils.e("GM","on FeedAdLoaded: ad is null!");
                    return;
                }

                LogUtils.e("GM", "on FeedAdLoaded  " + "onAdLoaded");
            }
        });
    }


    /**
     * Ready only when the loader exists and holds a feed ad.
     */
    public boolean isAdReady() {
        if (null == groMoreNativeAd ||
                null == groMoreNativeAd.getFeedAd()) {
            return false;
        }
        return true;
    }


    public void load() {
        // Builds the dialog ahead of time: create() runs onCreate and inflates the view without
        // showing it.
        super.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width scales a 309-wide design on a 375-wide screen: a 1080px screen gives 1080 * 309 /
        // 375 = 889px after integer division.
        mDialogWidth = ScreenUtils.screenWidth(context) * 309 / 375;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);
        setCancelable(false);

        // Both buttons share this sequence; the caller receives the clicked view and can branch on
        // its id.
        view.findViewById(R.id.exit_tv).setOnClickListener(v -> {
            dismiss();
            destroyAD();
            mOnClickListener.onClick(v);
        });

        view.findViewById(R.id.not_exit_tv).setOnClickListener(v -> {
            dismiss();
            destroyAD();
            mOnClickListener.onClick(v);
        });

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Fixed width with wrapped height, so the dialog's height follows its content, including
        // the ad container.
        lp.width = mDialogWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public void destroyAD() {
    }

    @Override
    public void show() {
        super.show();
        // Looked up after super.show because view is null until onCreate has run.
        mFeedContainer = (FrameLayout) view.findViewById(R.id.ad_container2);
        // Only a loaded feed ad is rendered; without one (no fill) the dialog shows without it.
        if (isAdReady()) {
            mFeedContainer.setVisibility(View.VISIBLE);
            groMoreNativeAd.renderAd(groMoreNativeAd.getFeedAd(), context, mFeedContainer);
        }
    }


}
