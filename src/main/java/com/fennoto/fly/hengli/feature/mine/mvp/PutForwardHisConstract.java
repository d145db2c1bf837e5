/*
 * Declares the three roles of one MVP screen group. The Presenter takes plain strings and files
 * from the screen, turns them into request bodies and hands them to the Model. Each Model method
 * returns an untyped Observable for one server call. The View adds nothing to BaseView.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface PutForwardHisConstract {

    /**
     * Each method takes a ready RequestBody or map of parts, so any JSON building or wrapping
     * stays in the presenter.
     */
    interface Model extends BaseModel {


        Observable getFetchList(RequestBody mBody);

        Observable getFatchBank();

        Observable checkPassword(RequestBody mBody);

        Observable changeLoginPwd(RequestBody mBody);

        Observable sendCode(RequestBody mBody);

        Observable changeTransactionPwd(RequestBody mBody);

        Observable getConversionRate(RequestBody body);

        Observable getCompanyInfo();

        Observable getSellerForteInfo();

        Observable updateSellerForteInfo(RequestBody mBody);

        Observable uploadFile(Map<String, RequestBody> imgs);
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void getFetchList(String pageNo, String limt);

        void getFatchBank();

        void checkPassword(String password, String name, String fetchMoney);

        void changeLoginPwd(String oldPsw, String newPsw, String newPswConfirm);

        void senMsgCode(String phone, int type);

        void changeTransactionPwd(String phoneNumber, String code, String newPassword, String newPasswordConfirm);

        void getConversionRate();

        void getCompanyInfo();

        void getSellerForteInfo();

        void updateSellerForteInfo(String companyId, String scale, String facility,
                                   String productCapacity,String auth, String picIds);

        void uploadFile(List<File> files);
    }
}
