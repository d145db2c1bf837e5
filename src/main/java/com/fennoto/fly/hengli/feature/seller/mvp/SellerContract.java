package com.fennoto.fly.hengli.feature.seller.mvp;

import com.peldevo.baselib.base.BaseModel;
import com.peldevo.baselib.base.BasePresenter;
import com.peldevo.baselib.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Seller-side MVP contract. The presenter takes plain string arguments, and the model takes the
 * JSON request body built from them.
 */
public interface SellerContract {

    /**
     * Adds nothing beyond BaseView. Results reach the view through the observers the presenter
     * subscribes with.
     */
    interface View extends BaseView {
    }

    /**
     * All ids, statuses and paging values are passed as strings. Implementations decide whether to
     * send each one as text or as a number, so callers must pass digits wherever a number is sent.
     */
    interface Presenter extends BasePresenter {

        /**
         * 查询询价单列表
         *
         * @param status
         * @param pageNo
         * @param limit
         */
        void getEnquiryOrderList(String status, String pageNo, String limit);

        /**
         * 查询合同单列表
         *
         * @param pactStatus
         * @param pageNo
         * @param limit
         */
        void getSellerPactList(String pactStatus, String pageNo, String limit);

        /**
         * 查询订单列表
         *
         * @param orderStatus
         * @param pactStatus
         * @param pageNo
         * @param limit
         */
        void getSellerOrderList(String orderStatus, String pactStatus, String pageNo, String limit);

        /**
         * 确认收款查询
         *
         * @param orderId
         * @param orderStatus
         */
        void confirmMoneyQuery(String orderId, String orderStatus);

        /**
         * 确认/取消收款
         *
         * @param orderId
         * @param operateType
         */
        void confirmMoney(String orderId, String operateType);


        /**
         * 销售合同详情
         *
         * @param orderId
         */
        void getSellerOrderDetails(String orderId);

        /**
         * 卖家修改订单状态
         *
         * @param orderId
         * @param operateType
         */
        void updateOrderStatus(String orderId, String operateType);

        /**
         * 卖家发货
         *
         */
        void deliver(String orderId, String wayType, String linkman, String linkmanPhone, String expressCompany, String expressOrderCode, String recAddress);

        /**
         * 电子合同详情
         *
         * @param pactId
         */
        void getContractInfo(String pactId);

        /**
         * 电签合同卖家签章
         *
         */
        void signContractSeller(String pactId);

        /**
         * 取消合同卖家签章
         *
         */
        void cancelPact(String pactId);
    }

    /**
     * Each method wraps one request and returns a raw Observable, so subscribers receive untyped
     * results. The body must already hold the JSON fields that request expects.
     */
    interface Model extends BaseModel {

        /**
         * 查询询价单列表
         *
         * @param body
         * @return
         */
        Observable getEnquiryOrderList(RequestBody body);

        /**
         * 查询合同单列表
         *
         * @param body
         * @return
         */
        Observable getSellerPactList(RequestBody body);

        /**
         * 查询订单列表
         *
         * @param body
         * @return
         */
        Observable getSellerOrderList(RequestBody body);

        /**
         * 确认收款查询
         *
         * @param body
         * @return
         */
        Observable confirmMoneyQuery(RequestBody body);

        /**
         * 确认/取消收款
         *
         * @param body
         * @return
         */
        Observable confirmMoney(RequestBody body);

        /**
         * 销售合同详情
         *
         * @param body
         * @return
         */
        Observable getSellerOrderDetails(RequestBody body);

        /**
         * 卖家修改订单状态
         *
         * @param body
         * @return
         */
        Observable updateOrderStatus(RequestBody body);

        /**
         * 卖家发货
         *
         * @param body
         * @return
         */
        Observable deliver(RequestBody body);

        /**
         * 电子合同详情
         *
         * @param body
         * @return
         */
        Observable getContractInfo(RequestBody body);

        /**
         * 电签合同卖家签章
         *
         * @param body
         * @return
         */
        Observable signContractSeller(RequestBody body);

        /**
         * 取消合同卖家签章
         *
         * @param body
         * @return
         */
        Observable cancelPact(RequestBody body);
    }
}
