/*
 * Converts address form values into JSON bodies and starts the matching AddrModel request. Each
 * request method first shows the view's loading state. It then subscribes the model's Observable
 * with the base class's resultBeanObserver and a per-request C.NET_ constant. getAddressList
 * builds no body because its model call takes none. Add, delete and set-default all use the same
 * addressId key.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class AddrPresenter extends BaseMyPresenter<AddrContract.View, AddrContract.Model> implements AddrContract.Presenter {

    /**
     * Sets the view from the caller and always creates its own AddrModel; every request method
     * uses both base-class fields.
     */
    public AddrPresenter(AddrContract.View view) {
        this.mView = view;
        this.mModel = new AddrModel();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void addAddress(String addressId, String province, String city, String area, String detailAddress
            , String postCode, String recName, String recPhone, String isDefault) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "addressId", addressId);//Y   原地址id--修改用
        MyTools.putJsonValue(jsonObject, "province", province);//Y    省份
        MyTools.putJsonValue(jsonObject, "city", city);//Y    城市
        MyTools.putJsonValue(jsonObject, "area", area);//Y   地区
        // The key is spelled detailAdress, unlike the parameter name, and the body carries exactly
        // this spelling, so renaming it changes the request.
        MyTools.putJsonValue(jsonObject, "detailAdress", detailAddress);//Y   详细地址
        MyTools.putJsonValue(jsonObject, "postCode", postCode);//Y   邮政编码
        MyTools.putJsonValue(jsonObject, "recName", recName);//Y    收件人姓名
        MyTools.putJsonValue(jsonObject, "recPhone", recPhone);//Y    收件人手机
        MyTools.putJsonValue(jsonObject, "isDefault", isDefault);//Y   是否默认

        mModel.addAddress(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_ADD_ADDRESS));
    }

    @Override
    public void getAddressList() {
        mView.showLoading();
        mModel.getAddressList().subscribe(resultBeanObserver(C.NET_GET_ADDRESS_LIST));
    }

    @Override
    public void deleteAddress(String addressId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "addressId", addressId);

        mModel.deleteAddress(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_DELETE_ADDRESS));
    }

    /**
     * setDefauleAddress builds the same one-key body as deleteAddress; only the model call,
     * setDefaultAddress, and the C.NET_SET_DEFAULT_ADDRESS constant differ.
     */
    @Override
    public void setDefauleAddress(String addressId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "addressId", addressId);

        mModel.setDefaultAddress(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SET_DEFAULT_ADDRESS));
    }
}
