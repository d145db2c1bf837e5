/*
 * Turns screen input into request bodies and starts one server call per method through
 * PutForwardModule. Each reply is subscribed with resultBeanObserver, keyed by a C constant that
 * names the call. Every method but getFatchBank calls showLoading first. Requests carrying
 * passwords put their JSON through Base64Utils.getBase64 and wrap the result under a single _data
 * key; the others send their JSON as is. unsubscribe clears the inherited mSubscriptions.
 */
package com.fennoto.fly.hengli.feature.mine.mvp;

import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.Base64Utils;
import com.peldevo.baselib.utils.tablayout.MyTools;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PutForwardHisPresenter extends BaseMyPresenter<PutForwardHisConstract.View, PutForwardHisConstract.Model> implements PutForwardHisConstract.Presenter {

    /**
     * Every presenter gets its own PutForwardModule. mView and mModel are inherited fields that
     * the other methods use without null checks, so they must be set here.
     */
    public PutForwardHisPresenter(PutForwardHisConstract.View mView) {
        this.mView = mView;
        this.mModel = new PutForwardModule();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getFetchList(String pageNo, String limt) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Both paging values go in as the given strings under pageNo and limit; the parameter
        // spelled limt is sent as limit.
        MyTools.putJsonValue(jsonObject, "pageNo", pageNo);
        MyTools.putJsonValue(jsonObject, "limit", limt);
        mModel.getFetchList(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_PUT_FORWARD_LIST));
    }

    @Override
    public void getFatchBank() {
        mModel.getFatchBank().subscribe(resultBeanObserver(C.NEW_BANK_ACCOUNT));
    }

    @Override
    public void checkPassword(String password, String name, String fetchMoney) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "name", name);
        MyTools.putJsonValue(jsonObject, "fetchMoney", fetchMoney);
        MyTools.putJsonValue(jsonObject, "dealPwd", password);
        // The inner JSON with name, fetchMoney and dealPwd is not sent as is; only the getBase64
        // result goes out, as {"_data": result}.
        String base64 = Base64Utils.getBase64(jsonObject.toString());
        JSONObject mJson = new JSONObject();
        MyTools.putJsonValue(mJson, "_data", base64);
        mModel.checkPassword(MyTools.getBody(mJson.toString())).subscribe(resultBeanObserver(C.NET_SAVE_APPLY));
    }


    @Override
    public void changeLoginPwd(String old, String newPsw, String newPswConflm) {//20001
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "oldpwd", old);
        MyTools.putJsonValue(jsonObject, "pwd", newPsw);
        MyTools.putJsonValue(jsonObject, "rpwd", newPswConflm);
        String base64 = Base64Utils.getBase64(jsonObject.toString());
        JSONObject mJson = new JSONObject();
        MyTools.putJsonValue(mJson, "_data", base64);
        mModel.changeLoginPwd(MyTools.getBody(mJson.toString())).subscribe(resultBeanObserver(C.NET_CHANGE_PWD));
    }

    @Override
    public void senMsgCode(String phone, int type) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "phone", phone);
        // type is turned into text by concatenation, so 2 is sent as the string "2".
        MyTools.putJsonValue(jsonObject, "type", type + "");
        mModel.sendCode(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_SENDCODE));
    }

    @Override
    public void changeTransactionPwd(String phoneNumber, String code, String newPassword, String newPasswordConfirm) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "phone", phoneNumber);
        MyTools.putJsonValue(jsonObject, "vcode", code);
        // The phone, vcode and both new passwords travel inside the same _data wrapping as
        // checkPassword.
        MyTools.putJsonValue(jsonObject, "pwd", newPassword);
        MyTools.putJsonValue(jsonObject, "rpwd", newPasswordConfirm);
        String base64 = Base64Utils.getBase64(jsonObject.toString());
        JSONObject mJson = new JSONObject();
        MyTools.putJsonValue(mJson, "_data", base64);
        mModel.changeTransactionPwd(MyTools.getBody(mJson.toString())).subscribe(resultBeanObserver(C.NET_CHANGE_TRANSACTION_PWD));
    }

    @Override
    public void getConversionRate() {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // No time range comes from the caller; startTime and endTime are always sent blank.
        MyTools.putJsonValue(jsonObject, "startTime", "");
        MyTools.putJsonValue(jsonObject, "endTime", "");
        mModel.getConversionRate(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_GET_CONVERSION_RATE));
    }

    @Override
    public void getCompanyInfo() {
        mView.showLoading();
        mModel.getCompanyInfo().subscribe(resultBeanObserver(C.NET_GET_CONMPANY_INFO));
    }

    @Override
    public void getSellerForteInfo() {
        mView.showLoading();
        mModel.getSellerForteInfo().subscribe(resultBeanObserver(C.NET_GET_ADVANCE));
    }

    @Override
    public void updateSellerForteInfo(String companyId, String scale, String facility, String productCapacity,String auth, String picIds) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject, "scale", scale);
        MyTools.putJsonValue(jsonObject, "facility", facility);
        MyTools.putJsonValue(jsonObject, "productCapacity", productCapacity);
        // The auth argument is sent under the key normAuth; the other five keep their parameter
        // names.
        MyTools.putJsonValue(jsonObject, "normAuth", auth);
        MyTools.putJsonValue(jsonObject, "companyId", companyId);
        MyTools.putJsonValue(jsonObject, "picIds", picIds);

        mModel.updateSellerForteInfo(MyTools.getBody(jsonObject.toString())).subscribe(resultBeanObserver(C.NET_UPDATE_ADVANCE));
    }

    @Override
    public void uploadFile(List<File> files) {
        mView.showLoading();
        MediaType imgType = MediaType.parse("image/jpeg;charset=utf-8");
        Map<String, RequestBody> body = new HashMap<>();
        // Parts are numbered from 1 in list order: files a.jpg and b.jpg give keys
        // file1";filename="a.jpg and file2";filename="b.jpg, each typed image/jpeg whatever the
        // file holds. An empty list sends an empty map, and a null list throws here before any
        // request is made.
        for (int i = 0; i < files.size(); i++) {
            body.put("file" + (i + 1) + "\";filename=\"" + files.get(i).getName(), RequestBody.create(imgType, files.get(i)));
        }
        mModel.uploadFile(body).subscribe(resultBeanObserver(C.NET_UPLOAD_FILE));//上传图片
    }

}
