// Stand-in for the JPush wake receiver base cn.jpush.android.service.WakedResultReceiver.
// Dispatch contract: action "cn.jpush.android.intent.WAKED" with int extra
// "cn.jpush.android.WAKE_TYPE" calls onWake(context, wakeType); other intents are ignored.
// The app's manifest entry for its subclass must list that action.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    private static final String ACTION_WAKED = "cn.jpush.android.intent.WAKED";
    private static final String EXTRA_WAKE_TYPE = "cn.jpush.android.WAKE_TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_WAKED.equals(intent.getAction())) {
            onWake(context, intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
        }
    }

    public void onWake(Context context, int wakeType) {
    }
}
