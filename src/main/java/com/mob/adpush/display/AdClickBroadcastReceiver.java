/*
 * Handles two ad-notification broadcasts, opened and dismissed, reading the serialized "msg" and
 * optional "adListener" extras from each. On open it passes msg to com.mob.adpush.impl.d.b().a and
 * then calls the listener's onClick with msg.a. On dismiss it calls onAdClose on
 * com.mob.adpush.impl.a.c().d() when that is not null, then the listener's onDissmiss. Any other
 * action, or a null intent, does nothing.
 */
package com.mob.adpush.display;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mob.adpush.AdListener;
import com.mob.tools.utils.ResHelper;

public class AdClickBroadcastReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      try {
         Bundle extras;
         com.mob.adpush.a msg;
         AdListener listener;
         if(intent != null && "com.mob.adpush.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            extras = intent.getExtras();
            msg = ResHelper.forceCast(extras.getSerializable("msg"), null);
            com.mob.adpush.impl.d.b().a(context, msg);
            listener = ResHelper.forceCast(extras.getSerializable("adListener"), null);
            if(listener != null) {
               listener.onClick(msg.a);
            }
         } else if(intent != null && "com.mob.adpush.intent.NOTIFICATION_DISMISS".equals(intent.getAction())) {
            extras = intent.getExtras();
            msg = ResHelper.forceCast(extras.getSerializable("msg"), null);
            if(com.mob.adpush.impl.a.c().d() != null) {
               com.mob.adpush.impl.a.c().d().onAdClose();
            }

            listener = ResHelper.forceCast(extras.getSerializable("adListener"), null);
            if(listener != null) {
               listener.onDissmiss(msg.a);
            }
         }
      } catch (Throwable e) {
         // Catching Throwable keeps any failure, such as missing extras, from escaping onReceive;
         // it is handed to com.mob.adpush.utils.b.a().d.
         com.mob.adpush.utils.b.a().d(e);
      }
   }
}
