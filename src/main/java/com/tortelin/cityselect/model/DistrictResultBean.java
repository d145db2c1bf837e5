/*
 * Wraps a district lookup reply: an int ReturnCode, the message Msg, the Secure flag and the
 * DistrictBean in Data. Never-set values read 0, null, false and null; isSecure follows the
 * boolean getter convention.
 */
package com.tortelin.cityselect.model;

/**
 * 行政区划结果
 */
public class DistrictResultBean {

    private int ReturnCode;
    private String Msg;
    private boolean Secure;
    private DistrictBean Data;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public boolean isSecure() {
        return Secure;
    }

    public void setSecure(boolean Secure) {
        this.Secure = Secure;
    }

    public DistrictBean getData() {
        return Data;
    }

    public void setData(DistrictBean Data) {
        this.Data = Data;
    }
}
