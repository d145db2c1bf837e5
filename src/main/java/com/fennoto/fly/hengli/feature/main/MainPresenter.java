/*
 * Turns view actions into network calls: a public method first shows the loading state, then
 * subscribes to the matching MainModel Observable through resultBeanObserver with a C constant
 * that tags the request. mView and mModel come from BaseMyPresenter and are set once in the
 * constructor, the model always being a new MainModel. unsubscribe clears the base class's
 * mSubscriptions.
 */
package com.fennoto.fly.hengli.feature.main;

import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class MainPresenter extends BaseMyPresenter<MainContract.View, MainContract.Model>
        implements MainContract.Presenter {


    public MainPresenter(MainContract.View view) {
        mView = view;
        mModel = new MainModel();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void homeList() {
        mView.showLoading();
        // Every request hands a different C tag to resultBeanObserver, which is how the results of
        // the one shared view are told apart.
        mModel.homeList().subscribe(resultBeanObserver(C.NET_HOMELIST));
    }

    @Override
    public void getInfoList(String infoType, String pageNo, String pageSize) {
        mView.showLoading();
        // The fields are put into a JSONObject in memory and then turned into a request body by
        // MyTools.getBody from the JSON text.
        JSONObject mJSONObject = new JSONObject();
        MyTools.putJsonValue(mJSONObject, "InfoType", infoType);
        // The sent keys are InfoType, pageNo and limit; pageNo and pageSize fill the last two.
        MyTools.putJsonValue(mJSONObject, "pageNo", pageNo);
        MyTools.putJsonValue(mJSONObject, "limit", pageSize);
        mModel.getInfoList(MyTools.getBody(mJSONObject.toString())).subscribe(resultBeanObserver(C.NET_GET_INFO));
    }

    @Override
    public void getUserInfo() {
        mView.showLoading();
        mModel.getUserInfo().subscribe(resultBeanObserver(C.NET_GET_USER_INFO));
    }

    @Override
    public void getServiceTel() {
        mView.showLoading();
        mModel.getServiceTel().subscribe(resultBeanObserver(C.NET_GET_SERVICE_TEL));
    }

    @Override
    public void getOrderCount() {
        // Unlike the other requests, this one calls no showLoading first.
        mModel.getOrderCount().subscribe(resultBeanObserver(C.NET_ORDER_COUNT));
    }
}
