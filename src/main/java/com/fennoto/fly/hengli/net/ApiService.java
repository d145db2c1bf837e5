/*
 * Declares the Retrofit contract for the app's backend. Each method binds one relative POST path
 * to a typed response. Retrofit generates the implementation at runtime. Callers pass a prebuilt
 * RequestBody, or none for the no-argument methods, and receive a cold RxJava Observable that
 * emits the decoded ResultBean envelope. Buyer calls live under api/user, seller calls under
 * api/seller, and the file, payment and v1 pact calls sit under their own prefixes. Several paths
 * are declared more than once with different result types, so the same server response can be
 * decoded into whichever bean a screen expects.
 */
package com.fennoto.fly.hengli.net;

import com.fennoto.fly.hengli.bean.AddressBean;
import com.fennoto.fly.hengli.bean.AdvanceBean;
import com.fennoto.fly.hengli.bean.AttachRsbBean;
import com.fennoto.fly.hengli.bean.BankBean;
import com.fennoto.fly.hengli.bean.BuyyerOrderCountBean;
import com.fennoto.fly.hengli.bean.CollectListBean;
import com.fennoto.fly.hengli.bean.CompInfoBean;
import com.fennoto.fly.hengli.bean.CompanyInfoBean;
import com.fennoto.fly.hengli.bean.ConfirmMoneyBean;
import com.fennoto.fly.hengli.bean.ContractBean;
import com.fennoto.fly.hengli.bean.ContractInfoBean;
import com.fennoto.fly.hengli.bean.ConvertRateBean;
import com.fennoto.fly.hengli.bean.CouponBean;
import com.fennoto.fly.hengli.bean.HomeBean;
import com.fennoto.fly.hengli.bean.InformationBean;
import com.fennoto.fly.hengli.bean.IsCollectBean;
import com.fennoto.fly.hengli.bean.MessageBean;
import com.fennoto.fly.hengli.bean.MyEnquiryPriceModel;
import com.fennoto.fly.hengli.bean.MyEvaluationBean;
import com.fennoto.fly.hengli.bean.OfferCompanyBean;
import com.fennoto.fly.hengli.bean.OrderBean;
import com.fennoto.fly.hengli.bean.OrderDetailsBean;
import com.fennoto.fly.hengli.bean.PartDetailsBean;
import com.fennoto.fly.hengli.bean.PartModel;
import com.fennoto.fly.hengli.bean.PartsListBean;
import com.fennoto.fly.hengli.bean.PayDetailsBean;
import com.fennoto.fly.hengli.bean.PayInfoBean;
import com.fennoto.fly.hengli.bean.PriceDetailsBean;
import com.fennoto.fly.hengli.bean.ProduceInfoBean;
import com.fennoto.fly.hengli.bean.PutForwardBean;
import com.fennoto.fly.hengli.bean.RefundBean;
import com.fennoto.fly.hengli.bean.RefundDetailsBean;
import com.fennoto.fly.hengli.bean.RefundInfoBean;
import com.fennoto.fly.hengli.bean.RefundQueryRsp;
import com.fennoto.fly.hengli.bean.SellerContractBean;
import com.fennoto.fly.hengli.bean.SellerEvluateModel;
import com.fennoto.fly.hengli.bean.SellerModel;
import com.fennoto.fly.hengli.bean.SellerOrderBean;
import com.fennoto.fly.hengli.bean.SellerOrderDetailsBean;
import com.fennoto.fly.hengli.bean.SellerPriceBean;
import com.fennoto.fly.hengli.bean.ServiceTelBean;
import com.fennoto.fly.hengli.bean.UploadBean;
import com.fennoto.fly.hengli.bean.UserInfoBean;
import com.fennoto.fly.hengli.bean.UserInfoCompany;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.SellerUserBean;
import com.peldevo.baselib.bean.UserModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Obtain an instance with Retrofit.create. The base URL configured on the Retrofit builder is
 * joined with each relative path. Because every method returns Observable, an RxJava2 call adapter
 * factory must be registered on the builder. Nothing is sent until an Observable is subscribed,
 * and each new subscription issues a fresh request.
 */
public interface ApiService {
    /**
     * seller_login below posts to this same path. The two methods differ only in the bean type
     * that the response data is decoded into.
     */
    @POST("api/user/app/login.ns")
    Observable<ResultBean<UserModel>> login(@Body RequestBody body);

