package com.fennoto.fly.hengli.bean;

/**
 * The decrypted Alipay pay order.
 */
public class SignInfoBean {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
