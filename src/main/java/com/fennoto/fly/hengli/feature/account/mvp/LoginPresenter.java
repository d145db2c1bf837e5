/*
 * LoginPresenter turns account-screen input (phone numbers, verification codes, passwords, a
 * seller registration form, a photo file) into request bodies and hands them to a LoginModel it
 * builds for itself. Every request method follows the same order: it shows loading on the view,
 * builds the payload, calls the matching model method and subscribes with resultBeanObserver,
 * passing a C constant that tags which request the result belongs to. Register, forgetPsd, both
 * logins and registerForSeller put the string returned by Base64Utils.getBase64 for their JSON
 * under a single "_data" key. sendCode sends its JSON unwrapped, authSeller nests the form text
 * under "json", upload_file sends a map of request parts and getCompanyInfo sends nothing. mView,
 * mModel and mSubscriptions come from BaseMyPresenter and are shared by all methods.
 */
package com.fennoto.fly.hengli.feature.account.mvp;

import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean;
import com.peldevo.baselib.base.BaseMyPresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.utils.Base64Utils;
import com.peldevo.baselib.utils.tablayout.MyTools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The generic arguments bind mView to LoginContract.View and mModel to LoginContract.Model, so
 * every method here can call the contract's view and model methods without casts.
 */
public class LoginPresenter extends BaseMyPresenter<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {

