/*
 * Finds the device's position in two ways. One is an IP lookup through the map web service that
 * reports latitude, longitude, province and city to an AddressCallback. The other is a single
 * fresh fix from the Tencent location SDK, passed to a TencentLocationListener and retried once
 * when it comes back without an address. Two statics are shared by every caller: retried tracks
 * that one retry, and lastLocation keeps the most recent error-free fix. Results of the fresh
 * request arrive on the main looper.
 */
package app.util;

import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.json.JSONObject;

import com.mm.weather.AppContext;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

public class LocationHelper {

    /**
     * Shared by all calls, so overlapping fresh requests share a single retry allowance.
     */
    public static boolean retried;
    /**
     * Set only when a fresh fix reports error 0, and never cleared here.
     */
    public static TencentLocation lastLocation;

    public static void locate(AddressCallback callback) {
        requestIpLocation("", callback);
    }


    public static void requestIpLocation(String ip, final AddressCallback callback) {
        String url = "ws/location/v1/ip?key=" + AppConfig.mapApiKey;
        // keepJson(true) gives onSuccess the raw response text, which is parsed by hand below.
        XHttp.get(url)
                .baseUrl(AppConfig.mapBaseUrl)
                .keepJson(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException httpError) {
                        callback.onError();
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            // Only status "0" counts as success. Any other status, a missing field
                            // or unparsable text ends in onError, because the JSONObject getters
                            // throw on absent keys.
                            if (status.equals("0")) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                JSONObject adInfo = result.getJSONObject("ad_info");
                                JSONObject locationInfo = result.getJSONObject("location");
                                String province = adInfo.getString("province");
                                String city = adInfo.getString("city");
                                String lat = locationInfo.getString("lat");
                                String lng = locationInfo.getString("lng");
                                callback.onAddressResult(lat, lng, province, city);
                            } else {
                                callback.onError();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError();
                        }

                    }
                });
    }

    /**
     * Coordinates arrive as the strings the service returned, not as parsed numbers.
     */
    public interface AddressCallback {
        void onAddressResult(String lat, String lon, String province, String city);

        void onError();
    }

    public LocationHelper requestFreshLocation(final TencentLocationListener callback) {

        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(AppContext.getContext());

        try {
            mLocationManager.requestSingleFreshLocation(TencentLocationRequest.create(),
                    new TencentLocationListener() {
                        @Override
                        public void onLocationChanged(TencentLocation tencentLocation, int error,
                                                      String reason) {
                            // Retry once when the result carries no address
                            if (retried || tencentLocation.getAddress() != null) {
                                // Resetting here lets the next request retry again. The second
                                // attempt is delivered whatever its address, so each request
                                // retries at most once.
                                retried = false;
                                Logger.log("initLocation.....onLocationChanged,error=" + error
                                        + " reason = " + reason +
                                        "tencentLocation.address = " + tencentLocation.getAddress());
                                // Only error-free fixes replace lastLocation, but the callback
                                // gets every result, errors included.
                                if (error == 0) {
                                    lastLocation = tencentLocation;
                                }

                                if (callback != null) {
                                    callback.onLocationChanged(tencentLocation, error, reason);
                                }

                            } else {
                                Logger.log("initLocati tencentLocation.address = " + tencentLocation.getAddress());
                                // Set before calling again so that the nested result takes the
                                // delivery branch; the nested call's return value is discarded.
                                retried = true;
                                requestFreshLocation(callback);
                            }

                        }

                        @Override
                        public void onStatusUpdate(String name, int status, String desc) {
                            Logger.log("initLocation.....onStatusUpdate,s=" + name);
                        }
                    }, Looper.getMainLooper()
            );

        } catch (Exception e) {
            // If starting the request throws, the caller gets a null location with code 110 and no
            // reason instead of waiting for a callback.
            Logger.log("initLocati Exception e = " + e.getMessage());
            if (callback != null) {
                callback.onLocationChanged(null, 110, null);
            }
        }
        // Returns this so calls can be chained; the location itself arrives later through the
        // listener.
        return this;
    }

}
