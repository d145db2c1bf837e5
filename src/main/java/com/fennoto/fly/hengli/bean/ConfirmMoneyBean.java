/*
 * Groups an int order id with a phone, account code, voucher URL and remark, each behind a plain
 * getter and setter. orderId reads 0 when never set, the strings read null, and the phone
 * accessors are named getuPhone and setuPhone after the field uPhone.
 */
package com.fennoto.fly.hengli.bean;

public class ConfirmMoneyBean {

    private String uPhone;
    private int orderId;
    private String accountCode;
    private String voucherUrl;
    private String remark;

    public String getuPhone() {
        return uPhone;
    }

    public void setuPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getVoucherUrl() {
        return voucherUrl;
    }

    public void setVoucherUrl(String voucherUrl) {
        this.voucherUrl = voucherUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
