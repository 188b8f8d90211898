// Stand-in for the MobTech AdPush message object com.mob.adpush.a (name as the SDK ships it).
// It travels in the "msg" extra of the AdPush notification broadcasts; field a is the ad id handed
// to AdListener.
package com.mob.adpush;

import java.io.Serializable;

public class a implements Serializable {
    private static final long serialVersionUID = 1L;

    public String a;

    public a(String adId) {
        this.a = adId;
    }
}
