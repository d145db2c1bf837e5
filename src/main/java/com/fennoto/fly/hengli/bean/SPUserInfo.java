/*
 * Keeps a UserInfoBean in a static field and persists it as Gson JSON through SPUtils under key
 * C.SP_USERINFO_BEAN. Saving updates the memory copy and storage together. Reading goes to storage
 * only while the static copy is null, so once it is loaded, storage changes made outside
 * saveUserInfoBean are not picked up.
 */
package com.fennoto.fly.hengli.bean;

import android.text.TextUtils;

import com.peldevo.baselib.base.C;
import com.peldevo.baselib.bean.SPUtils;
import com.google.gson.Gson;

public class SPUserInfo {

    public static UserInfoBean mUserInfoBean;

    /**
     * Passing null stores Gson's text "null". A later read then finds a non-empty string, and Gson
     * parses it back to null, so getUserInfoBean returns null.
     */
    public static void saveUserInfoBean(UserInfoBean bean) {
        mUserInfoBean = bean;
        SPUtils.getInstance().setString(C.SP_USERINFO_BEAN, new Gson().toJson(bean));
    }
    /**
     * Returns null when nothing is stored, because the default "" fails the isEmpty test. In that
     * case the static copy stays null and every later call reads storage again.
     */
    public static UserInfoBean getUserInfoBean() {
        if (mUserInfoBean == null) {
            String userInfo = SPUtils.getInstance().getString(C.SP_USERINFO_BEAN, "");
            if (!TextUtils.isEmpty(userInfo)) {
                mUserInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
            }
        }
        return mUserInfoBean;
    }
}
