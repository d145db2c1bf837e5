/*
 * Collects personal-data actions from the view and turns each one into a single network request
 * through PersonalDataModel. Every request method follows the same order: show loading on the
 * view, build a JSONObject (a part map for uploads, nothing for getUserInfo and
 * getUserInfoCompany), convert it with MyTools.getBody, then subscribe the model's Observable
 * through resultBeanObserver. That observer carries a C.NET_* code telling the view which call
 * answered. The JSON keys often differ from the parameter names, so check the key mapping in each
 * method whenever a call changes. updateUserInfo2 sits outside the contract and is reached only
 * through this concrete class.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import android.util.Log;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.tablayout.MyTools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class PersonalDataPresenter extends BaseMyPresenter<PersonalDataContract.View, PersonalDataContract.Model>
        implements PersonalDataContract.Presenter {

    /**
     * View and model are assigned once here and shared by every request; the model is always a new
     * PersonalDataModel.
     */
    public PersonalDataPresenter(PersonalDataContract.View view) {
        mView = view;
        mModel = new PersonalDataModel();
    }

    @Override
    public void unsubscribe() {
        // Clears only the inherited mSubscriptions; the presenter keeps no other state to release.
        mSubscriptions.clear();

    }

    @Override
    public void deleteCollect(String token, String currentMemberId, String collectId) {
        // The token, member id and collect id all go into the JSON body under their own names.
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "token", token);
        MyTools.putJsonValue(json, "currentMemberId", currentMemberId);
        MyTools.putJsonValue(json, "collectId", collectId);
        mModel.deleteCollect(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_DELETE_COLLECT));

    }

    @Override
    public void uploadFile(File file) {
        mView.showLoading();
        // Every upload is labelled image/jpeg, whatever the file's real type.
        MediaType imgType = MediaType.parse("image/jpeg;charset=utf-8");
        // A HashMap is enough because exactly one part is added.
        Map<String, RequestBody> maps = new HashMap<>();
        // The key embeds quotes so that, placed inside a quoted form-data name, it reads as the
        // part name file plus a filename attribute; for photo.jpg the key becomes
        // file";filename="photo.jpg. OkHttp reads the file itself when the request body is
        // written, not at this point.
        maps.put("file\";filename=\"" + file.getName(), RequestBody.create(imgType, file));
        mModel.uploadFile(maps)
                .subscribe(resultBeanObserver(C.NET_UPLOAD_FILE));
    }



    @Override
    public void updatePortrait(String headUrl) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        // The parameter is named headUrl here but url in the contract; the JSON key is headUrl.
        MyTools.putJsonValue(json, "headUrl", headUrl);
        mModel.updatePortrait(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_UPDATE_PORTRAIT));
    }

    @Override
    public void updateUserInfo(String name, String sex, String userPhone) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "name", name);
        MyTools.putJsonValue(json, "sex", sex);
        MyTools.putJsonValue(json, "userPhone", userPhone);
        // Reports under C.NET_UPDATE_USER_INFO. updateUserInfo2 uses a separate code, so the view
        // can tell the two profile updates apart.
        mModel.updateUserInfo(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_UPDATE_USER_INFO));
    }

    @Override
    public void getUserInfo() {
        mView.showLoading();
        // No arguments and no body; the model call is made as it is.
        mModel.getUserInfo()
                .subscribe(resultBeanObserver(C.NET_GET_USER_INFO));
    }

    @Override
    public void identityUser(String idNo, String name, String phone) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "idNo", idNo);
        MyTools.putJsonValue(json, "name", name);
        // The phone goes under phoneNo here, while identityUserAfter sends the same values under
        // userPhone and idcard, so the two calls are not interchangeable.
        MyTools.putJsonValue(json, "phoneNo", phone);
        mModel.identityUser(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_IDENTITY_USER));
    }

    @Override
    public void identityUserAfter(String idNo, String name, String phone) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        // Sends the same three values as identityUser under different keys: name, userPhone and
        // idcard instead of idNo and phoneNo.
        MyTools.putJsonValue(json, "name", name);
        MyTools.putJsonValue(json, "userPhone", phone);
        MyTools.putJsonValue(json, "idcard", idNo);
        mModel.identityUserAfter(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_IDENTITY_USER_AFTER));
    }

    @Override
    public void getMyEvaluateList(String pageNo, String limit) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "pageNo", pageNo);
        MyTools.putJsonValue(json, "limit", limit);
        mModel.getMyEvaluateList(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_MY_EVALUATE_LIST));
    }

    @Override
    public void getTraedTrends(String page, String limit) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        // Sent as pageNo even though the parameter is called page; all five paging calls in this
        // class use pageNo and limit.
        MyTools.putJsonValue(json, "pageNo", page);
        MyTools.putJsonValue(json, "limit", limit);
        mModel.getTraedTrends(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_TRADE_TRENDS));
    }

    @Override
    public void getSystemMessage(String page, String limit) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "pageNo", page);
        MyTools.putJsonValue(json, "limit", limit);
        mModel.getSystemMessage(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_SYSTEM_MESSAGE));
    }

    @Override
    public void getMessageSeller(String page, String limit) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "pageNo", page);
        MyTools.putJsonValue(json, "limit", limit);
        mModel.getMessageSeller(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_MESSAGE_SELLER));
    }

    @Override
    public void collect(String sid) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        // Only the seller id is sent; unlike deleteCollect and getIsCollect, no token goes into
        // the body.
        MyTools.putJsonValue(json, "sid", sid);
        mModel.collect(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_COLLECT));
    }

    @Override
    public void getAttach(String orderId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "orderId", orderId);
        mModel.getAttach(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_ATTACH));
    }

    @Override
    public void uploadAttach(String _data) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        // _data is sent as a single string value, so any structure inside it is built by the
        // caller, not here.
        MyTools.putJsonValue(json, "_data", _data);
        mModel.uploadAttach(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_UPLOAD_ATTACH));
    }

    @Override
    public void payFirst(String orderId, String firstMoney, String firstType, String firstAccountCode, String firstVoucherUrl, String firstRemark) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        // The six arguments map one to one onto keys with the first prefix; payFinal repeats the
        // layout with final.
        MyTools.putJsonValue(json, "orderId", orderId);
        MyTools.putJsonValue(json, "firstMoney", firstMoney);
        MyTools.putJsonValue(json, "firstType", firstType);
        MyTools.putJsonValue(json, "firstAccountCode", firstAccountCode);
        MyTools.putJsonValue(json, "firstVoucherUrl", firstVoucherUrl);
        MyTools.putJsonValue(json, "firstRemark", firstRemark);
        mModel.payFirst(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_PAY_FIRST));
    }

    @Override
    public void payFinal(String orderId, String finalMoney, String finalType, String finalAccountCode, String finalVoucherUrl, String finalRemark) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "orderId", orderId);
        MyTools.putJsonValue(json, "finalMoney", finalMoney);
        MyTools.putJsonValue(json, "finalType", finalType);
        MyTools.putJsonValue(json, "finalAccountCode", finalAccountCode);
        MyTools.putJsonValue(json, "finalVoucherUrl", finalVoucherUrl);
        MyTools.putJsonValue(json, "finalRemark", finalRemark);
        mModel.payFinal(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_PAY_FINAL));
    }

    @Override
    public void getUserInfoCompany() {
        mView.showLoading();
        // Like getUserInfo, this sends no body.
        mModel.getUserInfoCompany()
                .subscribe(resultBeanObserver(C.NET_USER_INFO_COMPANY));
    }

    @Override
    public void refundQuery(String refundId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "refundId", refundId);
        mModel.refundQuery(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_REFUND_QUERY));

    }

    @Override
    public void confirmRefund(String refundId, String accunt, String offlineRefundVoucher) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "refundId", refundId);
        MyTools.putJsonValue(json, "offlineRefundAccount", accunt);
        MyTools.putJsonValue(json, "offlineRefundVoucher", offlineRefundVoucher);
        // The full body, including the account and voucher values, is written to the debug log
        // under the tag PersonalData before sending.
        Log.d("PersonalData",json.toString());
        mModel.confirmRefund(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_CONFIRM_REFUND));
    }

    @Override
    public void deleteAttach(String interId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "interId", interId);
        mModel.deleteAttach(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_DELETE_ATTACH));
    }

    @Override
    public void getSellerEvaluateList(String page, String limit) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "pageNo", page);
        MyTools.putJsonValue(json, "limit", limit);
        // Like the other list calls, paging goes under pageNo and limit; the result code
        // C.NET_GET_SELLER_EVLUATE_LIST keeps its spelling.
        mModel.getSellerEvaluateList(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_SELLER_EVLUATE_LIST));
    }

    @Override
    public void getPayDetails(String orderId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "orderId", orderId);
        mModel.getPayDetails(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_PAY_DETAILS));
    }

    @Override
    public void getIsCollect(String token, String sellerId) {
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "token", token);
        MyTools.putJsonValue(json, "sellerId", sellerId);
        // The token and seller id are sent in the body, the same way deleteCollect sends them.
        mModel.getIsCollect(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_GET_IS_COLLECT));
    }

    //更新个人信息2
    //company公司名称 province 省份 ctye 地级市 area 区县 compAddress 公司详细地址 compTel 公司座机 authName权威人士名字 authPhone 权威人士手机

    public void updateUserInfo2(@NotNull Object name, @NotNull String province, @NotNull String city, @NotNull String area, @NotNull String detailAddress, @NotNull String contactName, @NotNull String phone, @NotNull String account) {
        // This method is not part of PersonalDataContract, so callers need the concrete type. name
        // is an Object and is stored as given under company.
        mView.showLoading();
        JSONObject json = new JSONObject();
        MyTools.putJsonValue(json, "company", name);
        MyTools.putJsonValue(json, "province", province);
        MyTools.putJsonValue(json, "ctye", city);
        MyTools.putJsonValue(json, "area", area);
        MyTools.putJsonValue(json, "compAddress", detailAddress);
        // The keys do not follow the parameter order: phone becomes compTel, contactName becomes
        // authName and account becomes authPhone.
        MyTools.putJsonValue(json, "compTel", phone);
        MyTools.putJsonValue(json, "authName", contactName);
        MyTools.putJsonValue(json, "authPhone", account);
        // Logged at debug level as in confirmRefund, so the company and contact details appear in
        // the log.
        Log.d("PersonalData",json.toString());
        // Uses updateUserInfoNew rather than the updateUserInfo request, and reports under its own
        // C.NET_UPDATE_USER_INFO_NEW code.
        mModel.updateUserInfoNew(MyTools.getBody(json.toString()))
                .subscribe(resultBeanObserver(C.NET_UPDATE_USER_INFO_NEW));
    }
}
