// Stand-in for the Tencent LBS search SDK's HttpResponseListener: answer of one search request,
// called on the main looper.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String message, Throwable error);
}
