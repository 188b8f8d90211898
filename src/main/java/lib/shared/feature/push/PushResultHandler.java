package lib.shared.feature.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import app.util.Logger;

/**
 * Receives the results of the push SDK's tag, alias and mobile-number operations (forwarded by
 * PushMessageReceiver) and logs each with its sequence and error code (0 = done).
 */
public class PushResultHandler {
    private static final PushResultHandler INSTANCE = new PushResultHandler();

    public static PushResultHandler getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Logger.log("push", "tags " + result(message) + " " + message.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Logger.log("push", "check tag " + result(message) + " " + message.getCheckTag() + "=" + message.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Logger.log("push", "alias " + result(message) + " " + message.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Logger.log("push", "mobile number " + result(message) + " " + message.getMobileNumber());
    }

    private static String result(JPushMessage message) {
        return "#" + message.getSequence() + (message.getErrorCode() == 0 ? " done" : " failed " + message.getErrorCode());
    }
}
