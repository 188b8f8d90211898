// Stand-in for the XHttp2 network library (not on Maven Central): a POST of a JSON body.
package com.xuexiang.xhttp2.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json = "{}";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
    }
}
