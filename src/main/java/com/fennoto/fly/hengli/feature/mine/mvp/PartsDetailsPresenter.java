/*
 * Turns parts-details requests from the view into network calls. Each request method shows the
 * loading state, packs its arguments into a JSONObject, converts it with MyTools.getBody, and
 * subscribes the model's Observable through resultBeanObserver, tagged with a C.NET_* code. The
 * view and model are set once in the constructor and shared by all calls.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class PartsDetailsPresenter extends BaseMyPresenter<PartsDetailsContract.View, PartsDetailsContract.Model>
        implements PartsDetailsContract.Presenter {

    public PartsDetailsPresenter(PartsDetailsContract.View view) {
        mView = view;
        mModel = new PartsDetailsModel();
    }

    @Override
    public void unsubscribe() {
        // Only the inherited mSubscriptions is cleared; the presenter holds no other state to
        // release.
        mSubscriptions.clear();

    }

    @Override
    public void getPartsDetails(String partId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "partId", partId);
        mModel.getPartsDetails(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_PARTS_DETAILS));
    }

    @Override
    public void getPartsList(String eid) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "eid", eid);
        mModel.getPartsList(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_PARTS_LIST));
    }

    @Override
    public void getPartDetailsCommon(String partId, String orderId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "partId", partId);
        MyTools.putJsonValue(json, "orderId", orderId);
        // Reports under C.NET_GET_PARTS_DETAILS, the same code getPartsDetails uses, so the view
        // receives both results through one code.
        mModel.getPartDetailsCommon(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_PARTS_DETAILS));
    }

    @Override
    public void getPayInfo(String orderId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "orderId", orderId);
        mModel.getPayInfo(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_PAY_INFO));
    }
}
