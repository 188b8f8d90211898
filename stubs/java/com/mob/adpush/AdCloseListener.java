// Stand-in for the MobTech AdPush close callback returned by com.mob.adpush.impl.a.d().
package com.mob.adpush;

public interface AdCloseListener {
    void onAdClose();
}
