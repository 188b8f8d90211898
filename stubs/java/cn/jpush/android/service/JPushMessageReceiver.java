// Stand-in for the JPush callback receiver base cn.jpush.android.service.JPushMessageReceiver.
// There is no push server here: the app's subclass is a plain BroadcastReceiver, and onReceive
// turns each broadcast below into the matching callback (all callbacks default to doing nothing).
// The app's manifest entry for its subclass must list these actions; a test or tool may also send
// the intent straight to the receiver class.
//
// Broadcast dispatch contract (action -> callback; extras):
//   cn.jpush.android.intent.NOTIFICATION_RECEIVED  -> onNotifyMessageArrived(ctx, NotificationMessage)
//   cn.jpush.android.intent.NOTIFICATION_OPENED    -> onNotifyMessageOpened(ctx, NotificationMessage)
//   cn.jpush.android.intent.NOTIFICATION_DISMISSED -> onNotifyMessageDismiss(ctx, NotificationMessage)
//       NotificationMessage from: "cn.jpush.android.MSG_ID" (String) -> msgId,
//       "cn.jpush.android.NOTIFICATION_CONTENT_TITLE" (String) -> notificationTitle,
//       "cn.jpush.android.ALERT" (String) -> notificationContent,
//       "cn.jpush.android.EXTRA" (String, JSON object text) -> notificationExtras
//   cn.jpush.android.intent.MESSAGE_RECEIVED -> onMessage(ctx, CustomMessage);
//       "cn.jpush.android.MESSAGE" (String) -> message
//   cn.jpush.android.intent.REGISTRATION -> onRegister(ctx, "cn.jpush.android.REGISTRATION_ID" String)
//   cn.jpush.android.intent.CONNECTION   -> onConnected(ctx, "cn.jpush.android.CONNECTION_CHANGE" boolean)
//   cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION -> onMultiActionClicked(ctx, the intent itself;
//       the button is named by "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA" (String))
//   cn.jpush.android.intent.NOTIFICATION_SETTINGS_CHECK -> onNotificationSettingsCheck(ctx,
//       "cn.jpush.android.IS_ON" boolean, "cn.jpush.android.SOURCE" int)
//   cn.jpush.android.intent.COMMAND_RESULT -> onCommandResult(ctx, CmdMessage);
//       "cn.jpush.android.CMD" (int) -> cmd, "cn.jpush.android.ERROR_CODE" (int) -> errorCode,
//       "cn.jpush.android.CMD_MSG" (String) -> msg
//   cn.jpush.android.intent.TAG_OPERATOR_RESULT           -> onTagOperatorResult(ctx, JPushMessage)
//   cn.jpush.android.intent.CHECK_TAG_OPERATOR_RESULT     -> onCheckTagOperatorResult(ctx, JPushMessage)
//   cn.jpush.android.intent.ALIAS_OPERATOR_RESULT         -> onAliasOperatorResult(ctx, JPushMessage)
//   cn.jpush.android.intent.MOBILE_NUMBER_OPERATOR_RESULT -> onMobileNumberOperatorResult(ctx, JPushMessage)
//       JPushMessage from: "cn.jpush.android.SEQUENCE" (int), "cn.jpush.android.ERROR_CODE" (int),
//       "cn.jpush.android.ALIAS" (String), "cn.jpush.android.TAGS" (String[]),
//       "cn.jpush.android.CHECK_TAG" (String), "cn.jpush.android.TAG_CHECK_STATE" (boolean),
//       "cn.jpush.android.MOBILE_NUMBER" (String)
// Any other action (or a null intent) is ignored. Missing extras give null / 0 / false.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_PREFIX = "cn.jpush.android.intent.";
    private static final String EXTRA_PREFIX = "cn.jpush.android.";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null || !intent.getAction().startsWith(ACTION_PREFIX)) {
            return;
        }
        switch (intent.getAction().substring(ACTION_PREFIX.length())) {
            case "NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "MESSAGE_RECEIVED": {
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra(EXTRA_PREFIX + "MESSAGE");
                onMessage(context, message);
                break;
            }
            case "REGISTRATION":
                onRegister(context, intent.getStringExtra(EXTRA_PREFIX + "REGISTRATION_ID"));
                break;
            case "CONNECTION":
                onConnected(context, intent.getBooleanExtra(EXTRA_PREFIX + "CONNECTION_CHANGE", false));
                break;
            case "NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case "NOTIFICATION_SETTINGS_CHECK":
                onNotificationSettingsCheck(context, intent.getBooleanExtra(EXTRA_PREFIX + "IS_ON", false),
                        intent.getIntExtra(EXTRA_PREFIX + "SOURCE", 0));
                break;
            case "COMMAND_RESULT": {
                CmdMessage message = new CmdMessage();
                message.cmd = intent.getIntExtra(EXTRA_PREFIX + "CMD", 0);
                message.errorCode = intent.getIntExtra(EXTRA_PREFIX + "ERROR_CODE", 0);
                message.msg = intent.getStringExtra(EXTRA_PREFIX + "CMD_MSG");
                onCommandResult(context, message);
                break;
            }
            case "TAG_OPERATOR_RESULT":
                onTagOperatorResult(context, operationResult(intent));
                break;
            case "CHECK_TAG_OPERATOR_RESULT":
                onCheckTagOperatorResult(context, operationResult(intent));
                break;
            case "ALIAS_OPERATOR_RESULT":
                onAliasOperatorResult(context, operationResult(intent));
                break;
            case "MOBILE_NUMBER_OPERATOR_RESULT":
                onMobileNumberOperatorResult(context, operationResult(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_PREFIX + "MSG_ID");
        message.notificationTitle = intent.getStringExtra(EXTRA_PREFIX + "NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra(EXTRA_PREFIX + "ALERT");
        message.notificationExtras = intent.getStringExtra(EXTRA_PREFIX + "EXTRA");
        return message;
    }

    private static JPushMessage operationResult(Intent intent) {
        String[] tags = intent.getStringArrayExtra(EXTRA_PREFIX + "TAGS");
        Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        return new JPushMessage(
                intent.getIntExtra(EXTRA_PREFIX + "SEQUENCE", 0),
                intent.getIntExtra(EXTRA_PREFIX + "ERROR_CODE", 0),
                intent.getStringExtra(EXTRA_PREFIX + "ALIAS"),
                tagSet,
                intent.getStringExtra(EXTRA_PREFIX + "CHECK_TAG"),
                intent.getBooleanExtra(EXTRA_PREFIX + "TAG_CHECK_STATE", false),
                intent.getStringExtra(EXTRA_PREFIX + "MOBILE_NUMBER"));
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
