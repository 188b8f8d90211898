// Stand-in for the MobTech AdPush click handler com.mob.adpush.impl.d (name as the SDK ships it):
// b() is the single instance, a(Context, msg) takes a tapped ad-push notification. The stand-in
// SDK serves no ad pushes and has no landing page to open, so it only keeps the last tapped
// message.
package com.mob.adpush.impl;

import android.content.Context;

public final class d {
    private static final d INSTANCE = new d();

    private volatile com.mob.adpush.a lastOpened;

    private d() {
    }

    public static d b() {
        return INSTANCE;
    }

    public void a(Context context, com.mob.adpush.a msg) {
        lastOpened = msg;
    }
}
