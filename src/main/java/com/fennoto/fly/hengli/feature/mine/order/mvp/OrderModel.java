/*
 * Implements the order model by forwarding each call to the ApiService endpoint of the same name,
 * except uploadFile, which goes to upload_file. Every method gets its ApiService from
 * ServiceManager.create on that call, passes the caller's argument through untouched, applies the
 * shared RxSchedulers.io_main() transformer and returns the Observable without subscribing, so the
 * caller decides when to subscribe. The class has no fields and keeps no state between calls.
 */
package com.fennoto.fly.hengli.feature.mine.order.mvp;

import com.fennoto.fly.hengli.net.ApiService;
import com.fennoto.fly.hengli.net.ServiceManager;
import com.fennoto.fly.hengli.net.scheduler.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderModel implements OrderContract.Model {

    @Override
    public Observable getEnquiryOrderByStatus(RequestBody body) {
        // Calling ServiceManager.create on each request means the model never holds an ApiService
        // reference.
        return ServiceManager.create(ApiService.class).getEnquiryOrderByStatus(body).compose(RxSchedulers.io_main());
    }
    @Override
    public Observable updateOfferWin(RequestBody body) {
        return ServiceManager.create(ApiService.class).updateOfferWin(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getOrderList(RequestBody body) {
        // The body is passed exactly as the caller built it; no fields are added or checked here.
        return ServiceManager.create(ApiService.class).getOrderList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getPactList(RequestBody body) {
        return ServiceManager.create(ApiService.class).getPactList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getOrderDetails(RequestBody body) {
        return ServiceManager.create(ApiService.class).getOrderDetails(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getProduceInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class).getProduceInfo(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSignInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class).getSignInfo(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable applyService(RequestBody body) {
        return ServiceManager.create(ApiService.class).applyService(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable uploadFile(Map<String, RequestBody> params) {
        // The part map goes to upload_file, the one endpoint whose name differs from its model
        // method.
        return ServiceManager.create(ApiService.class).upload_file(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable urgeProduce(RequestBody body) {
        return ServiceManager.create(ApiService.class).urgeProduce(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable urgeDeliver(RequestBody body) {
        return ServiceManager.create(ApiService.class).urgeDeliver(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable delayReceive(RequestBody body) {
        return ServiceManager.create(ApiService.class).delayReceive(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable evaluate(RequestBody body) {
        return ServiceManager.create(ApiService.class).evaluate(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getOfferList(RequestBody body) {
        return ServiceManager.create(ApiService.class).getOfferList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getRefundList(RequestBody body) {
        // Has its own endpoint apart from getSellerRefundList, although the Presenter takes the
        // same four values for both.
        return ServiceManager.create(ApiService.class).getRefundList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getRefundDetails(RequestBody body) {
        return ServiceManager.create(ApiService.class).getRefundDetails(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getSellerRefundList(RequestBody body) {
        return ServiceManager.create(ApiService.class).getSellerRefundList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable refundVerify(RequestBody body) {
        // refundVerify and refundVerifyGoods reach different endpoints; the Presenter gives the
        // goods variant extra money and afterType values.
        return ServiceManager.create(ApiService.class).refundVerify(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable refundInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class).refundInfo(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable refundVerifyGoods(RequestBody body) {
        return ServiceManager.create(ApiService.class).refundVerifyGoods(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable confirmReceive(RequestBody body) {
        return ServiceManager.create(ApiService.class).confirmReceive(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable getCompanyInfo() {
        // No body is sent, so this layer adds no arguments to the request.
        return ServiceManager.create(ApiService.class).getCompanyInfo().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable saveSellerInfo(RequestBody body) {
        return ServiceManager.create(ApiService.class).saveSellerInfo(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable signContractBuyer(RequestBody body) {
        // A new method added here must also be declared in OrderContract.Model, which this class
        // implements, or its @Override will not compile.
        return ServiceManager.create(ApiService.class).signContractBuyer(body).compose(RxSchedulers.io_main());
    }

}
