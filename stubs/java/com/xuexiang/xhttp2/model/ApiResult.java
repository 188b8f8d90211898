// Stand-in for XHttp2's ApiResult (com.xuexiang.xhttp2, a JitPack library not on Maven Central):
// the code / msg / data wrapper of a server answer. Success is code 0. The fields are transient so
// that Gson reads subclasses that map their own JSON fields (error, message, data) onto these
// getters without a clash of field names.
package com.xuexiang.xhttp2.model;

public class ApiResult<T> {
    private transient int code;
    private transient String msg;
    private transient T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }
}
