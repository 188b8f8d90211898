// Stand-in for the XHttp2 network library (not on Maven Central): the answer callback.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class SimpleCallBack<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(ApiException e);
}
