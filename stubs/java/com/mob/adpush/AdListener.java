// Stand-in for the MobTech AdPush listener com.mob.adpush.AdListener. It travels in the
// "adListener" extra of the AdPush notification broadcasts, so it is Serializable.
package com.mob.adpush;

import java.io.Serializable;

public interface AdListener extends Serializable {
    void onClick(String adId);

    void onDissmiss(String adId);
}
