/*
 * Declares the view, presenter and model contract for the parts-details screen. Each presenter
 * method takes plain string ids, and the model method of the same name takes the finished JSON
 * RequestBody and returns an untyped Observable.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PartsDetailsContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        void getPartsDetails(String partId);

        void getPartsList(String eid);

        void getPartDetailsCommon(String partId, String orderId);

        void getPayInfo(String orderId);
    }

    interface Model extends BaseModel {
        Observable getPartsDetails(RequestBody body);

        Observable getPartsList(RequestBody body);

        Observable getPartDetailsCommon(RequestBody body);

        Observable getPayInfo(RequestBody body);
    }
}
