/*
 * Keeps the logged-in seller as a static SellerUserBean cache backed by a Gson JSON string stored
 * under C.SP_SELLER_USERINFO. getUserInfo fills the cache lazily from that string, and the id,
 * token and login checks all read through it.
 */
package com.peldevo.baselib.bean;

import android.text.TextUtils;

import com.peldevo.baselib.base.C;
import com.google.gson.Gson;

public class SPSellerUser {

    /**保存用户信息*/
    public static void saveUserInfo(SellerUserBean userInfoBean) {
        mUserModel = userInfoBean;
        SPUtils.getInstance().setString(C.SP_SELLER_USERINFO, new Gson().toJson(userInfoBean));
    }

    /**获取用户信息*/
    public static SellerUserBean getUserInfo() {
        if (mUserModel == null) {
            String userInfoStr = SPUtils.getInstance().getString(C.SP_SELLER_USERINFO, "");
            // An empty string, as written by logout, leaves the cache null, so isLogin returns
            // false.
            if (!TextUtils.isEmpty(userInfoStr))
                mUserModel = new Gson().fromJson(userInfoStr, SellerUserBean.class);
        }
        return mUserModel;
    }

    public static SellerUserBean mUserModel;

    /**获取用户id*/
    public static String getUserId() {
        // getUserInfo runs first so the cache is loaded before mUserModel is dereferenced.
        return getUserInfo() != null ? mUserModel.getCurrentMemberId() + "": "";
    }

    /**获取用户token*/
    public static String getToken() {
        String token = "";
        if (getUserInfo() != null)
            token =mUserModel.getToken();
        if (TextUtils.isEmpty(token))
            token = "";
        return token;
    }

    /**退出登录*/
    public static void logout() {
        mUserModel = null;
        SPUtils.getInstance().setString(C.SP_SELLER_USERINFO, "");
    }

    /**判断登录状态*/
    public static boolean isLogin() {
        return getUserInfo() != null;
    }
}
