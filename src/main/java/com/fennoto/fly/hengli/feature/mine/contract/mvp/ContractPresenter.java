/*
 * Turns the contract screen's string arguments into JSON request bodies and starts the matching
 * ContractModel call. Each request method runs the same steps in order. It shows the loading state
 * on the view, fills a JSONObject through MyTools.putJsonValue and wraps its text with
 * MyTools.getBody. It then subscribes with the base class's resultBeanObserver, passing one C.NET_
 * constant per call.
 */
package com.fennoto.fly.hengli.feature.mine.contract.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class ContractPresenter extends BaseMyPresenter<ContractContract.View, ContractContract.Model> implements ContractContract.Presenter {
    /**
     * The caller supplies only the view; the model is always a new ContractModel, and both are
     * base-class fields shared by every request method.
     */
    public ContractPresenter(ContractContract.View view) {
        this.mView = view;
        mModel = new ContractModel();
    }

    @Override
    public void unsubscribe() {
        // Clears the base class's mSubscriptions collection and leaves the view and model fields
        // as they are.
        mSubscriptions.clear();
    }

    @Override
    public void getEnquiryOrderByStatus(String status, String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "status", status);
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);

        // The C.NET_ constant is the only argument that differs between these subscriptions, so
        // each request keeps its own.
        mModel.getEnquiryOrderByStatus(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_MYENQUIRY_ORDER));
    }

    @Override
    public void updateOfferWin(String offerId, String userCouponId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "offerId", offerId);
        MyTools.putJsonValue(jsonObject, "userCouponId", userCouponId);

        mModel.updateOfferWin(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_OFF_WIN));
    }

    @Override
    public void getOrderList(String orderStatus, String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderStatus", orderStatus);
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);

        mModel.getOrderList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_ORDER_LIST));
    }

    @Override
    public void getPactList(String pactStatus, String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Status "5" is not sent as pactStatus; isFillPact "0" replaces it. For example,
        // getPactList("5","1","10") gives a body holding isFillPact "0", pageNo "1" and limit
        // "10", while getPactList("2","1","10") holds pactStatus "2" instead. A null pactStatus
        // throws NullPointerException here.
        if (pactStatus.equals("5"))
            MyTools.putJsonValue(jsonObject, "isFillPact", "0");
        else
            MyTools.putJsonValue(jsonObject, "pactStatus", pactStatus);
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);

        mModel.getPactList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_PACT_LIST));
    }

    @Override
    public void signContractBuyer(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "pactId", pactId);

        mModel.signContractBuyer(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SIGN_CONTRACT_BUYER));
    }

    @Override
    public void signContractSeller(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "pactId", pactId);

        mModel.signContractSeller(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SIGN_CONTRACT_SELLER));
    }
}
