/*
 * Declares the three roles for the contract screens: a Model whose methods each take a prepared
 * request body and return an untyped Observable, a View that adds nothing to BaseView, and a
 * Presenter whose methods take plain strings. ContractPresenter turns those strings into JSON
 * bodies and hands them to ContractModel.
 */
package com.fennoto.fly.hengli.feature.mine.contract.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ContractContract {
    interface Model extends BaseModel {

        Observable getEnquiryOrderByStatus(RequestBody requestBody);

        Observable updateOfferWin(RequestBody requestBody);

        Observable getOrderList(RequestBody requestBody);

        Observable getPactList(RequestBody requestBody);

        Observable signContractBuyer(RequestBody requestBody);

        Observable signContractSeller(RequestBody requestBody);
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void getEnquiryOrderByStatus(String status, String pageNo, String limit);

        void updateOfferWin(String offerId, String userCouponId);

        void getOrderList(String orderStatus, String pageNo, String limit);

        void getPactList(String pactStatus, String pageNo, String limit);

        void signContractBuyer(String pactId);

        void signContractSeller(String pactId);
    }
}
