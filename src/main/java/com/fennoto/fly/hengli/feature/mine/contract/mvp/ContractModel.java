/*
 * Implements the contract Model by passing each request body to the ApiService method of the same
 * name and composing the result with RxSchedulers.io_main(). Each method creates its service
 * through ServiceManager.create on every call and keeps no state. It returns the Observable
 * without subscribing to it; ContractPresenter does the subscribing.
 */
package com.fennoto.fly.hengli.feature.mine.contract.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ContractModel implements ContractContract.Model {

    @Override
    public Observable getEnquiryOrderByStatus(RequestBody requestBody) {
        // The returned Observable is raw, so the result type is known only to the subscriber that
        // ContractPresenter attaches.
        return ServiceManager.create(ApiService.class).getEnquiryOrderByStatus(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable updateOfferWin(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).updateOfferWin(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getOrderList(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).getOrderList(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPactList(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).getPactList(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable signContractBuyer(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).signContractBuyer(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable signContractSeller(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).signContractSeller(requestBody).compose(RxSchedulers.io_main());
    }
}
