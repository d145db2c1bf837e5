/*
 * Implements ModifyPasswordContract.Model. On each call it creates an ApiService through
 * ServiceManager.create, invokes the endpoint of the same name with the given body and composes
 * the result with RxSchedulers.io_main(). The class keeps no state and does not subscribe;
 * ModifyPasswordPresenter does. The modifyPassword body arrives already encoded, so this class
 * forwards it like the others.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ModifyPasswordModel implements ModifyPasswordContract.Model {

    @Override
    public Observable<ResultBean> modifyPassword(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .modifyPassword(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> collectList(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .collectList(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteCollect(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .deleteCollect(requestBody)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPriceDetail(RequestBody requestBody) {
        return ServiceManager.create(ApiService.class)
                .getPriceDetail(requestBody)
                .compose(RxSchedulers.io_main());
    }
}
