/*
 * Implements the account Model by forwarding each call to the matching ApiService method and
 * applying the shared RxSchedulers.io_main() transformer to the result. The class has no fields,
 * so instances hold no state, and each method obtains its service through ServiceManager.create on
 * every call instead of reusing a stored one. Arguments are passed through untouched, and building
 * the request bodies is left to the caller.
 */
package com.fennoto.fly.hengli.feature.account.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable register(final RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .register(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable sendCode(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .sendCode(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable login(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .login(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable seller_login(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .seller_login(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable upload_file(Map<String, RequestBody> params) {
        // The map of named parts reaches ApiService.upload_file unchanged, so the part names
        // chosen by the caller are the ones the request carries.
        return ServiceManager.create(ApiService.class)
                .upload_file(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable registerForSeller(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .registerForSeller(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getCompanyInfo() {
        // The only call with no argument; no body is built or passed.
        return ServiceManager.create(ApiService.class)
                .getCompanyInfo()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable forgetPsd(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .forgetPsd(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable authSeller(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .authSeller(body)
                .compose(RxSchedulers.io_main());
    }
}
