/*
 * Implements the order Model. On each call it creates an ApiService through ServiceManager.create,
 * passes the body to the endpoint of the same name and composes the result with
 * RxSchedulers.io_main(). It holds no state and leaves subscribing to OrderPresenter. The pact id
 * in the getContractInfoSeller body is already a number when it arrives here, because the
 * presenter converts it.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class OrderModel implements OrderContract.Model {

    @Override
    public Observable getOrderDetails(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getOrderDetails(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getProduceInfo(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getProduceInfo(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerOrderDetails(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getSellerOrderDetails(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getContractInfoSeller(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getContractInfoSeller(requestBody)
                .compose(RxSchedulers.io_main());
    }
}
