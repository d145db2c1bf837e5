/*
 * Declares the three roles for the main screen: a Model with one method per request, each
 * returning an untyped Observable; a View that adds nothing to BaseView; and a Presenter with a
 * void trigger for each of the same requests.
 */
package com.fennoto.fly.hengli.feature.main;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MainContract {
    interface Model extends BaseModel {
        Observable homeList();

        Observable getInfoList(RequestBody body);

        Observable getUserInfo();

        Observable getServiceTel();

        Observable getOrderCount();
    }

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        void homeList();

        /**
         * MainPresenter sends these three strings under the JSON keys InfoType, pageNo and limit,
         * so pageSize travels as limit.
         */
        void getInfoList(String infoType, String pageNo, String pageSize);

        void getUserInfo();

        void getServiceTel();

        void getOrderCount();
    }

}