    /**
     * Same endpoint as login. Use this variant when the session must be held as a SellerUserBean
     * rather than a UserModel.
     */
    @POST("api/user/app/login.ns")
    Observable<ResultBean<SellerUserBean>> seller_login(@Body RequestBody body);

    @POST("api/user/app/register.ns")
    Observable<ResultBean<UserModel>> register(@Body RequestBody body);

    /**
     * Uses a separate path from register and decodes into the seller bean, so seller sign-up is a
     * distinct server flow.
     */
    @POST("api/user/app/registerForSeller.ns")
    Observable<ResultBean<SellerUserBean>> registerForSeller(@Body RequestBody body);

    /**
     * Each map entry is sent as one multipart form part, named by its key and carrying the
     * RequestBody's content type. The response data is decoded as a list of UploadBean.
     */
    @Multipart
    @POST("api/files/upload")
    Observable<ResultBean<ArrayList<UploadBean>>> upload_file(@PartMap Map<String, RequestBody> map);


    /**
     * The raw ResultBean leaves the payload untyped. Only the envelope's own fields are available
     * to the subscriber without casting.
     */
    @POST("api/user/app/getPVCode.ns")
    Observable<ResultBean> sendCode(@Body RequestBody body);

    @POST("api/user/app/forgetPwd.ns")
    Observable<ResultBean> forgetPsd(@Body RequestBody body);

    @POST("api/user/index/app/immediateInquiry.ns")
    Observable<ResultBean> immediateInquiry(@Body RequestBody body);

    @POST("api/user/index/app/getInfoListForApp.ns")
    Observable<ResultBean<HomeBean>> homeList();

    @POST("api/user/app/savePartInfo.ns")
    Observable<ResultBean> savePartInfo(@Body RequestBody body);

    @POST("api/user/app/getMyPartList.ns")
    Observable<ResultBean<PartModel>> getMyPartList(@Body RequestBody body);

    /**
     * modifyPassword posts to this same path with a raw result type. This variant types the
     * payload as Object instead.
     */
    @POST("api/user/app/updateUserPwd.ns")
    Observable<ResultBean<Object>> changeLoginPwd(@Body RequestBody body);

    @POST("api/user/enquiry/app/getEnquiryOrderPartList.ns")
    Observable<ResultBean<PartsListBean>> getPartsList(@Body RequestBody body);

    @POST("api/user/app/getMyPartDetail.ns")
    Observable<ResultBean<PartDetailsBean>> getPartsDetails(@Body RequestBody body);

    @POST("api/user/enquiry/app/getEnquiryOrderByStatus.ns")
    Observable<ResultBean<MyEnquiryPriceModel>> getEnquiryOrderByStatus(@Body RequestBody body);

    @POST("api/user/app/getUserInfo.ns")
    Observable<ResultBean<UserInfoBean>> getUserInfo();

    @POST("api/user/app/updateSingleInfo.ns")
    Observable<ResultBean> updateUserInfo(@Body RequestBody body);

    @POST("api/user/app/updateCompInfo.ns")
    Observable<ResultBean> updateUserInfoNew(@Body RequestBody body);


    @POST("api/user/app/authUser.ns")
    Observable<ResultBean> authUser(@Body RequestBody body);

    @POST("api/user/app/getAliyIdCard.ns")
    Observable<ResultBean> identityUser(@Body RequestBody body);

    @POST("api/seller/app/getCompInfo.ns")
    Observable<ResultBean<CompInfoBean>> getCompInfo();

    /**
     * Sends the seller's authentication data and decodes the reply with the same bean that
     * getCompInfo returns.
     */
    @POST("api/seller/app/authSeller.ns")
    Observable<ResultBean<CompInfoBean>> authSeller(@Body RequestBody body);

    /**
     * getUserInfoCompany posts to this same path. The two methods differ only in whether the
     * response is mapped to CompanyInfoBean or UserInfoCompany.
     */
    @POST("api/seller/app/getSellerInfo.ns")
    Observable<ResultBean<CompanyInfoBean>> getCompanyInfo();

    @POST("api/seller/app/getSellerInfo.ns")
    Observable<ResultBean<UserInfoCompany>> getUserInfoCompany();

    @POST("api/seller/app/saveSellerInfo.ns")
    Observable<ResultBean> saveSellerInfo(@Body RequestBody body);

    @POST("api/seller/app/getSellerForteInfo.ns")
    Observable<ResultBean<AdvanceBean>> getSellerForteInfo();

