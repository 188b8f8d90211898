/*
 * Exposes two methods to page JavaScript. One hands a requested reward ad type to the listener;
 * the other caches a string until the end of the local day and announces it with a QianEvent on
 * the EventBus.
 */
package app.ads;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.mm.weather.event.QianEvent;

import app.util.FileCache;
import com.mm.weather.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public  class JsBridge {

    public FragmentActivity activity;
    public RewardedVideoListener rewardedVideoListener;
    public JsBridge(FragmentActivity activity, RewardedVideoListener rewardedVideoListener) {
        this.activity = activity;
        this.rewardedVideoListener = rewardedVideoListener;
    }
    public interface RewardedVideoListener {
        void onRewardedVideoRequested(String adType);
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, so the listener is invoked
     * off the UI thread.
     */
    @JavascriptInterface
    public void loadRewardedVideoAd(String adType) {
       if(rewardedVideoListener!=null){
           rewardedVideoListener.onRewardedVideoRequested(adType);
       }
    }
    @JavascriptInterface
    public void qianData(String data){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String dateTime = sdf.format(new Date());
            String[] timeParts = dateTime.split(":");
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int second = Integer.parseInt(timeParts[2]);
            int totalSecondsOfDay = 24 * 60 * 60;
            // Example: at 18:30:00, 66600 seconds have passed, leaving 86400 - 66600 = 19800
            // seconds until midnight as the cache lifetime.
            int totalSecondsPassed = hour * 60 * 60 + minute * 60 + second;
            // 缓存至当天结束
            int remainingSeconds = totalSecondsOfDay - totalSecondsPassed;
            FileCache.getDefault(AppContext.getContext()).putWithExpiry("qianData",data,remainingSeconds);
            // Posted only after the cache write; any exception before this point is printed and
            // the event is skipped.
            EventBus.getDefault().post(new QianEvent(data));
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }


}
