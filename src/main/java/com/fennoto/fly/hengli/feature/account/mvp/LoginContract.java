/*
 * Declares the MVP contract for the account flows. Model methods take prepared OkHttp request
 * bodies and return raw RxJava Observables, Presenter methods take plain values and return
 * nothing, and View adds nothing to BaseView. A presenter therefore has to turn its arguments into
 * a RequestBody, or into a map of them for an upload, before calling the Model.
 */
package com.fennoto.fly.hengli.feature.account.mvp;

import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean;
import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

public interface LoginContract {
    interface Model extends BaseModel{
        Observable register(RequestBody params);
        Observable sendCode(RequestBody body);
        Observable login(RequestBody body);
        Observable seller_login(RequestBody body);
        /**
         * Takes named parts as a map of RequestBody, whereas Presenter.upload_file takes a single
         * File, so the presenter side builds this map.
         */
        Observable upload_file(Map<String, RequestBody> params);
        Observable registerForSeller(RequestBody body);
        Observable getCompanyInfo();
        Observable forgetPsd(RequestBody body);
        Observable authSeller(RequestBody body);
    }
    /**
     * Declares no methods of its own, so results reach the screen only through BaseView's members.
     */
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter{
        void register(String phone, String vCode, String pwd, String rPwd);
        void sendCode(String phone, String type);
        void login(String phone, String pwd);
        void seller_login(String phone, String pwd);
        void upload_file(File file);
        void registerForSeller(SellerRegisterParamsBean bean);
        void getCompanyInfo();
        void forgetPsd(String phone, String vCode, String pwd, String rPwd);
        void authSeller(SellerRegisterParamsBean bean);
    }
}
