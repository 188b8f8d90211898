/*
 * Receives push-SDK callbacks and turns a few of them into app actions. Custom messages and
 * registration are re-sent as broadcasts. Tag, alias and mobile-number results go to the shared
 * PushResultHandler before the SDK default runs. A tapped notification opens the app with its
 * payload wrapped in a PushBean, and most other callbacks only log.
 */
package com.mm.weather.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.bean.PushBean;

import lib.shared.feature.push.PushResultHandler;
import app.ads.ChineseCalendarUtils;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("mmb", "[onMessage] " + customMessage);
        // Any receiver registered for this action gets the message text under the extra "msg"; the
        // message's other fields are not forwarded.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage customMessage) {
        Log.e("mmb", "[onCommandResult] " + customMessage);
    }

    /**
     * Arrival of a notification is ignored here; only onNotifyMessageOpened acts on notifications.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage customMessage) {
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage customMessage) {
        Log.e("mmb", "[onNotifyMessageDismiss] " + customMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e("mmb", "[onRegister] " + s);
        // The broadcast carries no extras; the registration ID s is only logged.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("mmb", "[onConnected] " + b);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("mmb", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's extra string selects the branch below; a missing extra logs and returns.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.e("mmb", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known value, and any unknown one, only logs; no button triggers further work here.
        if (nActionExtra.equals("my_extra1")) {
            Log.e("mmb", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("mmb", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("mmb", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("mmb", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("mmb", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {

        // The shared handler sees each result before the SDK's own handling in super runs; the
        // check-tag, alias and mobile-number callbacks below keep the same order.
        PushResultHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        Log.e("mmb", "[onTagOperatorResult------> " + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            // These start as empty strings, and optString also yields "" for a missing key, so
            // PushBean gets "" rather than null for url, activity or tag.
            String url = "", activity = "", tag = "";
            String notificationExtras = message.notificationExtras;
            if (!TextUtils.isEmpty(notificationExtras)) {
                // For extras {"go_url":"x","tag":"t"}, url becomes "x", tag becomes "t" and
                // activity stays "".
                JSONObject jsonObject = new JSONObject(notificationExtras);
                url = jsonObject.optString("go_url");
                activity = jsonObject.optString("go_activity");
                tag = jsonObject.optString("tag");
            }
            Log.e("OOO", "打开了通知openUrl(url)---->" + url);
            Log.e("OOO", "打开了通知openUrl(activity)---->" + activity);
            Intent intent;
            // Otherwise the launch goes through SplashActivity, which receives the same extra.
            if(ChineseCalendarUtils.isActivityRunning(MainActivity.class)) {//若是主Activity已启动，则不重启主页
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, SplashActivity.class);
            }
            // Android requires this flag when starting an activity from a non-Activity context
            // such as this receiver's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The payload travels under "message_body" and combines the SDK's message ID, title
            // and content with the three values parsed above.
            PushBean push = new PushBean(message.msgId, message.notificationTitle, message.notificationContent, url, activity, tag);
            intent.putExtra("message_body", push);

            // Any failure, including malformed extras JSON, is logged, and then the tap opens
            // nothing.
            context.startActivity(intent);
        } catch (Throwable e) {
            Log.e("mmb", "[onNotifyMessageOpened] failed to open notification", e);
        }
    }
}
