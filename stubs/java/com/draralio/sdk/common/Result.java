// Stand-in for the video player SDK's result callback com.draralio.sdk.common.Result.
package com.draralio.sdk.common;

public interface Result<T> {
    void callBack(T result);
}
