// Stand-in for the Tencent location SDK's TencentLocationRequest (default request only).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
