/*
 * Seller presenter: each request packs its arguments into a JSONObject with MyTools.putJsonValue
 * and turns it into a body with MyTools.getBody. It hands the body to the matching SellerModel
 * method and subscribes with resultBeanObserver, tagged by a C constant, so the view can tell the
 * responses apart. Most requests first call showLoading. The view and model are set once in the
 * constructor and shared by all requests.
 */
package com.fennoto.fly.hengli.feature.seller.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class SellerPresenter extends BaseMyPresenter<SellerContract.View, SellerContract.Model> implements SellerContract.Presenter {

    /**
     * The base-class fields are assigned directly, so the model is always a new SellerModel and
     * cannot be supplied from outside.
     */
    public SellerPresenter(SellerContract.View view) {
        mView = view;
        mModel = new SellerModel();

    }

    @Override
    public void getEnquiryOrderList(String status, String pageNo, String limit) {
        // showLoading runs before the body is built, so the view enters its loading state even if
        // building the request then fails.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "status", status);
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);
        // All three values are sent as JSON strings, unlike getSellerOrderList, which sends pageNo
        // and limit as numbers.
        mModel.getEnquiryOrderList(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_SELLER_PRICE));
    }

    @Override
    public void getSellerPactList(String pactStatus, String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // pactStatus must not be null. "5" (not filled) is sent as isFillPact "0" with no
        // pactStatus, as no contract has status 5.
        if(pactStatus.equals("5")){
            MyTools.putJsonValue(jsonObject, "isFillPact", "0");
        }else{
            MyTools.putJsonValue(jsonObject, "pactStatus", pactStatus);
        }
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);
        // Whichever key was chosen above, pageNo and limit follow as strings and the reply is
        // tagged NET_SELLER_CONTRACT.
        mModel.getSellerPactList(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_SELLER_CONTRACT));
    }

    @Override
    public void getSellerOrderList(String orderStatus, String pactStatus, String pageNo, String limit) {
        // Unlike the other requests, this one does not call showLoading.
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderStatus", orderStatus);
        // Integer.valueOf makes pageNo a JSON number, e.g. "2" is sent as 2. A null, empty or
        // non-numeric value throws NumberFormatException before any request is made.
        MyTools.putJsonValue(jsonObject, "pageNo", Integer.valueOf(pageNo));
        MyTools.putJsonValue(jsonObject, "pactStatus", pactStatus);
        // limit is parsed the same way, so it must also be a decimal integer string.
        MyTools.putJsonValue(jsonObject, "limit", Integer.valueOf(limit));
        mModel.getSellerOrderList(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_SELLER_ORDERLIST));
    }

    @Override
    public void confirmMoneyQuery(String orderId, String orderStatus) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);
        MyTools.putJsonValue(jsonObject, "orderStatus", orderStatus);
        mModel.confirmMoneyQuery(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_CONFIRM_MONEY_QUERY));
    }

    @Override
    public void confirmMoney(String orderId, String operateType) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);
        MyTools.putJsonValue(jsonObject, "operateType", operateType);
        mModel.confirmMoney(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_CONFIRM_MONEY));
    }

    @Override
    public void getSellerOrderDetails(String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);
        mModel.getSellerOrderDetails(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_SELLER_ORDER_DETAILS));
    }

    @Override
    public void updateOrderStatus(String orderId, String operateType) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);
        MyTools.putJsonValue(jsonObject, "operateType", operateType);
        mModel.updateOrderStatus(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_UPDATE_ORDER_STATUS));
    }
    /**
     * This overload is not part of the contract and also sends estimateTime. It reuses the
     * NET_UPDATE_ORDER_STATUS tag, so its response reaches the view exactly like the two-argument
     * version.
     */
    public void updateOrderStatus(String orderId, String operateType,String estimateTime) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "orderId", orderId);
        MyTools.putJsonValue(jsonObject, "operateType", operateType);
        MyTools.putJsonValue(jsonObject, "estimateTime", estimateTime);
        mModel.updateOrderStatus(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_UPDATE_ORDER_STATUS));
    }

    @Override
    public void deliver(String orderId, String wayType, String linkman, String linkmanPhone, String expressCompany, String expressOrderCode, String recAddress) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // All seven arguments go into one body as strings, exactly as given.
        MyTools.putJsonValue(jsonObject, "orderId", orderId);//订单id
        MyTools.putJsonValue(jsonObject, "wayType", wayType);//物流单类型;见快递物流单类型字典表
        MyTools.putJsonValue(jsonObject, "linkman", linkman);//联系人
        MyTools.putJsonValue(jsonObject, "linkmanPhone", linkmanPhone);//联系电话
        MyTools.putJsonValue(jsonObject, "expressCompany", expressCompany);//物流公司
        MyTools.putJsonValue(jsonObject, "expressOrderCode", expressOrderCode);//物流单号
        MyTools.putJsonValue(jsonObject, "recAddress", recAddress);//收货地址
        mModel.deliver(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_DELIVER));
    }

    @Override
    public void getContractInfo(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // pactId is parsed to a long, so it must be a decimal number, e.g. "42" is sent as 42.
        // signContractSeller and cancelPact send the same id as a string.
        MyTools.putJsonValue(jsonObject, "pactId", Long.parseLong(pactId));
        mModel.getContractInfo(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_CONTRACT_INFO));
    }

    @Override
    public void signContractSeller(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "pactId", pactId);
        mModel.signContractSeller(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_SIGN_CONTRACT_SELLER));
    }

    @Override
    public void cancelPact(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "pactId", pactId);
        mModel.cancelPact(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_CANCEL_PACT));
    }

    @Override
    public void unsubscribe() {
        // Cleanup is delegated to the base presenter's mSubscriptions; nothing in this class adds
        // to it directly.
        mSubscriptions.clear();
    }
}