    /**
     * Unlike the other paths, this one begins with a slash. Retrofit therefore resolves it against
     * the host root, and any path segments in the base URL are dropped for this call.
     */
    @POST("/api/seller/app/getConversionRate.ns")
    Observable<ResultBean<ConvertRateBean>> getConversionRate(@Body RequestBody body);

    @POST("api/seller/enquiry/app/getEnquiryOrderList.ns")
    Observable<ResultBean<SellerPriceBean>> getEnquiryOrderList(@Body RequestBody body);

    @POST("api/seller/app/updateSellerForteInfo.ns")
    Observable<ResultBean<Object>> updateSellerForteInfo(@Body RequestBody body);

    @POST("api/user/app/authPersonalUser.ns")
    Observable<ResultBean> identityUserAfter(@Body RequestBody body);

    @POST("api/user/index/app/getSellerList.ns")
    Observable<ResultBean<SellerModel>> getSellerList(@Body RequestBody body);

    /**
     * Decodes into the same PartDetailsBean as getPartsDetails but uses a different endpoint, so
     * both responses must fit that bean's shape.
     */
    @POST("api/user/app/getUserOrederPartInfo.ns")
    Observable<ResultBean<PartDetailsBean>> getPartDetailsCommon(@Body RequestBody body);

    @POST("api/seller/order/app/getOrderDetail.ns")
    Observable<ResultBean<SellerOrderDetailsBean>> getSellerOrderDetails(@Body RequestBody body);

    @POST("api/user/index/app/getInfoList.ns")
    Observable<ResultBean<InformationBean>> getInfoList(@Body RequestBody body);

    @POST("api/user/app/getSysMsgList.ns")
    Observable<ResultBean<MessageBean>> getSystemMessage(@Body RequestBody body);

    @POST("api/user/app/getMyMsgList.ns")
    Observable<ResultBean<MessageBean>> getTradeTrends(@Body RequestBody body);

    /**
     * The seller counterpart of getTradeTrends. Both decode into MessageBean, so one list model
     * serves both account types.
     */
    @POST("api/seller/app/getMyMsgList.ns")
    Observable<ResultBean<MessageBean>> messageSeller(@Body RequestBody body);

    @POST("api/seller/enquiry/app/getEnquiryOrderPartList.ns")
    Observable<ResultBean<PartsListBean>> getPartListSeller(@Body RequestBody body);

    @POST("api/user/offer/app/getOfferOrderList.ns")
    Observable<ResultBean<OfferCompanyBean>> getOfferList(@Body RequestBody body);

    @POST("api/user/offer/app/getOfferInfoById.ns")
    Observable<ResultBean<PriceDetailsBean>> getPriceDetail(@Body RequestBody body);

    /**
     * Same endpoint as changeLoginPwd. It is kept untyped for callers that only need the envelope.
     */
    @POST("api/user/app/updateUserPwd.ns")
    Observable<ResultBean> modifyPassword(@Body RequestBody body);

    @POST("api/seller/app/getFatchBank.ns")
    Observable<ResultBean<BankBean>> getFetchBank();

    /**
     * Posts to the seller saveFatchApply path and types the payload as Object.
     */
    @POST("api/seller/app/saveFatchApply.ns")
    Observable<ResultBean<Object>> checkPassword(@Body RequestBody body);

    @POST("api/user/app/getReceAddressList.ns")
    Observable<ResultBean<AddressBean>> getAddressList();

    @POST("api/user/app/updateDefaultAddress.ns")
    Observable<ResultBean> setDefaultAddress(@Body RequestBody body);

    @POST("api/user/app/deleteReceAddress.ns")
    Observable<ResultBean> deleteAddress(@Body RequestBody body);

    @POST("api/user/app/saveReceAddress.ns")
    Observable<ResultBean> addAddress(@Body RequestBody body);

    @POST("api/user/app/updateUserHeadPic.ns")
    Observable<ResultBean> updatePortrait(@Body RequestBody body);

    @POST("api/seller/pact/app/getPactList.ns")
    Observable<ResultBean<SellerContractBean>> getSellerPactList(@Body RequestBody body);

    @POST("api/user/app/getPactList.ns")
    Observable<ResultBean<ContractBean>> getPactList(@Body RequestBody body);

    @POST("api/seller/pact/app/getPactInfoById.ns")
    Observable<ResultBean<ContractInfoBean>> getContractInfoSeller(@Body RequestBody body);

    @POST("api/seller/pact/app/saveSellerSignature.ns")
    Observable<ResultBean> signContractSeller(@Body RequestBody body);

