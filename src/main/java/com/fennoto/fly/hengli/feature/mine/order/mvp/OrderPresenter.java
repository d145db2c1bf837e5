/*
 * Turns order, contract, refund, payment-signing, upload and seller-profile actions from the view
 * into network requests. Nearly every method follows one path: it may call mView.showLoading,
 * copies its arguments into a JSONObject under fixed keys, turns the JSON text into a request body
 * with MyTools.getBody, passes it to the matching OrderModel method, and subscribes the result
 * with resultBeanObserver and a C constant named for that request. The two upload methods build a
 * map of JPEG file parts instead, and getCompanyInfo sends no body. mView and mModel are set in
 * the constructor, and they and mSubscriptions come from BaseMyPresenter and are shared by all
 * methods.
 */
package com.fennoto.fly.hengli.feature.mine.order.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The generic arguments fix the view and model contracts that the inherited mView and mModel
 * fields are typed against.
 */
public class OrderPresenter extends BaseMyPresenter<OrderContract.View, OrderContract.Model> implements OrderContract.Presenter{

    /**
     * Stores the view and creates a new OrderModel, so each presenter owns its own model; mView
     * must be set before any request, since most methods call showLoading on it first.
     */
    public OrderPresenter(OrderContract.View view) {
        this.mView = view;
        mModel = new OrderModel();
    }


    @Override
    public void unsubscribe() {
        // Empties the mSubscriptions collection inherited from BaseMyPresenter; mView and mModel
        // stay assigned.
        mSubscriptions.clear();
    }

