/*
 * Builds request bodies for a password change, collection listing and deletion, and price detail.
 * It then subscribes the matching ModifyPasswordModel call with resultBeanObserver and a
 * per-request C.NET_ constant, after showing the view's loading state. modifyPassword is the only
 * method that nests its fields inside an outer object; the rest send one flat object.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.Base64Utils;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class ModifyPasswordPresenter extends BaseMyPresenter<ModifyPasswordContract.View, ModifyPasswordContract.Model> implements ModifyPasswordContract.Presenter {
    public ModifyPasswordPresenter(ModifyPasswordContract.View view) {
        this.mView = view;
        mModel = new ModifyPasswordModel();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    //    此接口的参数经 Base64 编码后放在 _data 中
    @Override
    public void modifyPassword(String oldPwd, String newPwd, String rPwd) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The keys are the lowercase oldpwd, pwd and rpwd. rPwd is sent as given, and this method
        // does not compare it with newPwd.
        MyTools.putJsonValue(jsonObject, "oldpwd", oldPwd);
        MyTools.putJsonValue(jsonObject, "pwd", newPwd);
        MyTools.putJsonValue(jsonObject, "rpwd", rPwd);
        // The whole inner JSON text is encoded rather than each value, and the outer body holds
        // nothing but the one _data key.
        String data = Base64Utils.getBase64(jsonObject.toString());

        JSONObject outerJson = new JSONObject();
        MyTools.putJsonValue(outerJson, "_data", data);
        mModel.modifyPassword(MyTools.getBody(outerJson.toString())).subscribe(resultBeanObserver(C.NET_MODIFY_PASSWORD));
    }

    @Override
    public void collectList(String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);

        mModel.collectList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_COLLECT_LIST));
    }

    @Override
    public void deleteCollect(String token, String currentMemberId, String collectId) {
        // Unlike collectList, deleteCollect puts token and currentMemberId into the body, taking
        // them from its arguments.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "token", token);
        MyTools.putJsonValue(jsonObject, "currentMemberId", currentMemberId);
        MyTools.putJsonValue(jsonObject, "collectId", collectId);

        mModel.deleteCollect(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_DELETE_COLLECT));
    }

    @Override
    public void getPriceDetail(String offerId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "offerId", offerId);

        mModel.getPriceDetail(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_PRICE_DETAIL));
    }

}
