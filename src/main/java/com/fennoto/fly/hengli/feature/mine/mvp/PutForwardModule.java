/*
 * Backs each Model call with one ApiService method. Every method builds a fresh service through
 * ServiceManager.create, calls the matching endpoint with the body it was given, and composes
 * RxSchedulers.io_main() onto the result before returning it. Nothing is subscribed here; the
 * presenter subscribes to the returned Observable.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Keeps no fields, so one instance can serve any number of calls.
 */
public class PutForwardModule implements PutForwardHisConstract.Model {
    @Override
    public Observable getFetchList(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .getFetchList(body).
                        compose(RxSchedulers.io_main());

    }

    @Override
    public Observable getFatchBank() {
        // The Model name getFatchBank maps onto ApiService.getFetchBank; callers must use the
        // Model spelling.
        return ServiceManager.create(ApiService.class)
                .getFetchBank().
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable checkPassword(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .checkPassword(body).
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable changeLoginPwd(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .changeLoginPwd(body).
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable sendCode(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .sendCode(body).
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable changeTransactionPwd(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .changeTransactionPsw(body).
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getConversionRate(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .getConversionRate(body).
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getCompanyInfo() {
        return ServiceManager.create(ApiService.class)
                .getCompanyInfo().
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerForteInfo() {
        return ServiceManager.create(ApiService.class)
                .getSellerForteInfo().
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable updateSellerForteInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class)
                .updateSellerForteInfo(body).
                        compose(RxSchedulers.io_main());
    }

    @Override
    public Observable uploadFile(Map<String, RequestBody> img) {
        // The part map is passed through unchanged, so the quoted filename the presenter built
        // into each key reaches upload_file intact.
        return ServiceManager.create(ApiService.class)
                .upload_file(img).
                        compose(RxSchedulers.io_main());
    }

}
