// Stand-in for the AMap location SDK's AMapLocationClient. startLocation() reads the host's
// android.location.LocationManager (last known fix of the GPS, network or fused provider, the
// newest one wins; under Robolectric a test sets it through ShadowLocationManager), names it with
// the nearest entry of the stand-in place table, and delivers one AMapLocation on the main looper.
// Without a fix the AMapLocation has errorCode != 0, locationType 0 and an empty address; without the
// app's fine or coarse location permission its errorCode is ERROR_DENIED, as the SDK's.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.PlaceTable;

public class AMapLocationClient {
    /** Error code when the host has no fix. */
    static final int ERROR_NO_FIX = 4;
    /** Error code when the host refuses location access. */
    static final int ERROR_DENIED = 12;

    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final AMapLocation answer = locate();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(answer);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location fix;
        try {
            fix = lastKnownFix();
        } catch (SecurityException e) {
            AMapLocation denied = new AMapLocation("");
            denied.errorCode = ERROR_DENIED;
            denied.errorInfo = "location permission denied";
            return denied;
        }
        if (fix == null) {
            AMapLocation none = new AMapLocation("");
            none.errorCode = ERROR_NO_FIX;
            none.errorInfo = "no location fix";
            return none;
        }
        AMapLocation location = new AMapLocation(fix);
        PlaceTable.Place place = PlaceTable.nearest(fix.getLatitude(), fix.getLongitude());
        location.province = place.province;
        location.city = place.city;
        location.district = place.district;
        location.address = place.fullAddress();
        location.locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI;
        return location;
    }

    private Location lastKnownFix() {
        // The host's LocationManager refuses an app without location permission.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException e) {
                fix = null;
            }
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }
}
