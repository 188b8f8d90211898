// Stand-in for the Tencent location SDK's TencentLocationListener.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** error is TencentLocation.ERROR_OK (0) for a fix; otherwise reason says why there is none. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
