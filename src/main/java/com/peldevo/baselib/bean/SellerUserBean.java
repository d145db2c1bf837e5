package com.peldevo.baselib.bean;

/**
 * The logged-in seller, as login.ns and registerForSeller.ns answer it; SPSellerUser keeps it as
 * Gson JSON.
 */
public class SellerUserBean {
    /** "2" = seller. */
    private String memberType;
    private String phone;
    private String token;
    private String currentMemberId;
    /** "0" = under review, "2" = refused. */
    private String isCheck;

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

    public String getIsCheck() {
        return isCheck;
    }
}
