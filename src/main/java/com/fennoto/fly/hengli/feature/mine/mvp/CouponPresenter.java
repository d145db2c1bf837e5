/*
 * Builds coupon and seller-selection request bodies from strings and starts the matching
 * CouponModel call. Every request method shows the view's loading state and fills a JSONObject
 * with MyTools.putJsonValue. It then wraps the JSON with MyTools.getBody and subscribes with
 * resultBeanObserver and its own C.NET_ constant.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.json.JSONObject;

public class CouponPresenter extends BaseMyPresenter<CouponContract.View, CouponContract.Model> implements CouponContract.Presenter {
    public CouponPresenter(CouponContract.View view) {
        this.mView = view;
        mModel = new CouponModel();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getCoupon(String pageNo, String limit, String status) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limit);
        MyTools.putJsonValue(jsonObject, "status", status);

        mModel.getCoupon(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_COUPON));
    }

    /**
     * selectSeller sends the same offerId and userCouponId keys as
     * ContractPresenter.updateOfferWin, but through a different model call and
     * C.NET_SELECT_SELLER.
     */
    @Override
    public void selectSeller(String offerId, String userCouponId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "offerId", offerId);
        MyTools.putJsonValue(jsonObject, "userCouponId", userCouponId);

        mModel.selectSeller(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SELECT_SELLER));
    }

    @Override
    public void getAvaliableCoupon(String money, String sid) {
        // money and sid are sent as the strings given; nothing here parses or checks the amount.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "money", money);
        MyTools.putJsonValue(jsonObject, "sid", sid);

        mModel.getAvaliableCoupon(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_AVALIABLE_COUPON));
    }


}
