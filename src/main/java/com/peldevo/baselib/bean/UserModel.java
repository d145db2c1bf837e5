package com.peldevo.baselib.bean;

/**
 * The logged-in buyer, as login.ns and register.ns answer it; SPUser keeps it as Gson JSON.
 */
public class UserModel {
    /** "1" = buyer. */
    private String memberType;
    private String phone;
    private String token;
    private String currentMemberId;
    /** "1" = company, "2" = person. */
    private String customerType;
    /** "0" = authenticated. */
    private String isAuth;
    /** "0" = under review, "2" = refused. */
    private String isCheck;
    private String sex;

    public String getMemberType() {
        return memberType;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getSex() {
        return sex;
    }
}
