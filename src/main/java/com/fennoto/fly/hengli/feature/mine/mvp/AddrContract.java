/*
 * Declares the address-book roles: a Model, a View that adds nothing to BaseView, and a Presenter
 * that takes plain strings. In the Model, the add, delete and set-default calls take a prepared
 * request body and the list call takes none. Only deleteAddress and setDefaultAddress declare
 * Observable<ResultBean>.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AddrContract {
    interface Model extends BaseModel {
        Observable addAddress(RequestBody json);

        Observable getAddressList();

        Observable<ResultBean> deleteAddress(RequestBody body);

        Observable<ResultBean> setDefaultAddress(RequestBody body);
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void addAddress(String addressId, String province, String city, String area
                , String detailAddress, String postCode, String recName, String recPhone, String isDefault);

        void getAddressList();

        void deleteAddress(String addressId);

        void setDefauleAddress(String addressId);
    }
}
