/*
 * Throwable that carries a string return code, a message and an integer request code, and every
 * field can be changed by a setter after construction.
 */
package com.peldevo.baselib.utils;

/**
 * msg is kept only in its own field and is not passed to Throwable, so getMessage() returns null.
 */
public class ApiException extends Throwable{

    private String returnCode;
    private String msg;
    /**
     * Stays -1 when the two-argument constructor is used.
     */
    private int requestCode = -1;
    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }


    public ApiException(int requestCode, String returnCode,  String msg) {
        this.returnCode = returnCode;
        this.msg = msg;
        this.requestCode = requestCode;
    }


    public ApiException(String returnCode, String msg) {
        this.returnCode = returnCode;
        this.msg = msg;
    }
}