    @POST("api/user/app/saveBuyerSignature.ns")
    Observable<ResultBean> signContractBuyer(@Body RequestBody body);

    @POST("api/user/app/getMyCouponList.ns")
    Observable<ResultBean<CouponBean>> getCoupon(@Body RequestBody body);

    /**
     * This path and the one used by getOrderList share the api/v1/pact prefix. The seller variant
     * decodes into SellerOrderBean.
     */
    @POST("api/v1/pact/app/getSellerV1PactList.ns")
    Observable<ResultBean<SellerOrderBean>> getSellerOrderList(@Body RequestBody body);

    @POST("api/seller/order/app/updateOrderDeliver.ns")
    Observable<ResultBean> deliver(@Body RequestBody body);

    /**
     * selectSeller below posts to this same path with the same raw result type, so the two are
     * interchangeable at the network level.
     */
    @POST("api/user/offer/app/updateOfferWin.ns")
    Observable<ResultBean> updateOfferWin(@Body RequestBody body);

    @POST("api/user/offer/app/updateOfferWin.ns")
    Observable<ResultBean> selectSeller(@Body RequestBody body);

    @POST("api/seller/order/app/getOrderImgList.ns")
    Observable<ResultBean<AttachRsbBean>> getAttach(@Body RequestBody body);

    @POST("api/seller/order/app/saveOrderImgList.ns")
    Observable<ResultBean> uploadAttach(@Body RequestBody body);

    @POST("api/seller/order/app/deleteOrderImg.ns")
    Observable<ResultBean> deleteAttach(@Body RequestBody body);

    /**
     * The seller refund calls read and write the same refund record in pairs. getRefundAffirm
     * pairs with updateRefundAffirm, and getRefundCheckForLast pairs with
     * updateRefundCheckForLast. updateRefundCheckForFirst has no reader declared here.
     */
    @POST("api/seller/refund/app/getRefundAffirm.ns")
    Observable<ResultBean<RefundQueryRsp>> refundQuery(@Body RequestBody body);

    @POST("api/seller/refund/app/updateRefundAffirm.ns")
    Observable<ResultBean> confirmRefund(@Body RequestBody body);

    @POST("api/seller/refund/app/updateRefundCheckForFirst.ns")
    Observable<ResultBean> refundVerify(@Body RequestBody body);

    @POST("api/seller/refund/app/updateRefundCheckForLast.ns")
    Observable<ResultBean> refundVerifyGoods(@Body RequestBody body);

    @POST("api/seller/refund/app/getRefundCheckForLast.ns")
    Observable<ResultBean<RefundInfoBean>> refundInfo(@Body RequestBody body);

    @POST("api/seller/refund/app/getRefundList.ns")
    Observable<ResultBean<RefundBean>> getSellerRefundList(@Body RequestBody body);

    /**
     * Reads the payment voucher before confirmMoney. confirmMoney and updateOrderStatus below post
     * to the same updateOrderStatus path.
     */
    @POST("api/seller/order/app/getPayVoucher.ns")
    Observable<ResultBean<ConfirmMoneyBean>> confirmMoneyQuery(@Body RequestBody body);

    @POST("api/seller/order/app/updateOrderStatus.ns")
    Observable<ResultBean> confirmMoney(@Body RequestBody body);

    /**
     * Identical path and type to confirmMoney. Which status change occurs depends only on the
     * fields in the body.
     */
    @POST("api/seller/order/app/updateOrderStatus.ns")
    Observable<ResultBean> updateOrderStatus(@Body RequestBody body);

    @POST("api/user/order/app/getOrderProducingDetail.ns")
    Observable<ResultBean<ProduceInfoBean>> getProduceInfo(@Body RequestBody body);

    @POST("api/user/order/app/saveRefundOrder.ns")
    Observable<ResultBean> applyService(@Body RequestBody body);

    @POST("api/user/order/app/urgeProduce.ns")
    Observable<ResultBean> urgeProduce(@Body RequestBody body);

    @POST("api/user/order/app/getRefundList.ns")
    Observable<ResultBean<RefundBean>> getRefundList(@Body RequestBody body);

    /**
     * getPayDetails posts to this same path. The response can be decoded as PayInfoBean here or as
     * PayDetailsBean there.
     */
    @POST("api/user/order/app/getPayDetail.ns")
    Observable<ResultBean<PayInfoBean>> getPayInfo(@Body RequestBody body);