    /**
     * 获取订单列表数据
     * @param status
     * @param pageNo
     * @param limit
     */
    @Override
    public void getEnquiryOrderByStatus(String status, String pageNo, String limit) {
        // No loading indicator is shown here, and pageNo and limit go into the JSON as strings,
        // e.g. "1" and "10", not as numbers the way getOrderList sends them.
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"status",status);
        MyTools.putJsonValue(jsonObject,"pageNo",pageNo);
        MyTools.putJsonValue(jsonObject,"limit",limit);
        // resultBeanObserver gets only a C constant, and each method passes a differently named
        // one, so that constant is the one value the shared observer receives for telling this
        // response apart.
        mModel.getEnquiryOrderByStatus(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_MYENQUIRY_ORDER));
    }
    @Override
    public void updateOfferWin(String offerId,String userCouponId) {
        // Shows loading, then sends offerId and userCouponId exactly as passed; the result comes
        // back under NET_OFF_WIN.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"offerId",offerId);
        MyTools.putJsonValue(jsonObject,"userCouponId",userCouponId);
        mModel.updateOfferWin(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_OFF_WIN));
    }

    /**
     * 订单列表
     * @param orderStatus
     * @param pactStatus
     * @param pageNo
     * @param limit
     */
    @Override
    public void getOrderList(String orderStatus, String pactStatus, String pageNo, String limit) {
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"orderStatus",orderStatus);
        MyTools.putJsonValue(jsonObject,"pactStatus",pactStatus);
        // Only this paged call parses pageNo and limit to int, so the JSON holds numbers: pageNo
        // "2" becomes 2. A null, empty or non-numeric string throws NumberFormatException before
        // any request is made.
        MyTools.putJsonValue(jsonObject,"pageNo",Integer.parseInt(pageNo));
        MyTools.putJsonValue(jsonObject,"limit",Integer.parseInt(limit));
        mModel.getOrderList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_ORDER_LIST));
    }

    /**
     * 合同列表
     * @param pactStatus
     * @param pageNo
     * @param limit
     */
    @Override
    public void getPactList(String pactStatus, String pageNo, String limit) {
        // Unlike the order and refund list methods, the contract list shows loading first; its
        // pageNo and limit stay strings.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"pactStatus",pactStatus);
        MyTools.putJsonValue(jsonObject,"pageNo",pageNo);
        MyTools.putJsonValue(jsonObject,"limit",limit);
        mModel.getPactList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_PACT_LIST));
    }

    /**
     * 订单详情
     * @param token
     * @param currentMemberId
     * @param orderId
     */
    @Override
    public void getOrderDetails(String token, String currentMemberId, String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // token and currentMemberId go inside the JSON body, not as separate arguments to the
        // model, so the caller supplies them on every call.
        MyTools.putJsonValue(jsonObject,"token",token);
        MyTools.putJsonValue(jsonObject,"currentMemberId",currentMemberId);
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        mModel.getOrderDetails(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_ORDER_DETAILS));
    }

    /**
     * 生产制造进度
     * @param orderId
     */
    @Override
    public void getProduceInfo(String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The body carries only orderId; the same one-key shape is used by urgeProduce,
        // urgeDeliver, delayReceive and confirmReceive.
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        mModel.getProduceInfo(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_PRODUCE_INFO));
    }

    /**
     * 获取签名信息
     * @param payment
     * @param outTradeNo
     * @param extraCommonParam
     */
    @Override
    public void getSignInfo(String payment, String outTradeNo, String extraCommonParam) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // These keys begin with capitals (Payment, OutTradeNo, ExtraCommonParam), unlike every
        // other request here; JSON keys are case-sensitive, so they must stay exactly as written.
        MyTools.putJsonValue(jsonObject,"Payment",payment);
        MyTools.putJsonValue(jsonObject,"OutTradeNo",outTradeNo);
        MyTools.putJsonValue(jsonObject,"ExtraCommonParam",extraCommonParam);
        mModel.getSignInfo(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_SIGN_INFO));
    }

    /**
     * 申请售后
     * @param orderId
     * @param afterType
     * @param refundMoney
     * @param refundCause
     * @param issueDesc
     * @param picIds
     */
    @Override
    public void applyService(String orderId, String afterType, String refundMoney, String refundCause, String issueDesc, String picIds) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // All six values, refundMoney and picIds included, are sent as the strings passed in;
        // nothing is parsed or checked here.
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        MyTools.putJsonValue(jsonObject,"afterType",afterType);
        MyTools.putJsonValue(jsonObject,"refundMoney",refundMoney);
        MyTools.putJsonValue(jsonObject,"refundCause",refundCause);
        MyTools.putJsonValue(jsonObject,"issueDesc",issueDesc);
        MyTools.putJsonValue(jsonObject,"picIds",picIds);
        mModel.applyService(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_APPLY_SERVICE));
    }

    /**
     * 多文件上传
     * @param files
     */
    @Override
    public void uploadFile(List<File> files) {
        mView.showLoading();
        // Every file gets the image/jpeg media type, whatever its extension.
        MediaType mediaType = MediaType.parse("image/jpeg;charset=utf-8");
        Map<String,RequestBody> params = new HashMap<>();
        for (int i = 0; i < files.size(); i++) { //这里最好有一个非空判断
            // Keys are numbered from 1, so duplicate file names still get separate entries. The
            // key embeds quotes: for a.jpg at index 0 it is file1";filename="a.jpg, which, when
            // written inside a quoted form-data name, closes that name and adds a filename
            // attribute.
            params.put("file" + (i+1) + "\";filename=\"" + files.get(i).getName(), RequestBody.create(mediaType, files.get(i)));
        }
        // An empty list still sends a request, with an empty map; HashMap keeps no order among the
        // parts.
        mModel.uploadFile(params).subscribe(resultBeanObserver(C.NET_UPLOAD_FILE));
    }

    /**
     * Builds the same parts as uploadFile, but it is not declared by the contract and subscribes
     * under NET_UPLOAD_FILE_MAIN, so its result arrives under a different tag.
     */
    public void uploadFileMain(List<File> files) {
        mView.showLoading();
        MediaType mediaType = MediaType.parse("image/jpeg;charset=utf-8");
        Map<String,RequestBody> params = new HashMap<>();
        for (int i = 0; i < files.size(); i++) { //这里最好有一个非空判断
            params.put("file" + (i+1) + "\";filename=\"" + files.get(i).getName(), RequestBody.create(mediaType, files.get(i)));
        }
        mModel.uploadFile(params).subscribe(resultBeanObserver(C.NET_UPLOAD_FILE_MAIN));
    }

    /**
     * 催促生产
     * @param orderId
     */
    @Override
    public void urgeProduce(String orderId) {
        // Shows loading and sends only orderId, tagged NET_URGE_PRODUCE.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        mModel.urgeProduce(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_URGE_PRODUCE));
    }

    /**
     * 催促发货
     * @param orderId
     */
    @Override
    public void urgeDeliver(String orderId) {
        // Same one-key orderId body as urgeProduce, routed to urgeDeliver and tagged
        // NET_URGE_DELIVER.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        mModel.urgeDeliver(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_URGE_DELIVER));
    }

    /**
     * 延长收货时间
     * @param orderId
     */
    @Override
    public void delayReceive(String orderId) {
        // Same one-key orderId body again, sent through delayReceive.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        mModel.delayReceive(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_DELAY_RECEIVE));
    }

    @Override
    public void evaluate(String orderId, String score, String content, String picIds) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // orderId must be a decimal integer string within int range, or Integer.valueOf throws
        // NumberFormatException before the request.
        int orderIdNumber = Integer.valueOf(orderId);
        // score must contain a dot; only the text before the first dot is kept, so "4.5" gives 4
        // and "3.0" gives 3, truncated, not rounded. With no dot, indexOf returns -1 and substring
        // throws StringIndexOutOfBoundsException.
        int wholeScore = Integer.valueOf(score.substring(0,score.indexOf(".")));
        // orderId and score go out as JSON numbers, while content and picIds stay strings.
        MyTools.putJsonValue(jsonObject,"orderId",orderIdNumber);
        MyTools.putJsonValue(jsonObject,"score",wholeScore);
        MyTools.putJsonValue(jsonObject,"content",content);
        MyTools.putJsonValue(jsonObject,"picIds",picIds);
        mModel.evaluate(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_EVALUATE));
    }

    /**
     * 根据询价单id
     * @param eid
     */
    @Override
    public void getOfferList(String eid) {
        // Shows loading and sends the single key eid, tagged NET_GET_OFFER_LIST.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"eid",eid);
        mModel.getOfferList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_OFFER_LIST));
    }

    /**
     * 退款列表
     * @param orderCode
     * @param sname
     * @param pageNo
     * @param limit
     */
    @Override
    public void getRefundList(String orderCode, String sname, String pageNo, String limit) {
        // No loading indicator; the four keys are the same as in getSellerRefundList, and the two
        // differ only in model method and tag. pageNo and limit stay strings.
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"orderCode",orderCode);
        MyTools.putJsonValue(jsonObject,"sname",sname);
        MyTools.putJsonValue(jsonObject,"pageNo",pageNo);
        MyTools.putJsonValue(jsonObject,"limit",limit);
        mModel.getRefundList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_REFUND_LIST));
    }

    /**
     * 卖家退款列表
     * @param orderCode
     * @param sname
     * @param pageNo
     * @param limit
     */
    @Override
    public void getSellerRefundList(String orderCode, String sname, String pageNo, String limit) {
        // Same body as getRefundList, sent through getSellerRefundList.
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"orderCode",orderCode);
        MyTools.putJsonValue(jsonObject,"sname",sname);
        MyTools.putJsonValue(jsonObject,"pageNo",pageNo);
        MyTools.putJsonValue(jsonObject,"limit",limit);
        mModel.getSellerRefundList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_SELLER_REFUND_LIST));
    }

    /**
     * 退款详情
     * @param token
     * @param currentMemberId
     * @param refundId
     */
    @Override
    public void getRefundDetails(String token, String currentMemberId, String refundId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Like getOrderDetails, token and currentMemberId travel in the body, here with refundId.
        MyTools.putJsonValue(jsonObject,"token",token);
        MyTools.putJsonValue(jsonObject,"currentMemberId",currentMemberId);
        MyTools.putJsonValue(jsonObject,"refundId",refundId);
        mModel.getRefundDetails(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_REFUND_DETAILS));
    }

    /**
     * 退款审核
     * @param refundId
     * @param checkStatus
     * @param checkOpinion
     * @param refundMoney
     */
    @Override
    public void refundVerify(String refundId, String checkStatus, String checkOpinion, String refundMoney) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // checkStatus, checkOpinion and refundMoney are passed through unchanged as strings.
        MyTools.putJsonValue(jsonObject,"refundId",refundId);
        MyTools.putJsonValue(jsonObject,"checkStatus",checkStatus);
        MyTools.putJsonValue(jsonObject,"checkOpinion",checkOpinion);
        MyTools.putJsonValue(jsonObject,"refundMoney",refundMoney);
        mModel.refundVerify(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_REFUND_VERIFY));
    }

    /**
     *退款--退货退款（买家确认提交退货信息）
     * @param refundId
     */
    @Override
    public void refundInfo(String refundId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The body holds only refundId.
        MyTools.putJsonValue(jsonObject,"refundId",refundId);
        mModel.refundInfo(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_REFUND_INFO));

    }

    /**
     *退款--退货审核（卖家）
     * @param refundId
     */
    @Override
    public void refundVerifyGoods(String refundId,String checkStatus,String checkOpinion,String onlineMoneyFirst,String onlineMoneyFinal,String afterType,String offlineMoney) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Seven keys copied one for one from the parameters, with the three money values sent as
        // strings.
        MyTools.putJsonValue(jsonObject,"refundId",refundId);
        MyTools.putJsonValue(jsonObject,"checkStatus",checkStatus);
        MyTools.putJsonValue(jsonObject,"checkOpinion",checkOpinion);
        MyTools.putJsonValue(jsonObject,"onlineMoneyFirst",onlineMoneyFirst);
        MyTools.putJsonValue(jsonObject,"onlineMoneyFinal",onlineMoneyFinal);
        MyTools.putJsonValue(jsonObject,"afterType",afterType);
        MyTools.putJsonValue(jsonObject,"offlineMoney",offlineMoney);
        mModel.refundVerifyGoods(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_REFUND_VERIFY_GOODS));
    }

    /**
     * 确认收货
     * @param orderId
     */
    @Override
    public void confirmReceive(String orderId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Single orderId body, tagged NET_CONFIRM_RECEIVE.
        MyTools.putJsonValue(jsonObject,"orderId",orderId);
        mModel.confirmReceive(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_CONFIRM_RECEIVE));
    }

    /**
     * 获取公司信息
     */
    @Override
    public void getCompanyInfo() {
        mView.showLoading();
        // The one request with no body: the model call takes no argument, and the tag is spelled
        // NET_GET_CONMPANY_INFO.
        mModel.getCompanyInfo().subscribe(resultBeanObserver(C.NET_GET_CONMPANY_INFO));
    }

    /**
     * 保存卖家资料
     * @param companyId
     * @param company
     * @param compAddress
     * @param compTel
     * @param linkname
     * @param brief
     * @param imgIds
     * @param mpicUrl
     * @param callQq
     * @param province
     * @param ctye
     * @param area
     * @param linkNameTel
     */
    @Override
    public void saveSellerInfo(String companyId, String company, String compAddress, String compTel, String linkname, String brief, String imgIds, String mpicUrl, String callQq, String province, String ctye, String area, String linkNameTel) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Thirteen keys copied one for one from the parameters, all as strings.
        MyTools.putJsonValue(jsonObject,"companyId",companyId);
        MyTools.putJsonValue(jsonObject,"company",company);
        MyTools.putJsonValue(jsonObject,"compAddress",compAddress);
        MyTools.putJsonValue(jsonObject,"compTel",compTel);
        MyTools.putJsonValue(jsonObject,"linkname",linkname);
        MyTools.putJsonValue(jsonObject,"brief",brief);
        MyTools.putJsonValue(jsonObject,"imgIds",imgIds);
        MyTools.putJsonValue(jsonObject,"mpicUrl",mpicUrl);
        MyTools.putJsonValue(jsonObject,"callQq",callQq);
        MyTools.putJsonValue(jsonObject,"province",province);
        // The key ctye is sent as spelled, matching the parameter name.
        MyTools.putJsonValue(jsonObject,"ctye",ctye);
        MyTools.putJsonValue(jsonObject,"area",area);
        MyTools.putJsonValue(jsonObject,"linkNameTel",linkNameTel);
        mModel.saveSellerInfo(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SAVE_SELLER_INFO));
    }
    /**
     * 买家签合同
     * @param pactId
     */
    @Override
    public void signContractBuyer(String pactId) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Shows loading and sends only pactId, tagged NET_SIGN_CONTRACT_BUYER.
        MyTools.putJsonValue(jsonObject,"pactId",pactId);
        mModel.signContractBuyer(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SIGN_CONTRACT_BUYER));
    }
}
