/*
 * Builds order and contract-detail request bodies from strings and subscribes the matching
 * OrderModel call. Each call first shows the view's loading state, then subscribes with
 * resultBeanObserver and a per-request C.NET_ constant. Three methods send their id as a string,
 * while getContractInfoSeller converts pactId to a long first.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class OrderPresenter extends BaseMyPresenter<OrderContract.View, OrderContract.Model> implements OrderContract.Presenter {
    public OrderPresenter(OrderContract.View view) {
        this.mView = view;
        mModel = new OrderModel();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getOrderDetails(String token, String currentMemberId, String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The token and member id come from the caller rather than from stored state; this
        // presenter keeps none.
        MyTools.putJsonValue(jsonObject, "token", token);
        MyTools.putJsonValue(jsonObject, "currentMemberId", currentMemberId);
        MyTools.putJsonValue(jsonObject, "orderId", orderId);

        mModel.getOrderDetails(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_ORDER_DETAILS));
    }

    @Override
    public void getProduceInfo(String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);

        mModel.getProduceInfo(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_PRODUCE_INFO));
    }

    @Override
    public void getSellerOrderDetails(String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);

        mModel.getSellerOrderDetails(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_SELLER_ORDER_DETAILS));
    }

    @Override
    public void getContractInfoSeller(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Long.valueOf parses pactId, so the JSON holds a number: "42" becomes pactId 42, not the
        // string "42". A null, empty or non-numeric pactId throws NumberFormatException before any
        // request is made, after showLoading has already run.
        MyTools.putJsonValue(jsonObject, "pactId", Long.valueOf(pactId).longValue());

        mModel.getContractInfoSeller(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_CONTRACT_INFO));
    }
}
