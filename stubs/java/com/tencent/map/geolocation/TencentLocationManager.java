// Stand-in for the Tencent location SDK's TencentLocationManager. A request reads the host's
// android.location.LocationManager (last known fix of the GPS, network or fused provider, the
// newest one wins; under Robolectric a test sets it through ShadowLocationManager), names it with
// the nearest entry of the stand-in place table, and delivers it on the given looper. Without the
// app's fine or coarse location permission it answers ERROR_DENIED, as the SDK does.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.PlaceTable;

public class TencentLocationManager {
    /** Error code when the host has no fix. */
    static final int ERROR_NO_FIX = 404;
    /** Error code when the host refuses location access. */
    static final int ERROR_DENIED = 2;

    private static TencentLocationManager instance;

    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != appContext(context)) {
            instance = new TencentLocationManager(appContext(context));
        }
        return instance;
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** Delivers one answer to listener on looper (main looper when null). Returns 0. */
    public int requestSingleFreshLocation(TencentLocationRequest request,
                                          final TencentLocationListener listener, Looper looper) {
        TencentLocation location;
        int error;
        String reason;
        try {
            Location fix = lastKnownFix();
            if (fix != null) {
                PlaceTable.Place place = PlaceTable.nearest(fix.getLatitude(), fix.getLongitude());
                location = new TencentLocation(fix.getLatitude(), fix.getLongitude(), place.province,
                        place.city, place.name, place.fullAddress(), place.address, "");
                error = TencentLocation.ERROR_OK;
                reason = "OK";
            } else {
                location = new TencentLocation(0, 0, null, null, null, null, null, null);
                error = ERROR_NO_FIX;
                reason = "no location fix";
            }
        } catch (SecurityException e) {
            location = new TencentLocation(0, 0, null, null, null, null, null, null);
            error = ERROR_DENIED;
            reason = "location permission denied";
        }
        final TencentLocation answer = location;
        final int code = error;
        final String why = reason;
        new Handler(looper != null ? looper : Looper.getMainLooper())
                .post(() -> listener.onLocationChanged(answer, code, why));
        return 0;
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
