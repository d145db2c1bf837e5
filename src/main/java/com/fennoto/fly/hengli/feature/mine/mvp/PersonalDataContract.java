/*
 * Declares the contract for the personal-data screens: profile and identity updates, favourites,
 * evaluations, messages, order attachments, payments and refunds. Presenter methods take plain
 * strings or a File and build the request. Model methods take the finished RequestBody, or a map
 * of parts for the upload, and return an Observable. Two model calls, getUserInfo and
 * getUserInfoCompany, take no body at all.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;
import com.peldevo.baselib.base.ResultBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

public interface PersonalDataContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        /**
         * Unlike most calls here, the token is passed in as an argument and ends up in the request
         * body.
         */
        void deleteCollect(String token, String currentMemberId, String collectId);

        //照片
        void uploadFile(File file);

        void updatePortrait(String url);

        void updateUserInfo(String name,String sex,String userPhone);

        void getUserInfo();

        void identityUser(String idNo,String name,String phone);

        void identityUserAfter(String idNo,String name,String phone);

        void getMyEvaluateList(String pageNo,String limit);

        void getTraedTrends(String page,String limit);

        void getSystemMessage(String page,String limit);

        void getMessageSeller(String page,String limit);

        void collect(String sid);

        void getAttach(String orderId);

        void uploadAttach(String _data);

        /**
         * Money, type and account values are all strings, and the presenter passes them through
         * unchanged.
         */
        void payFirst(String orderId,String firstMoney,String firstType,String firstAccountCode,String firstVoucherUrl,String firstRemark);

        void payFinal(String orderId,String finalMoney,String finalType,String finalAccountCode,String finalVoucherUrl,String finalRemark);

        void getUserInfoCompany();

        void refundQuery(String refundId);
        //refundId 退款编号offlineRefundAccount 退款账户offlineRefundVoucher 退款凭证
        void confirmRefund(String refundId,String accunt, String offlineRefundVoucher);

        void deleteAttach(String interId);

        void getSellerEvaluateList(String page,String limit);
        void getPayDetails(String orderId);

        /**
         * Takes the token explicitly, as deleteCollect does, together with the seller id.
         */
        void getIsCollect(String token, String sellerId);
    }

    interface Model extends BaseModel {
        Observable<ResultBean> deleteCollect(RequestBody body);
        /**
         * Takes a map of parts keyed by name instead of a single JSON body.
         */
        Observable uploadFile(Map<String, RequestBody> body);
        Observable updatePortrait(RequestBody body);
        Observable updateUserInfo(RequestBody body);
        Observable getUserInfo();
        /**
         * Has no matching Presenter method in this contract; PersonalDataPresenter reaches it only
         * through its extra updateUserInfo2 method.
         */
        Observable updateUserInfoNew(RequestBody body);
        Observable identityUser(RequestBody body);
        Observable identityUserAfter(RequestBody body);
        Observable getMyEvaluateList(RequestBody body);
        Observable getTraedTrends(RequestBody body);
        Observable getSystemMessage(RequestBody body);
        Observable getMessageSeller(RequestBody body);
        Observable collect(RequestBody body);
        Observable getAttach(RequestBody body);
        Observable uploadAttach(RequestBody body);
        Observable payFirst(RequestBody body);
        Observable payFinal(RequestBody body);
        Observable getUserInfoCompany();
        Observable refundQuery(RequestBody body);
        Observable confirmRefund(RequestBody body);
        Observable deleteAttach(RequestBody body);
        Observable getSellerEvaluateList(RequestBody body);

        Observable getPayDetails(RequestBody body);

        Observable getIsCollect(RequestBody body);

    }
}
