/*
 * Declares the contract between order screens and their data: a View adding nothing to BaseView, a
 * Model whose 24 methods each return a raw Observable, and a Presenter with one void method for
 * each Model method of the same name. Presenter methods take separate String values while Model
 * methods take an already built RequestBody, so the values have to be packed into a body between
 * the two. Because Presenter methods return nothing, results do not come back through the call
 * itself.
 */
package com.fennoto.fly.hengli.feature.mine.order.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface OrderContract {
    interface View extends BaseView {
    }

    /**
     * The Observable type is raw, so subscribers receive plain Object values and must cast them to
     * the response type.
     */
    interface Model extends BaseModel {
        Observable updateOfferWin(RequestBody body);
        Observable getEnquiryOrderByStatus(RequestBody body);
        Observable getOrderList(RequestBody body);
        Observable getPactList(RequestBody body);
        Observable getOrderDetails(RequestBody body);
        Observable getProduceInfo(RequestBody body);
        Observable getSignInfo(RequestBody body);
        Observable applyService(RequestBody body);
        /**
         * Takes a map of part names to bodies instead of a single body, unlike the other methods.
         */
        Observable uploadFile(Map<String, RequestBody> params);
        Observable urgeProduce(RequestBody body);
        Observable urgeDeliver(RequestBody body);
        Observable delayReceive(RequestBody body);
        Observable evaluate(RequestBody body);
        Observable getOfferList(RequestBody body);
        Observable getRefundList(RequestBody body);
        Observable getRefundDetails(RequestBody body);
        Observable getSellerRefundList(RequestBody body);
        Observable refundVerify(RequestBody body);
        Observable refundInfo(RequestBody body);
        Observable refundVerifyGoods(RequestBody body);
        Observable confirmReceive(RequestBody body);
        /**
         * The only Model method that takes no request body.
         */
        Observable getCompanyInfo();
        Observable saveSellerInfo(RequestBody body);
        Observable signContractBuyer(RequestBody body);
    }

    /**
     * Every argument is a String, including numbers such as pageNo and limit.
     */
    interface Presenter extends BasePresenter {
        void updateOfferWin(String offerId, String userCouponId);
        void getEnquiryOrderByStatus(String status, String pageNo, String limit);
        void getOrderList(String orderStatus, String pactStatus, String pageNo, String limit);
        void getPactList(String pactStatus, String pageNo, String limit);
        void getOrderDetails(String token, String currentMemberId, String orderId);
        void getProduceInfo(String orderId);
        void getSignInfo(String payment, String outTradeNo, String extraCommonParam);
        void applyService(String orderId, String afterType, String refundMoney, String refundCause, String issueDesc, String picIds);
        /**
         * Takes File objects while the Model side takes a map of RequestBody parts, so the files
         * must be turned into parts before the Model call.
         */
        void uploadFile(List<File> files);
        void urgeProduce(String orderId);
        void urgeDeliver(String orderId);
        void delayReceive(String orderId);
        void evaluate(String orderId, String score, String content, String picIds);
        void getOfferList(String enquiryId);
        void getRefundList(String orderCode, String sname, String pageNo, String limit);
        void getRefundDetails(String token, String currentMemberId, String refundId);
        void getSellerRefundList(String orderCode, String sname, String pageNo, String limit);
        void refundVerify(String refundId, String checkStatus, String checkOpinion, String refundMoney);
        void refundInfo(String refundId);
        /**
         * Seven String parameters in a row, several of them amounts: swapping two still compiles,
         * so argument order must be checked at each call.
         */
        void refundVerifyGoods(String refundId, String checkStatus, String checkOpinion, String onlineMoneyFirst, String onlineMoneyFinal, String afterType, String offlineMoney);
        void confirmReceive(String orderId);
        void getCompanyInfo();
        /**
         * All thirteen parameters are Strings, so passing them in the wrong order compiles without
         * complaint; province, ctye and area are separate values.
         */
        void saveSellerInfo(String companyId, String company, String compAddress, String compTel, String linkname, String brief, String imgIds, String mpicUrl, String callQq, String province, String ctye, String area, String linkNameTel);
        void signContractBuyer(String pactId);
    }
}
