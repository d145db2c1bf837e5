/*
 * Holds the values of a seller registration or authentication form as mutable fields with plain
 * getters and setters, so one instance can be filled field by field and then passed whole to
 * LoginContract.Presenter.registerForSeller or authSeller. No setter validates, trims or converts
 * its argument, so nulls and empty strings are stored as given. Every field except compRegistMoney
 * is a String that starts as null, while compRegistMoney is a primitive float that starts at 0.0.
 * toString writes out every field by name, in declaration order.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing, renaming or retyping any field changes that value, and an
 * instance serialized before such a change then fails to deserialize with InvalidClassException.
 * Every field is a String or a float, both serializable, so no field blocks serialization.
 */
public class SellerRegisterParamsBean implements Serializable {
    /**
     * phone and vcode are kept exactly as entered; no length or digit check is applied, so a value
     * containing spaces or letters is stored unchanged.
     */
    private String phone;
    private String vcode;
    /**
     * pwd and rpwd are held independently and never compared here, so a mismatch between them is
     * only noticed if a caller checks it.
     */
    private String pwd;
    private String rpwd;
    /**
     * company, like every other String field, starts as null, and toString prints an unset value
     * as company='null', so that text cannot tell an unset field from one holding the four-letter
     * string "null".
     */
    private String company;

    /**
     * 法人名字
     */
    private String legalName;
    /**
     * compType : 企业性质
     * compRegistMoney : 注册资金
     * compRegistDate : 注册时间
     */

    private String compType;
    /**
     * The only numeric field. Because it is a primitive float, an unset value reads back as 0.0
     * and cannot be told apart from an explicit zero. A float keeps 24 bits of mantissa, so whole
     * numbers above 16,777,216 are rounded; for example, setting 16777217 reads back as
     * 16777216.0.
     */
    private float compRegistMoney;
    /**
     * This field, compLicenseDate and authEndDate are plain Strings, so any text is accepted, and
     * ordering or expiry has to be worked out by whoever reads them.
     */
    private String compRegistDate;
    /**
     * licenseUrls is stored separately from licenseUrl, license2Url and license3Url. Nothing in
     * the bean builds one from the others or keeps them in step, so a caller that sets only one
     * form leaves the others null.
     */
    private String licenseUrls;
    private String licenseUrl;
    private String license2Url;
    private String license3Url;
    /**
     * 有效期
     */
    private String compLicenseDate;
    /**
     * province, ctye and area are independent Strings; the bean does not check that they belong
     * together.
     */
    private String province;
    /**
     * The field and its accessors getCtye/setCtye share the name ctye; renaming one without the
     * others changes the property name that reflection-based mapping sees.
     */
    private String ctye;
    private String area;
    private String compAddress;

    /**
     * The fields from businessScope to turnoverMax are all text, invoiceLimit and turnoverMax
     * included, so any text is accepted, and a value has to be parsed before any arithmetic.
     */
    private String businessScope;
    private String creditCode;
    private String registOffice;
    private String compTel;
    private String compFax;
    private String authName;
    private String authEndDate;
    private String compWebUrl;
    private String invoiceType;
    private String invoiceLimit;
    private String mainCustomer;
    private String brandName;
    private String turnoverMax;

    /**
     * plantAcreage and productCapacity are Strings, so their units and number format are whatever
     * the caller supplies.
     */
    private String plantAddress;
    private String sellArea;
    private String plantAcreage;
    private String plantUseType;
    private String productCapacity;
    /**
     * getMainPruduct and setMainPruduct use the same spelling, so bean-based mapping sees the
     * property as mainPruduct.
     */
    private String mainPruduct;
    private String mainServiceTrade;

    /**
     * The contact fields are text. linkEmail and linkPostcode get no format check, and linkSex
     * holds any String the caller chooses rather than one of a fixed set.
     */
    private String linkname;
    private String linkSex;
    private String callQq;
    private String linkEmail;
    private String linknameTel;
    private String linkPostcode;
    private String linkDepartment;
    private String linkPosition;
    private String linkAddress;

