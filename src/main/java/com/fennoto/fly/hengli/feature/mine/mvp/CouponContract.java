/*
 * Declares the coupon roles: a Model whose three calls each take a prepared request body, a View
 * that adds nothing to BaseView, and a Presenter taking plain strings. Only getCoupon is typed, as
 * Observable<ResultBean<CouponBean>>, yet CouponModel implements it with a raw Observable return
 * type.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.fennoto.fly.hengli.bean.CouponBean;
import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface CouponContract {
    interface Model extends BaseModel {

        Observable<ResultBean<CouponBean>> getCoupon(RequestBody requestBody);

        Observable selectSeller(RequestBody requestBody);

        Observable getAvaliableCoupon(RequestBody requestBody);
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void getCoupon(String pageNo, String limit, String status);

        void selectSeller(String offerId, String userCouponId);

        void getAvaliableCoupon(String money, String sid);
    }
}