    /**
     * mView and mModel must both be set here, because every request method dereferences them at
     * once; the model is always a new LoginModel, so a different model cannot be passed in.
     */
    public LoginPresenter(LoginContract.View view) {
        this.mView=view;
        this.mModel=new LoginModel();
    }
    @Override
    public void unsubscribe() {
        // Only the inherited mSubscriptions collection is cleared; mView and mModel stay assigned,
        // so request methods can still be called afterwards.
        mSubscriptions.clear();
    }
    @Override
    public void register(String phone, String vcode, String pwd, String rpwd) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"phone",phone);
        MyTools.putJsonValue(jsonObject,"vcode",vcode);
        MyTools.putJsonValue(jsonObject,"pwd",pwd);
        MyTools.putJsonValue(jsonObject,"rpwd",rpwd);

        // The four fields are first collected into one JSONObject, then its text is passed through
        // Base64Utils.getBase64. The result becomes the only value of a new object, so the body is
        // shaped like {"_data":"<result>"} and the field names never appear at the top level.
        String data = Base64Utils.getBase64(jsonObject.toString());
        JSONObject jsonObject1 =new JSONObject();
        MyTools.putJsonValue(jsonObject1,"_data",data);
        // The tag C.NET_REGISTER lets the view's result handling tell this reply apart from the
        // other requests this presenter sends.
        mModel.register(MyTools.getBody(jsonObject1.toString()))
                .subscribe(resultBeanObserver(C.NET_REGISTER));
    }

    @Override
    public void forgetPsd(String phone, String vcode, String pwd, String rpwd) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"phone",phone);
        MyTools.putJsonValue(jsonObject,"vcode",vcode);
        MyTools.putJsonValue(jsonObject,"pwd",pwd);
        MyTools.putJsonValue(jsonObject,"rpwd",rpwd);

        String data = Base64Utils.getBase64(jsonObject.toString());
        JSONObject jsonObject1 =new JSONObject();
        MyTools.putJsonValue(jsonObject1,"_data",data);
        mModel.forgetPsd(MyTools.getBody(jsonObject1.toString()))
                .subscribe(resultBeanObserver(C.NET_FORGET_PSD));
    }

    @Override
    public void sendCode(String phone, String type) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"phone",phone);
        MyTools.putJsonValue(jsonObject,"type",type);
        mModel.sendCode(MyTools.getBody(jsonObject.toString()))
                .subscribe(resultBeanObserver(C.NET_SENDCODE));
    }

    @Override
    public void login(String phone, String pwd) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"phone",phone);
        MyTools.putJsonValue(jsonObject,"pwd",pwd);

        String data = Base64Utils.getBase64(jsonObject.toString());
        JSONObject jsonObject1 =new JSONObject();
        MyTools.putJsonValue(jsonObject1,"_data",data);
        mModel.login(MyTools.getBody(jsonObject1.toString()))
                .subscribe(resultBeanObserver(C.NET_LOGIN));
    }

    @Override
    public void seller_login(String phone, String pwd) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"phone",phone);
        MyTools.putJsonValue(jsonObject,"pwd",pwd);

        String data = Base64Utils.getBase64(jsonObject.toString());
        JSONObject jsonObject1 =new JSONObject();
        MyTools.putJsonValue(jsonObject1,"_data",data);
        // This reports under C.NET_LOGIN, the same tag login uses, so the tag alone cannot show
        // which of the two login calls produced a result.
        mModel.seller_login(MyTools.getBody(jsonObject1.toString()))
                .subscribe(resultBeanObserver(C.NET_LOGIN));
    }

    /**
     * photo must be non-null, because its name is read while the part key is built.
     */
    @Override public void upload_file(File photo) {
        mView.showLoading();
        // Each upload is labelled as a JPEG, whatever the file's real contents are.
        MediaType type = MediaType.parse("image/jpeg;charset=utf-8");
        Map<String, RequestBody> params = new HashMap<>();
        // The file name is joined into the map key. For a photo named a.jpg the key reads
        // file";filename="a.jpg, so a header built from it as name="<key>" carries both
        // name="file" and filename="a.jpg". RequestBody.create with a File sends that file's bytes
        // as the part body.
        params.put("file\";filename=\""+photo.getName(), RequestBody.create(type, photo));
        mModel.upload_file(params)
                .subscribe(resultBeanObserver(C.NET_UPLOAD_FILE));
    }

    /**
     * params must be non-null, because its getters are called straight away. Every field is copied
     * under a fixed key, and the server-side names must match these spellings exactly, including
     * "ctye" and "mainPruduct".
     */
    @Override public void registerForSeller(SellerRegisterParamsBean params) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        MyTools.putJsonValue(jsonObject,"phone",params.getPhone());
        MyTools.putJsonValue(jsonObject,"vcode",params.getVcode());
        MyTools.putJsonValue(jsonObject,"pwd",params.getPwd());
        MyTools.putJsonValue(jsonObject,"rpwd",params.getRpwd());

        // These keys carry the company registration and licence details taken from the bean.
        MyTools.putJsonValue(jsonObject,"company",params.getCompany());
        MyTools.putJsonValue(jsonObject,"legalName",params.getLegalName());
        MyTools.putJsonValue(jsonObject,"compType",params.getCompType());
        MyTools.putJsonValue(jsonObject,"compRegistMoney",params.getCompRegistMoney());
        MyTools.putJsonValue(jsonObject,"compRegistDate",params.getCompRegistDate());
        MyTools.putJsonValue(jsonObject,"licenseUrls",params.getLicenseUrls());
        MyTools.putJsonValue(jsonObject,"compLicenseDate",params.getCompLicenseDate());
        MyTools.putJsonValue(jsonObject,"province",params.getProvince());
        MyTools.putJsonValue(jsonObject,"ctye",params.getCtye());
        MyTools.putJsonValue(jsonObject,"area",params.getArea());
        MyTools.putJsonValue(jsonObject,"compAddress",params.getCompAddress());
        MyTools.putJsonValue(jsonObject,"businessScope",params.getBusinessScope());
        MyTools.putJsonValue(jsonObject,"creditCode",params.getCreditCode());
        MyTools.putJsonValue(jsonObject,"registOffice",params.getRegistOffice());
        MyTools.putJsonValue(jsonObject,"compTel",params.getCompTel());
        MyTools.putJsonValue(jsonObject,"compFax",params.getCompFax());
        MyTools.putJsonValue(jsonObject,"authName",params.getAuthName());
        MyTools.putJsonValue(jsonObject,"authEndDate",params.getAuthEndDate());

        // This group carries the web, invoice, customer, production and plant details.
        MyTools.putJsonValue(jsonObject,"compWebUrl",params.getCompWebUrl());
        MyTools.putJsonValue(jsonObject,"invoiceType",params.getInvoiceType());
        MyTools.putJsonValue(jsonObject,"compWebUrl",params.getCompWebUrl());
        MyTools.putJsonValue(jsonObject,"invoiceType",params.getInvoiceType());
        MyTools.putJsonValue(jsonObject,"invoiceLimit",params.getInvoiceLimit());
        MyTools.putJsonValue(jsonObject,"mainCustomer",params.getMainCustomer());
        MyTools.putJsonValue(jsonObject,"brandName",params.getBrandName());
        MyTools.putJsonValue(jsonObject,"turnoverMax",params.getTurnoverMax());
        MyTools.putJsonValue(jsonObject,"plantAddress",params.getPlantAddress());
        MyTools.putJsonValue(jsonObject,"sellArea",params.getSellArea());
        MyTools.putJsonValue(jsonObject,"plantAcreage",params.getPlantAcreage());
        MyTools.putJsonValue(jsonObject,"plantUseType",params.getPlantUseType());
        MyTools.putJsonValue(jsonObject,"productCapacity",params.getProductCapacity());

        // This group carries the products, the contact person and the contact's details.
        MyTools.putJsonValue(jsonObject,"mainPruduct",params.getMainPruduct());
        MyTools.putJsonValue(jsonObject,"mainServiceTrade",params.getMainServiceTrade());
        MyTools.putJsonValue(jsonObject,"linkname",params.getLinkname());
        MyTools.putJsonValue(jsonObject,"linkSex",params.getLinkSex());
        MyTools.putJsonValue(jsonObject,"callQq",params.getCallQq());
        MyTools.putJsonValue(jsonObject,"linkEmail",params.getLinkEmail());
        MyTools.putJsonValue(jsonObject,"linknameTel",params.getLinknameTel());
        MyTools.putJsonValue(jsonObject,"linkPostcode",params.getLinkPostcode());
        MyTools.putJsonValue(jsonObject,"linkDepartment",params.getLinkDepartment());
        MyTools.putJsonValue(jsonObject,"linkPosition",params.getLinkPosition());
        MyTools.putJsonValue(jsonObject,"linkAddress",params.getLinkAddress());

        // This group carries the bank and address details and the legal ID number; after it the
        // whole object is wrapped, as in register.
        MyTools.putJsonValue(jsonObject,"bank",params.getBank());
        MyTools.putJsonValue(jsonObject,"bankcode",params.getBankcode());
        MyTools.putJsonValue(jsonObject,"detailAddress",params.getDetailAddress());
        MyTools.putJsonValue(jsonObject,"legalIdcard",params.getLegalIdcard());

        String data = Base64Utils.getBase64(jsonObject.toString());
        JSONObject jsonObject1 =new JSONObject();
        MyTools.putJsonValue(jsonObject1,"_data",data);
        mModel.registerForSeller(MyTools.getBody(jsonObject1.toString()))
               .subscribe(resultBeanObserver(C.NET_SELLER_REG));
    }

    /**
     * The same form is collected field by field, in the same order and under the same keys as
     * registerForSeller; only the outer wrapping, the model call and the C.NET_GET_AUTH_SELLER tag
     * differ.
     */
    @Override public void authSeller(SellerRegisterParamsBean params) {
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();

        MyTools.putJsonValue(jsonObject,"phone",params.getPhone());
        MyTools.putJsonValue(jsonObject,"vcode",params.getVcode());
        MyTools.putJsonValue(jsonObject,"pwd",params.getPwd());
        MyTools.putJsonValue(jsonObject,"rpwd",params.getRpwd());

        MyTools.putJsonValue(jsonObject,"company",params.getCompany());
        MyTools.putJsonValue(jsonObject,"legalName",params.getLegalName());
        MyTools.putJsonValue(jsonObject,"compType",params.getCompType());
        MyTools.putJsonValue(jsonObject,"compRegistMoney",params.getCompRegistMoney());
        MyTools.putJsonValue(jsonObject,"compRegistDate",params.getCompRegistDate());
        MyTools.putJsonValue(jsonObject,"licenseUrls",params.getLicenseUrls());
        MyTools.putJsonValue(jsonObject,"compLicenseDate",params.getCompLicenseDate());
        MyTools.putJsonValue(jsonObject,"province",params.getProvince());
        MyTools.putJsonValue(jsonObject,"ctye",params.getCtye());
        MyTools.putJsonValue(jsonObject,"area",params.getArea());
        MyTools.putJsonValue(jsonObject,"compAddress",params.getCompAddress());
        MyTools.putJsonValue(jsonObject,"businessScope",params.getBusinessScope());
        MyTools.putJsonValue(jsonObject,"creditCode",params.getCreditCode());
        MyTools.putJsonValue(jsonObject,"registOffice",params.getRegistOffice());
        MyTools.putJsonValue(jsonObject,"compTel",params.getCompTel());
        MyTools.putJsonValue(jsonObject,"compFax",params.getCompFax());
        MyTools.putJsonValue(jsonObject,"authName",params.getAuthName());
        MyTools.putJsonValue(jsonObject,"authEndDate",params.getAuthEndDate());

        MyTools.putJsonValue(jsonObject,"compWebUrl",params.getCompWebUrl());
        MyTools.putJsonValue(jsonObject,"invoiceType",params.getInvoiceType());
        MyTools.putJsonValue(jsonObject,"compWebUrl",params.getCompWebUrl());
        MyTools.putJsonValue(jsonObject,"invoiceType",params.getInvoiceType());
        MyTools.putJsonValue(jsonObject,"invoiceLimit",params.getInvoiceLimit());
        MyTools.putJsonValue(jsonObject,"mainCustomer",params.getMainCustomer());
        MyTools.putJsonValue(jsonObject,"brandName",params.getBrandName());
        MyTools.putJsonValue(jsonObject,"turnoverMax",params.getTurnoverMax());
        MyTools.putJsonValue(jsonObject,"plantAddress",params.getPlantAddress());
        MyTools.putJsonValue(jsonObject,"sellArea",params.getSellArea());
        MyTools.putJsonValue(jsonObject,"plantAcreage",params.getPlantAcreage());
        MyTools.putJsonValue(jsonObject,"plantUseType",params.getPlantUseType());
        MyTools.putJsonValue(jsonObject,"productCapacity",params.getProductCapacity());

        MyTools.putJsonValue(jsonObject,"mainPruduct",params.getMainPruduct());
        MyTools.putJsonValue(jsonObject,"mainServiceTrade",params.getMainServiceTrade());
        MyTools.putJsonValue(jsonObject,"linkname",params.getLinkname());
        MyTools.putJsonValue(jsonObject,"linkSex",params.getLinkSex());
        MyTools.putJsonValue(jsonObject,"callQq",params.getCallQq());
        MyTools.putJsonValue(jsonObject,"linkEmail",params.getLinkEmail());
        MyTools.putJsonValue(jsonObject,"linknameTel",params.getLinknameTel());
        MyTools.putJsonValue(jsonObject,"linkPostcode",params.getLinkPostcode());
        MyTools.putJsonValue(jsonObject,"linkDepartment",params.getLinkDepartment());
        MyTools.putJsonValue(jsonObject,"linkPosition",params.getLinkPosition());
        MyTools.putJsonValue(jsonObject,"linkAddress",params.getLinkAddress());

        MyTools.putJsonValue(jsonObject,"bank",params.getBank());
        MyTools.putJsonValue(jsonObject,"bankcode",params.getBankcode());
        MyTools.putJsonValue(jsonObject,"detailAddress",params.getDetailAddress());
        MyTools.putJsonValue(jsonObject,"legalIdcard",params.getLegalIdcard());

        JSONObject jsonObject1 =new JSONObject();
        // The inner object's text is stored as a string value and not as a nested object, and
        // getBase64 is not called. So the body looks like {"json":"{\"phone\":\"...\",...}"}, and
        // the server has to parse that string a second time.
        MyTools.putJsonValue(jsonObject1,"json",jsonObject.toString());
        mModel.authSeller(MyTools.getBody(jsonObject1.toString()))
               .subscribe(resultBeanObserver(C.NET_GET_AUTH_SELLER));
    }

    @Override public void getCompanyInfo() {
        // The request sends no body, and its result is reported under C.NET_COMPANY_BASE_INFO.
        mView.showLoading();
        // The view's showLoading call above runs first, so loading is visible before the model
        // call is made.
        mModel.getCompanyInfo()
               .subscribe(resultBeanObserver(C.NET_COMPANY_BASE_INFO));
    }


}
