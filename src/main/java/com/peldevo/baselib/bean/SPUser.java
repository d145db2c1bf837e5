/*
 * Keeps the buyer-side UserModel the same way SPSellerUser keeps the seller: a static cache filled
 * lazily from a Gson JSON string stored under C.SP_USERINFO. Each getter falls back to "" when no
 * user is stored or the field is empty.
 */
package com.peldevo.baselib.bean;

import android.text.TextUtils;

import com.peldevo.baselib.base.C;
import com.google.gson.Gson;

public class SPUser {

    /**保存用户信息*/
    public static void saveUserInfo(UserModel userInfoBean) {
        // Setting the cache here means getUserInfo returns this object directly and does not parse
        // the stored JSON again.
        mUserModel = userInfoBean;
        SPUtils.getInstance().setString(C.SP_USERINFO, new Gson().toJson(userInfoBean));
    }

    /**获取用户信息*/
    public static UserModel getUserInfo() {
        if (mUserModel == null) {
            String userInfoStr = SPUtils.getInstance().getString(C.SP_USERINFO, "");
            if (!TextUtils.isEmpty(userInfoStr))
                mUserModel = new Gson().fromJson(userInfoStr, UserModel.class);
        }
        return mUserModel;
    }

    public static UserModel mUserModel;

    /**获取用户id*/
    public static String getUserId() {
        return getUserInfo() != null ? mUserModel.getCurrentMemberId() + "": "";
    }

    /**获取用户Token*/
    public static String getToken() {
        String token = "";
        if (getUserInfo() != null)
            token = mUserModel.getToken();
        // Turns a null field into "", so callers can concatenate or compare without null checks;
        // for example, a stored user whose getToken() is null yields "".
        if (TextUtils.isEmpty(token))
            token = "";
        return token;
    }

    /**获取用户Type*/
    public static String getCustomerType() {
        String customerType = "";
        if (getUserInfo() != null)
            customerType = mUserModel.getCustomerType();
        if (TextUtils.isEmpty(customerType))
            customerType = "";
        return customerType;
    }

    /**获取用户是否实名认证*/
    public static String getIsAuth() {
        String isAuth = "";
        if (getUserInfo() != null)
            isAuth = mUserModel.getIsAuth();
        if (TextUtils.isEmpty(isAuth))
            isAuth = "";
        return isAuth;
    }

    /**获取年审是否完成*/
    public static String getIsCheck() {
        String isCheck = "";
        if (getUserInfo() != null)
            isCheck = mUserModel.getIsCheck();
        if (TextUtils.isEmpty(isCheck))
            isCheck = "";
        return isCheck;
    }

    /**退出登录*/
    public static void logout() {
        // Clearing the cache is needed because getUserInfo reads storage only when the cache is
        // null. The stored value then becomes "", which getUserInfo treats as no user.
        mUserModel = null;
        SPUtils.getInstance().setString(C.SP_USERINFO, "");
    }

    /**判断登录状态*/
    public static boolean isLogin() {
        return getUserInfo() != null;
    }
}
