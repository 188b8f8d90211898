// Stand-in for the XHttp2 network library (not on Maven Central): the request entry point that the
// app's ad code calls. Requests are sent with OkHttp.
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.request.PostRequest;

public final class XHttp {
    private XHttp() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
