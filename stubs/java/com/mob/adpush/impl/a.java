// Stand-in for the MobTech AdPush state holder com.mob.adpush.impl.a (name as the SDK ships it):
// c() is the single instance, d() the registered close callback. The stand-in SDK shows no ad
// pushes and nothing registers a callback, so d() stays null.
package com.mob.adpush.impl;

import com.mob.adpush.AdCloseListener;

public final class a {
    private static final a INSTANCE = new a();

    private volatile AdCloseListener closeListener;

    private a() {
    }

    public static a c() {
        return INSTANCE;
    }

    public AdCloseListener d() {
        return closeListener;
    }
}
