package lib.base.location.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.mm.weather.AppContext;

/**
 * One AMap location fix: startLocation hands the listener the first fix (or the failed one) and
 * stops the client.
 */
public class LocationHelper {

    public void startLocation(final AMapLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(AppContext.getContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.stopLocation();
                client.onDestroy();
                listener.onLocationChanged(location);
            }
        });
        client.startLocation();
    }
}
