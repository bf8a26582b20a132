package com.renvato.net;

/**
 * Server reply: code 200 means success, data holds the result.
 */
public class DataResponse<T> {
    int code;
    String msg;
    T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only 200 counts; the failure HttpUtils builds leaves code 0.
     */
    public boolean success() {
        return code == 200;
    }
}
