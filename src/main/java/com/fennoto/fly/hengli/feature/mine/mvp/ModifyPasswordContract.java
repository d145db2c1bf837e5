/*
 * Declares the roles for a password change plus collection and price-detail calls. The Model's
 * four calls take prepared request bodies, the View adds nothing to BaseView, and the Presenter
 * takes strings. modifyPassword, collectList and deleteCollect return Observable<ResultBean>,
 * while getPriceDetail returns a raw Observable.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ModifyPasswordContract {
    interface Model extends BaseModel {

        Observable<ResultBean> modifyPassword(RequestBody requestBody);

        Observable<ResultBean> collectList(RequestBody requestBody);

        Observable<ResultBean> deleteCollect(RequestBody requestBody);

        Observable getPriceDetail(RequestBody requestBody);
    }

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

        void modifyPassword(String oldPwd, String newPwd, String rPwd);

        void collectList(String pageNo, String limit);

        void deleteCollect(String token, String currentMemberId, String collectId);

        void getPriceDetail(String offerId);
    }
}