    /**
     * bank, bankcode, detailAddress and legalIdcard are plain Strings with no format check.
     */
    private String bank;
    private String bankcode;
    private String detailAddress;
    /**
     * legalIdcard is the last field and also the last entry in toString. toString lists each field
     * by hand, so a newly added field must be added there explicitly or it will not appear.
     */
    private String legalIdcard;

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getLicense2Url() {
        return license2Url;
    }

    public void setLicense2Url(String license2Url) {
        this.license2Url = license2Url;
    }

    public String getLicense3Url() {
        return license3Url;
    }

    public void setLicense3Url(String license3Url) {
        this.license3Url = license3Url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getRpwd() {
        return rpwd;
    }

    public void setRpwd(String rpwd) {
        this.rpwd = rpwd;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getCompType() {
        return compType;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    /**
     * Returns the primitive, so callers never get null; an unset amount comes back as 0.0.
     */
    public float getCompRegistMoney() {
        return compRegistMoney;
    }

    /**
     * Accepts any float, including negative values, NaN and infinity, with no range check.
     */
    public void setCompRegistMoney(float compRegistMoney) {
        this.compRegistMoney = compRegistMoney;
    }

    public String getCompRegistDate() {
        return compRegistDate;
    }

    public void setCompRegistDate(String compRegistDate) {
        this.compRegistDate = compRegistDate;
    }

    /**
     * Returns only the licenseUrls field; it does not combine licenseUrl, license2Url or
     * license3Url.
     */
    public String getLicenseUrls() {
        return licenseUrls;
    }

    public void setLicenseUrls(String licenseUrls) {
        this.licenseUrls = licenseUrls;
    }

    public String getCompLicenseDate() {
        return compLicenseDate;
    }

    public void setCompLicenseDate(String compLicenseDate) {
        this.compLicenseDate = compLicenseDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCtye() {
        return ctye;
    }

    public void setCtye(String ctye) {
        this.ctye = ctye;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCompAddress() {
        return compAddress;
    }

    public void setCompAddress(String compAddress) {
        this.compAddress = compAddress;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getRegistOffice() {
        return registOffice;
    }

    public void setRegistOffice(String registOffice) {
        this.registOffice = registOffice;
    }

    public String getCompTel() {
        return compTel;
    }

    public void setCompTel(String compTel) {
        this.compTel = compTel;
    }

    public String getCompFax() {
        return compFax;
    }

    public void setCompFax(String compFax) {
        this.compFax = compFax;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthEndDate() {
        return authEndDate;
    }

    public void setAuthEndDate(String authEndDate) {
        this.authEndDate = authEndDate;
    }

    public String getCompWebUrl() {
        return compWebUrl;
    }

    public void setCompWebUrl(String compWebUrl) {
        this.compWebUrl = compWebUrl;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceLimit() {
        return invoiceLimit;
    }

    public void setInvoiceLimit(String invoiceLimit) {
        this.invoiceLimit = invoiceLimit;
    }

    public String getMainCustomer() {
        return mainCustomer;
    }

    public void setMainCustomer(String mainCustomer) {
        this.mainCustomer = mainCustomer;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTurnoverMax() {
        return turnoverMax;
    }

    public void setTurnoverMax(String turnoverMax) {
        this.turnoverMax = turnoverMax;
    }

    public String getPlantAddress() {
        return plantAddress;
    }

    public void setPlantAddress(String plantAddress) {
        this.plantAddress = plantAddress;
    }

    public String getSellArea() {
        return sellArea;
    }

    public void setSellArea(String sellArea) {
        this.sellArea = sellArea;
    }

    public String getPlantAcreage() {
        return plantAcreage;
    }

    public void setPlantAcreage(String plantAcreage) {
        this.plantAcreage = plantAcreage;
    }

    public String getPlantUseType() {
        return plantUseType;
    }

    public void setPlantUseType(String plantUseType) {
        this.plantUseType = plantUseType;
    }

    public String getProductCapacity() {
        return productCapacity;
    }

    public void setProductCapacity(String productCapacity) {
        this.productCapacity = productCapacity;
    }

    public String getMainPruduct() {
        return mainPruduct;
    }

    public void setMainPruduct(String mainPruduct) {
        this.mainPruduct = mainPruduct;
    }

    public String getMainServiceTrade() {
        return mainServiceTrade;
    }

    public void setMainServiceTrade(String mainServiceTrade) {
        this.mainServiceTrade = mainServiceTrade;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkSex() {
        return linkSex;
    }

    public void setLinkSex(String linkSex) {
        this.linkSex = linkSex;
    }

    public String getCallQq() {
        return callQq;
    }

    public void setCallQq(String callQq) {
        this.callQq = callQq;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public String getLinknameTel() {
        return linknameTel;
    }

    public void setLinknameTel(String linknameTel) {
        this.linknameTel = linknameTel;
    }

    public String getLinkPostcode() {
        return linkPostcode;
    }

    public void setLinkPostcode(String linkPostcode) {
        this.linkPostcode = linkPostcode;
    }

    public String getLinkDepartment() {
        return linkDepartment;
    }

    public void setLinkDepartment(String linkDepartment) {
        this.linkDepartment = linkDepartment;
    }

    public String getLinkPosition() {
        return linkPosition;
    }

    public void setLinkPosition(String linkPosition) {
        this.linkPosition = linkPosition;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    /**
     * Builds the text by concatenation. For example, a fresh instance with only phone set to "123"
     * gives SellerRegisterParamsBean{phone='123', vcode='null', … compRegistMoney=0.0, …}.
     * compRegistMoney is the one value printed without quotes, through Float.toString, so
     * 10000000f appears as 1.0E7.
     */
    @Override
    public String toString() {
        return "SellerRegisterParamsBean{" +
                "phone='" + phone + '\'' +
                ", vcode='" + vcode + '\'' +
                ", pwd='" + pwd + '\'' +
                ", rpwd='" + rpwd + '\'' +
                ", company='" + company + '\'' +
                ", legalName='" + legalName + '\'' +
                ", compType='" + compType + '\'' +
                ", compRegistMoney=" + compRegistMoney +
                ", compRegistDate='" + compRegistDate + '\'' +
                ", licenseUrls='" + licenseUrls + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", license2Url='" + license2Url + '\'' +
                ", license3Url='" + license3Url + '\'' +
                ", compLicenseDate='" + compLicenseDate + '\'' +
                ", province='" + province + '\'' +
                ", ctye='" + ctye + '\'' +
                ", area='" + area + '\'' +
                ", compAddress='" + compAddress + '\'' +
                ", businessScope='" + businessScope + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", registOffice='" + registOffice + '\'' +
                ", compTel='" + compTel + '\'' +
                ", compFax='" + compFax + '\'' +
                ", authName='" + authName + '\'' +
                ", authEndDate='" + authEndDate + '\'' +
                ", compWebUrl='" + compWebUrl + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceLimit='" + invoiceLimit + '\'' +
                ", mainCustomer='" + mainCustomer + '\'' +
                ", brandName='" + brandName + '\'' +
                ", turnoverMax='" + turnoverMax + '\'' +
                ", plantAddress='" + plantAddress + '\'' +
                ", sellArea='" + sellArea + '\'' +
                ", plantAcreage='" + plantAcreage + '\'' +
                ", plantUseType='" + plantUseType + '\'' +
                ", productCapacity='" + productCapacity + '\'' +
                ", mainPruduct='" + mainPruduct + '\'' +
                ", mainServiceTrade='" + mainServiceTrade + '\'' +
                ", linkname='" + linkname + '\'' +
                ", linkSex='" + linkSex + '\'' +
                ", callQq='" + callQq + '\'' +
                ", linkEmail='" + linkEmail + '\'' +
                ", linknameTel='" + linknameTel + '\'' +
                ", linkPostcode='" + linkPostcode + '\'' +
                ", linkDepartment='" + linkDepartment + '\'' +
                ", linkPosition='" + linkPosition + '\'' +
                ", linkAddress='" + linkAddress + '\'' +
                ", bank='" + bank + '\'' +
                ", bankcode='" + bankcode + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", legalIdcard='" + legalIdcard + '\'' +
                '}';
    }
}
