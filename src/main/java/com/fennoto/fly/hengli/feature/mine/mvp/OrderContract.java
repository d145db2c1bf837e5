/*
 * Declares the order-detail roles: a Model whose four calls take prepared request bodies and
 * return raw Observables, a View that adds nothing to BaseView, and a Presenter taking strings.
 * getOrderDetails is the only Presenter method that also takes a token and currentMemberId, and
 * OrderPresenter puts both into the body.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OrderContract {
    interface Model extends BaseModel {

        Observable getOrderDetails(RequestBody requestBody);

        Observable getProduceInfo(RequestBody requestBody);

        Observable getSellerOrderDetails(RequestBody requestBody);

        Observable getContractInfoSeller(RequestBody requestBody);
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void getOrderDetails(String token, String currentMemberId, String orderId);

        void getProduceInfo(String orderId);

        void getSellerOrderDetails(String orderId);

        void getContractInfoSeller(String pactId);
    }
}
