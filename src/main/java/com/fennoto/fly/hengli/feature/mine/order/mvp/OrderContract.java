package com.fennoto.fly.hengli.feature.mine.order.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * MVP contract for the order, inquiry and after-sales screens.
 */
public interface OrderContract {
    /**
     * Adds nothing to BaseView, so screens rely on the base callbacks only.
     */
    interface View extends BaseView {
    }

    /**
     * Each call takes a request body the presenter has already built. It returns a raw Observable,
     * so subscribers receive untyped results and must cast them.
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
         * Files travel as a map of request bodies keyed by string, unlike the single-body calls.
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
         * The only call here that takes no body.
         */
        Observable getCompanyInfo();
        Observable saveSellerInfo(RequestBody body);
        Observable signContractBuyer(RequestBody body);
    }

    /**
     * Every argument is a String, including numbers such as page and rows.
     */
    interface Presenter extends BasePresenter {
        void updateOfferWin(String offerId, String enquiryId);
        void getEnquiryOrderByStatus(String currentPage, String status, String inquiryId);
        void getOrderList(String page, String rows, String type, String statu);
        void getPactList(String page, String rows, String orderId);
        void getOrderDetails(String page, String rows, String orderId);
        void getProduceInfo(String orderId);
        void getSignInfo(String page, String rows, String orderId);
        void applyService(String orderId, String description, String type, String reason, String goodsNum, String voucherPath);
        /**
         * Takes plain files, so building the map that Model.uploadFile expects falls to the
         * presenter.
         */
        void uploadFile(List<File> list);
        void urgeProduce(String orderId);
        void urgeDeliver(String orderId);
        void delayReceive(String orderId);
        void evaluate(String orderId, String star, String level, String text);
        void getOfferList(String enquiryId);
        void getRefundList(String page, String rows, String type, String statu);
        void getRefundDetails(String page, String rows, String serviceId);
        void getSellerRefundList(String page, String rows, String sellerType, String searchStatus);
        void refundVerify(String id, String checkstatus, String checkDesc, String price);
        void refundInfo(String serviceId);
        void refundVerifyGoods(String id, String isReceipt, String expressCompany, String expressCode, String bankInfo, String userName, String acountNo);
        void confirmReceive(String customerId);
        void getCompanyInfo();
        /**
         * Thirteen positional strings of the same type. The compiler cannot catch a swapped pair,
         * so callers and implementations must keep exactly this order.
         */
        void saveSellerInfo(String isInvoice, String invoicePrice, String mailCompany, String mailCode, String startAddress, String endAddress, String bankName, String bankCard,String freight,String invoiceTax,String fileUrl,String sendAddress,String getType);
        void signContractBuyer(String sellerUrl);
    }
}
