/*
 * Implements the personal-data model as a thin pass-through. Each method gets ApiService from
 * ServiceManager.create, forwards the body or part map untouched, and composes
 * RxSchedulers.io_main() onto the result. No state is kept, so the calls may come in any order.
 * Most methods call the ApiService method of the same name. The three exceptions are uploadFile,
 * getTraedTrends and getMessageSeller, whose service methods have different names.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonalDataModel implements PersonalDataContract.Model {
    @Override
    public Observable<ResultBean> deleteCollect(RequestBody body) {
        return ServiceManager.create(ApiService.class).deleteCollect(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable uploadFile(Map<String, RequestBody> body) {
        // Forwards to upload_file. The map's keys and part bodies come from the presenter and are
        // not changed here.
        return ServiceManager.create(ApiService.class).upload_file(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable updatePortrait(RequestBody body) {
        return ServiceManager.create(ApiService.class).updatePortrait(body)
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable updateUserInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class).updateUserInfo(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getUserInfo() {
        // Sends no body, because the service method takes no arguments.
        return ServiceManager.create(ApiService.class).getUserInfo()
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable identityUser(RequestBody body) {
        return ServiceManager.create(ApiService.class).identityUser(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable identityUserAfter(RequestBody body) {
        return ServiceManager.create(ApiService.class).identityUserAfter(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getMyEvaluateList(RequestBody body) {
        return ServiceManager.create(ApiService.class).getMyEvaluateList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getTraedTrends(RequestBody body) {
        // The contract keeps the spelling getTraedTrends while the service method is
        // getTradeTrends; renaming either side means editing this mapping.
        return ServiceManager.create(ApiService.class).getTradeTrends(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSystemMessage(RequestBody body) {
        return ServiceManager.create(ApiService.class).getSystemMessage(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getMessageSeller(RequestBody body) {
        // Maps getMessageSeller to the service method messageSeller.
        return ServiceManager.create(ApiService.class).messageSeller(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable collect(RequestBody body) {
        return ServiceManager.create(ApiService.class).collect(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getAttach(RequestBody body) {
        return ServiceManager.create(ApiService.class).getAttach(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable uploadAttach(RequestBody body) {
        // The body holds the presenter's single _data field, so any structure inside that string
        // passes through as plain text.
        return ServiceManager.create(ApiService.class).uploadAttach(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable payFirst(RequestBody body) {
        // payFirst and payFinal call separate service methods, even though their bodies differ
        // only in the first/final key prefix.
        return ServiceManager.create(ApiService.class).payFirst(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable payFinal(RequestBody body) {
        return ServiceManager.create(ApiService.class).payFinal(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getUserInfoCompany() {
        // Like getUserInfo, this sends no body.
        return ServiceManager.create(ApiService.class).getUserInfoCompany()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable updateUserInfoNew(RequestBody body) {
        // Backs the presenter's updateUserInfo2, which is its only caller in these files.
        return ServiceManager.create(ApiService.class).updateUserInfoNew(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable refundQuery(RequestBody body) {
        return ServiceManager.create(ApiService.class).refundQuery(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable confirmRefund(RequestBody body) {
        // Receives a body whose account key has already been renamed to offlineRefundAccount by
        // the presenter.
        return ServiceManager.create(ApiService.class).confirmRefund(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable deleteAttach(RequestBody body) {
        return ServiceManager.create(ApiService.class).deleteAttach(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerEvaluateList(RequestBody body) {
        return ServiceManager.create(ApiService.class).getSellerEvaluateList(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPayDetails(RequestBody body) {
        return ServiceManager.create(ApiService.class).getPayDetails(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getIsCollect(RequestBody body) {
        // Same pass-through as above; the token and seller id are already inside the body.
        return ServiceManager.create(ApiService.class).getIsCollect(body)
                .compose(RxSchedulers.io_main());
    }
}
