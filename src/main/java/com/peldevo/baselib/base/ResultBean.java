package com.peldevo.baselib.base;

/**
 * The server's reply envelope: {"code": "200", "msg": "...", "data": ...}. code is a String;
 * C.SUCCESS_CODE means success, any other code comes with a message for the user.
 */
public class ResultBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
