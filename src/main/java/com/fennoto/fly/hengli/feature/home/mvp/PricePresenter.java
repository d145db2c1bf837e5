/*
 * Turns each price-feature request into a JSON body and sends it through PriceModel. Every method
 * fills a JSONObject via MyTools.putJsonValue, wraps its text with MyTools.getBody, and subscribes
 * with resultBeanObserver and a C constant. That constant is the type the view's getSuccess
 * switches on, as SellerListActivity does for NET_GET_SELLER_LIST. The four methods with fixed
 * fields call showLoading first, while the other four do not.
 */
package com.fennoto.fly.hengli.feature.home.mvp;

import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.utils.tablayout.MyTools;

import java.util.Map;

import org.json.JSONObject;

public class PricePresenter extends BaseMyPresenter<PriceContract.View, PriceContract.Model> implements PriceContract.Presenter {

    /**
     * The view is stored and a new PriceModel is created here. The presenter must therefore be
     * constructed before any request, as SellerListActivity.initView does.
     */
    public PricePresenter(PriceContract.View view) {
        mView = view;
        mModel = new PriceModel();
    }

    @Override
    public void getMyPartList(String partName, String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "partName", partName);
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);
        mModel.getMyPartList(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_PART_LIST));
    }

    @Override
    public void getSellerList(String pageNo, String limit) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Fields are written under fixed keys; for example, getSellerList("1", "100") builds a
        // body with pageNo "1" and limit "100".
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);
        mModel.getSellerList(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_SELLER_LIST));
    }

    @Override
    public void getBannerSeller(String adType, String deviceType) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The ad type goes under the key "AdType", capitalised unlike the other keys.
        MyTools.putJsonValue(jsonObject, "AdType", adType);
        MyTools.putJsonValue(jsonObject, "deviceType", deviceType);
        mModel.getBannerSeller(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_BANNER_SELLER));
    }

    @Override
    public void immediateInquiry(String enquiryTitle
            , String endTime
            , String detailAddress
            , String innerPrice
            , String transType
            , String packType
            , String deliveryEndTime
            , String remark
            , String parts
            , String sellers
            , String packDesc
            , String openCi
    ) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The twelve parameters map one-to-one onto keys of the same names.
        MyTools.putJsonValue(jsonObject, "enquiryTitle", enquiryTitle);
        MyTools.putJsonValue(jsonObject, "endTime", endTime);
        MyTools.putJsonValue(jsonObject, "detailAddress", detailAddress);
        MyTools.putJsonValue(jsonObject, "innerPrice", innerPrice);
        MyTools.putJsonValue(jsonObject, "transType", transType);
        MyTools.putJsonValue(jsonObject, "packType", packType);
        MyTools.putJsonValue(jsonObject, "deliveryEndTime", deliveryEndTime);
        MyTools.putJsonValue(jsonObject, "remark", remark);
        MyTools.putJsonValue(jsonObject, "parts", parts);
        MyTools.putJsonValue(jsonObject, "sellers", sellers);
        MyTools.putJsonValue(jsonObject, "packDesc", packDesc);
        MyTools.putJsonValue(jsonObject, "openCi", openCi);
        mModel.immediateInquiry(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_IMMEDIATEINQUIRY));
    }

    @Override
    public void getOrderCount() {
        // No body and no loading indicator; the reply arrives under NET_ORDER_COUNT.
        mModel.getOrderCount()
                .subscribe(resultBeanObserver(C.NET_ORDER_COUNT));
    }

    @Override
    public void getCompInfo() {
        mModel.getCompInfo()
                .subscribe(resultBeanObserver(C.NET_GETCOMPINFO));
    }

    @Override
    public void savePartInfo(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        // Each map entry becomes one JSON field, so the caller chooses the keys; an empty map
        // sends an empty object.
        for (String key : map.keySet()) {
            MyTools.putJsonValue(jsonObject, key, map.get(key));
        }
        mModel.savePartInfo(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.SAVEPARTINFO));
    }

    @Override
    public void authUser(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        // Builds the body the same way as savePartInfo, with the reply reported under
        // NET_AUTHUSER.
        for (String key : map.keySet()) {
            MyTools.putJsonValue(jsonObject, key, map.get(key));
        }
        mModel.authUser(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_AUTHUSER));
    }

    @Override
    public void unsubscribe() {
        // Only mSubscriptions is cleared; the view and model references stay set.
        mSubscriptions.clear();
    }

}
