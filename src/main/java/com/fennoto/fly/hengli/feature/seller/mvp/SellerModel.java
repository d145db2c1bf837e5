/*
 * Seller network model: each method passes an already-built request body to the matching call on a
 * new ApiService from ServiceManager. It returns that Observable after composing
 * RxSchedulers.io_main(), and subscribing is left to the presenter. No state is kept between
 * calls, and nothing is sent until a caller subscribes.
 */
package com.fennoto.fly.hengli.feature.seller.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SellerModel implements SellerContract.Model {

    @Override
    public Observable getEnquiryOrderList(RequestBody body) {
        // A new service is requested from ServiceManager on every call, so each method works on
        // its own without relying on the others.
        return ServiceManager.create(ApiService.class)
                .getEnquiryOrderList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerPactList(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .getSellerPactList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerOrderList(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .getSellerOrderList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable confirmMoneyQuery(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .confirmMoneyQuery(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable confirmMoney(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .confirmMoney(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerOrderDetails(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .getSellerOrderDetails(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable updateOrderStatus(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .updateOrderStatus(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable deliver(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .deliver(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getContractInfo(RequestBody body) {
        // This calls getContractInfoSeller, not an ApiService method of the same name; renaming
        // either side must keep this mapping.
        return ServiceManager.create(ApiService.class)
                .getContractInfoSeller(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable signContractSeller(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .signContractSeller(body)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Like every method here, this returns a raw Observable, so the element type is not checked at
     * compile time.
     */
    @Override
    public Observable cancelPact(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .cancelPact(body)
                .compose(RxSchedulers.io_main());
    }
}
