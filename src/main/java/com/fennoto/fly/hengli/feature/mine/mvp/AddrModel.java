/*
 * Implements the address Model. On every call it builds an ApiService through
 * ServiceManager.create, invokes the matching endpoint and composes the result with
 * RxSchedulers.io_main(). It holds no state and never subscribes; AddrPresenter does.
 * getAddressList passes no body to the service, while the other three forward the body they are
 * given.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddrModel implements AddrContract.Model {

    @Override
    public Observable addAddress(RequestBody json) {
        return ServiceManager.create(ApiService.class)
                .addAddress(json)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getAddressList() {
        return ServiceManager.create(ApiService.class)
                .getAddressList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteAddress(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .deleteAddress(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> setDefaultAddress(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .setDefaultAddress(body)
                .compose(RxSchedulers.io_main());
    }
}