    /**
     * payFirst and payFinal post to separate endpoints. The buyer's payment is therefore sent as
     * two calls against one order.
     */
    @POST("api/user/order/app/payOrderFirst.ns")
    Observable<ResultBean> payFirst(@Body RequestBody body);

    @POST("api/user/order/app/payOrderFinal.ns")
    Observable<ResultBean> payFinal(@Body RequestBody body);

    @POST("api/user/order/app/updateConfirmRece.ns")
    Observable<ResultBean> confirmReceive(@Body RequestBody body);

    @POST("api/user/order/app/urgeDelivery.ns")
    Observable<ResultBean> urgeDeliver(@Body RequestBody body);

    @POST("api/user/app/getRefundDetail.ns")
    Observable<ResultBean<RefundDetailsBean>> getRefundDetails(@Body RequestBody body);

    @POST("api/user/order/app/delayRec.ns")
    Observable<ResultBean> delayReceive(@Body RequestBody body);

    /**
     * The result type is the nested HomeBean.AdverViewBean, so the response data for this path
     * must match that inner type rather than the full home payload.
     */
    @POST("api/user/index/app/getAdList.ns")
    Observable<ResultBean<HomeBean.AdverViewBean>> getBannerSeller(@Body RequestBody body);

    /**
     * Same endpoint as getPayInfo, decoded into a different bean.
     */
    @POST("api/user/order/app/getPayDetail.ns")
    Observable<ResultBean<PayDetailsBean>> getPayDetails(@Body RequestBody body);

    @POST("api/user/order/app/getOrderDetail.ns")
    Observable<ResultBean<OrderDetailsBean>> getOrderDetails(@Body RequestBody body);

    @POST("api/user/order/app/saveScoreInfo.ns")
    Observable<ResultBean> evaluate(@Body RequestBody body);

    @POST("api/user/app/getMyScoreList.ns")
    Observable<ResultBean<MyEvaluationBean>> getMyEvaluateList(@Body RequestBody body);

    @POST("api/seller/order/app/getUserScoreList.ns")
    Observable<ResultBean<SellerEvluateModel>> getSellerEvaluateList(@Body RequestBody body);

    /**
     * The collect calls share one identifier space. saveUserCollect adds an entry,
     * getMyCollectList lists entries, deleteMyCollectList removes them, and getUserForCollect
     * reports the current state as an IsCollectBean.
     */
    @POST("api/user/app/saveUserCollect.ns")
    Observable<ResultBean> collect(@Body RequestBody body);

    @POST("api/seller/app/getFetchList.ns")
    Observable<ResultBean<PutForwardBean>> getFetchList(@Body RequestBody body);

    @POST("api/user/app/getMyCollectList.ns")
    Observable<ResultBean<CollectListBean>> collectList(@Body RequestBody body);

    @POST("api/user/app/deleteMyCollectList.ns")
    Observable<ResultBean> deleteCollect(@Body RequestBody body);

    @POST("api/user/app/getUserForCollect.ns")
    Observable<ResultBean<IsCollectBean>> getIsCollect(@Body RequestBody body);

    /**
     * The buyer counterpart of getSellerOrderList on the v1 pact path, decoded into OrderBean.
     */
    @POST("api/v1/pact/app/getBuyerV1PactList.ns")
    Observable<ResultBean<OrderBean>> getOrderList(@Body RequestBody body);

    /**
     * Takes no arguments. It is sent as an empty POST and decodes into a counts bean.
     */
    @POST("api/user/app/getUserAppInfoCount.ns")
    Observable<ResultBean<BuyyerOrderCountBean>> getOrderCount();

    @POST("api/user/index/app/getPlatformConnection.ns")
    Observable<ResultBean<ServiceTelBean>> getServiceTel();

    @POST("api/user/app/getUserCouponList.ns")
    Observable<ResultBean<CouponBean>> getAvaliableCoupon(@Body RequestBody body);

    /**
     * Seller-side pact cancellation. Its result is typed with the same IsCollectBean used by
     * getIsCollect.
     */
    @POST("api/seller/pact/app/cancelPact.ns")
    Observable<ResultBean<IsCollectBean>> cancelPact(@Body RequestBody body);

    //生成签名的接口
    @POST("api/pay/unifiedorder")
    Observable<ResultBean<String>> getSignInfo(@Body RequestBody body);

    /**
     * Posts to the seller updateDealPwd path with a raw result type, separate from the user
     * login-password path.
     */
    @POST("api/seller/app/updateDealPwd.ns")
    Observable<ResultBean> changeTransactionPsw(@Body RequestBody body);


}
