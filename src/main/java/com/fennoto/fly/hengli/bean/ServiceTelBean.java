package com.fennoto.fly.hengli.bean;

/**
 * The platform's customer service phone number.
 */
public class ServiceTelBean {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
