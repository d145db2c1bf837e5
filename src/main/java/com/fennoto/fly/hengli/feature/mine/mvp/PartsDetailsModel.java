/*
 * Implements the parts-details model by forwarding each request body to the ApiService method of
 * the same name and returning its Observable. Every method composes RxSchedulers.io_main() before
 * returning, so callers subscribe without picking schedulers themselves. Nothing is kept between
 * calls, and ServiceManager.create is called again on each request.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PartsDetailsModel implements PartsDetailsContract.Model {
    @Override
    public Observable getPartsDetails(RequestBody body) {
        return ServiceManager.create(ApiService.class).getPartsDetails(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPartsList(RequestBody body) {
        return ServiceManager.create(ApiService.class).getPartsList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPartDetailsCommon(RequestBody body) {
        return ServiceManager.create(ApiService.class).getPartDetailsCommon(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPayInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class).getPayInfo(body)
                .compose(RxSchedulers.io_main());
    }
}
