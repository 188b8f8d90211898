// Stand-in for the XHttp2 network library (not on Maven Central): a failed request.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
    public static final int ERROR_NETWORK = 1002;
    public static final int ERROR_REQUEST = 1003;
    public static final int ERROR_PARSE = 1004;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
