/*
 * Declares the three roles of the price feature. The View adds no methods beyond BaseView, the
 * Presenter's calls take plain strings or maps, and the Model's calls each return an Observable
 * for one request. PricePresenter turns the presenter's arguments into a RequestBody and passes it
 * to the matching Model method.
 */
package com.fennoto.fly.hengli.feature.home.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PriceContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void getMyPartList(String partName, String pageNo, String limit);

        void getSellerList(String pageNo, String limit);

        void getBannerSeller(String adType, String deviceType);

        /**
         * All twelve values travel as strings, including parts and sellers, which each arrive as a
         * single string.
         */
        void immediateInquiry(String enquiryTitle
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
        );

        void getOrderCount();

        void getCompInfo();

        void savePartInfo(Map<String, String> map);

        void authUser(Map<String, String> map);

    }

    interface Model extends BaseModel {

        Observable getMyPartList(RequestBody requestBody);

        Observable getSellerList(RequestBody requestBody);

        Observable immediateInquiry(RequestBody requestBody);

        Observable getBannerSeller(RequestBody requestBody);

        /**
         * getOrderCount and getCompInfo take no body, unlike the other Model calls.
         */
        Observable getOrderCount();

        Observable authUser(RequestBody requestBody);

        Observable savePartInfo(RequestBody requestBody);

        Observable getCompInfo();

    }

}
