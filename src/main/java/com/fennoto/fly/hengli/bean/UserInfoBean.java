package com.fennoto.fly.hengli.bean;

/**
 * The buyer's profile, cached by SPUserInfo.
 */
public class UserInfoBean {

    private String headUrl;
    private String name;
    private String phone;
    /**
     * "0" when authenticated.
     */
    private String isAuth;
    /**
     * "1" company, "2" person.
     */
    private String customerType;
    private String company;
    /**
     * "0" in review, "1" passed, "2" refused, null never submitted.
     */
    private String isCheck;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCompany() {
        return company;
    }

    public String getIsCheck() {
        return isCheck;
    }
}
