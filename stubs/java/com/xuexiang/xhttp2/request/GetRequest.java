// Stand-in for the XHttp2 network library (not on Maven Central): a GET.
package com.xuexiang.xhttp2.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.get();
    }
}
