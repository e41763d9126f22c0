package com.velnovex.xiangji.model.resp;

/**
 * Envelope of the server's answers: a code (200 on success), a message and the payload.
 */
public class BaseDataResp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
