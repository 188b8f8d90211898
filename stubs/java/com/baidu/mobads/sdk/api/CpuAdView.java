// Stand-in for the Baidu content-feed (CPU) view com.baidu.mobads.sdk.api.CpuAdView.
// It is an empty view: requestData() answers on the main looper through loadDataError("no ad")
// (as the real SDK does when nothing can be loaded); nothing is reported after onDestroy().
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.Map;

public class CpuAdView extends RelativeLayout {

    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void loadDataError(String errorMsg);

        void onContentImpression(String impressionContentNums);

        void onContentClick();

        void onLpContentStatus(Map<String, Object> status);

        void onExitLp();
    }

    private final CpuAdViewInternalStatusListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
    }

    public void requestData() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.loadDataError("no ad");
                }
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
