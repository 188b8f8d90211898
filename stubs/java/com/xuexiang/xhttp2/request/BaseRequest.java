// Stand-in for the XHttp2 network library (not on Maven Central): a request to baseUrl + url, sent with
// OkHttp and answered on the main thread through a SimpleCallBack.
package com.xuexiang.xhttp2.request;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private String baseUrl = "";
    private boolean keepJson;
    private boolean accessToken;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    /** Hands the callback the answer's JSON text as it came. */
    @SuppressWarnings("unchecked")
    public R keepJson(boolean keepJson) {
        this.keepJson = keepJson;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    /** The request's method and body on the builder. */
    protected abstract void method(Request.Builder builder);

    public void execute(SimpleCallBack<String> callBack) {
        String base = baseUrl.endsWith("/") && url.startsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(base + url);
            method(builder);
            request = builder.build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callBack.onError(new ApiException(e.getMessage(), ApiException.ERROR_REQUEST)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onError(new ApiException(e.getMessage(), ApiException.ERROR_NETWORK)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (code < 200 || code >= 300) {
                    MAIN.post(() -> callBack.onError(new ApiException("HTTP " + code, code)));
                } else {
                    MAIN.post(() -> {
                        try {
                            callBack.onSuccess(body);
                        } catch (Exception e) {
                            callBack.onError(new ApiException(e.getMessage(), ApiException.ERROR_PARSE));
                        }
                    });
                }
            }
        });
    }
}
