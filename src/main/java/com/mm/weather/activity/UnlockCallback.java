/*
 * Completes an unlock started from the dialog path in CompassActivity. When the ad helper calls
 * back, the clicked view's id picks the face; today's date from owner.currentDate is stored under
 * that face's key, then the owner's package-private applyCompassImage and showCompassLayer apply
 * the image and border.
 */
package com.mm.weather.activity;

import android.view.View;

import com.mm.aweather.R;

import app.ads.PreferenceHelper;
import app.ads.RewardAdHelper;

class UnlockCallback implements RewardAdHelper.RewardListener {

    final CompassActivity owner;
    private final View anchorView;

    UnlockCallback(CompassActivity compassActivity, View v) {
        owner = compassActivity;
        anchorView = v;
    }

    @Override
    public void onUnlockResult(boolean success) {
        // The view passed in at construction decides the face; ids other than c2 to c6 change
        // nothing.
        switch (anchorView.getId()) {
            case R.id.c2:
                PreferenceHelper.putStringValue("compass2", owner.currentDate);
                owner.applyCompassImage(R.drawable.compass2);
                owner.showCompassLayer("compass2");
                break;
            case R.id.c3:
                PreferenceHelper.putStringValue("compass3", owner.currentDate);
                owner.applyCompassImage(R.drawable.compass3);
                owner.showCompassLayer("compass3");
                break;
            case R.id.c4:
                PreferenceHelper.putStringValue("compass4", owner.currentDate);
                owner.applyCompassImage(R.drawable.compass4);
                owner.showCompassLayer("compass4");
                break;
            case R.id.c5:
                PreferenceHelper.putStringValue("compass5", owner.currentDate);
                owner.applyCompassImage(R.drawable.compass5);
                owner.showCompassLayer("compass5");
                break;
            case R.id.c6:
                PreferenceHelper.putStringValue("compass6", owner.currentDate);
                owner.applyCompassImage(R.drawable.compass6);
                owner.showCompassLayer("compass6");
                break;
        }
    }
}
