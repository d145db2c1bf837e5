/*
 * Builds each main-screen request by asking ServiceManager.create for an ApiService and calling
 * the matching endpoint. It then composes RxSchedulers.io_main() onto the result and hands the
 * Observable back without subscribing, so the caller decides when the request starts. Every method
 * calls ServiceManager.create again and holds no state, so calls may come in any order.
 */
package com.fennoto.fly.hengli.feature.main;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MainModel implements MainContract.Model {
    @Override
    public Observable homeList() {
        return ServiceManager.create(ApiService.class)
                .homeList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getInfoList(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .getInfoList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getUserInfo() {
        return ServiceManager.create(ApiService.class)
                .getUserInfo()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getServiceTel() {
        return ServiceManager.create(ApiService.class)
                .getServiceTel()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getOrderCount() {
        return ServiceManager.create(ApiService.class)
                .getOrderCount()
                .compose(RxSchedulers.io_main());
    }
}
