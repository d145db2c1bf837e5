/*
 * Implements each request by creating the API interface through
 * ServiceManager.create(ApiService.class), calling the matching endpoint and composing the result
 * with RxSchedulers.io_main(). No method subscribes; PricePresenter subscribes to the returned
 * Observable. The service is created anew on every call, and no field is shared between methods.
 */
package com.fennoto.fly.hengli.feature.home.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PriceModel implements PriceContract.Model {

    @Override
    public Observable getMyPartList(RequestBody requestBody) {
        // The body is passed through unchanged; PricePresenter has already encoded the arguments
        // as JSON.
        return ServiceManager.create(ApiService.class).getMyPartList(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerList(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).getSellerList(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable immediateInquiry(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).immediateInquiry(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getBannerSeller(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).getBannerSeller(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getOrderCount() {
        // getOrderCount and getCompInfo send no body, matching their parameterless contract
        // methods.
        return ServiceManager.create(ApiService.class).getOrderCount().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getCompInfo() {
        return ServiceManager.create(ApiService.class).getCompInfo().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable savePartInfo(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).savePartInfo(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable authUser(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class).authUser(requestBody).compose(RxSchedulers.io_main());
    }

}
