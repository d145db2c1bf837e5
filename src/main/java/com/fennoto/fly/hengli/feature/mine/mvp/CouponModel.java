/*
 * Implements the coupon Model by passing each request body to the ApiService method of the same
 * name and composing the result with RxSchedulers.io_main(). The service is created through
 * ServiceManager.create on each call. Its getCoupon declares a raw Observable, so this class does
 * not carry the contract's ResultBean<CouponBean> type.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CouponModel implements CouponContract.Model {

    @Override
    public Observable getCoupon(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getCoupon(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable selectSeller(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .selectSeller(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getAvaliableCoupon(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getAvaliableCoupon(requestBody)
                .compose(RxSchedulers.io_main());
    }
}
