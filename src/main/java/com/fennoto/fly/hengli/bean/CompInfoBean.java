/*
 * Holds a company's profile in one flat record: location codes and names, document ids and image
 * URLs, contact details, legal and bank data, business figures and a few account fields. Every
 * field is private and reached only through its own getter and setter, which store and return the
 * value unchanged, with no validation, default or link between fields. Fields typed Object accept
 * any value and hand it back as given, so callers must test its type before use. Only uid and
 * compRegistMoney are primitives, so they read 0 when never set while every other field reads
 * null.
 */
package com.fennoto.fly.hengli.bean;

public class CompInfoBean {

    /**
     * provinceName, ctyeName and areaName are stored apart from province, ctye and area; setting
     * either field of a pair leaves the other unchanged, so callers keep each pair in step.
     */
    private String provinceName;
    private String ctyeName;
    private String area;
    private String areaName;
    /**
     * These three ids are separate from the three matching URL fields below; changing an id does
     * not touch its URL.
     */
    private String compLicenseId;
    private String taxCertificateId;
    private String organizationCodeId;
    private String compLicenseUrl;
    private String taxCertificateUrl;
    private String organizationCodeUrl;
    /**
     * Typed Object, like checkReason, mpicUrl, brief and the other untyped fields: the setter
     * accepts any value and the getter returns that same reference, so callers must test its
     * runtime type before casting.
     */
    private Object plantUseType;
    /**
     * An int, so a record whose uid was never set reports 0, not null.
     */
    private int uid;
    /**
     * Kept as a String, not a boolean; any text set is returned as is and nothing here interprets
     * it.
     */
    private String isCheck;
    private Object checkReason;
    private Object mpicUrl;
    private String company;
    private String compAddress;
    private String compTel;
    /**
     * The link fields are independent Strings; none is checked, trimmed or formatted on set.
     */
    private String linkname;
    private String linkSex;
    private String linkEmail;
    private String linknameTel;
    private String linkPostcode;
    private String linkDepartment;
    private String linkPosition;
    private String linkAddress;
    private String callQq;
    /**
     * scale, facility and normAuth are Object here while productCapacity is a String, whereas
     * AdvanceBean keeps all four as String; copying between the two beans needs a conversion for
     * those three.
     */
    private Object brief;
    private Object scale;
    private Object facility;
    private String productCapacity;
    private Object normAuth;
    private String province;
    private String ctye;
    /**
     * city has no matching name field, unlike province, ctye and area.
     */
    private String city;
    /**
     * licenseUrls is one String beside three single URL fields; nothing here splits it or keeps it
     * in step with them.
     */
    private String licenseUrls;
    private String licenseUrl;
    private String license2Url;
    private String license3Url;
    /**
     * creditCode is stored as given; no length or character check is made.
     */
    private String creditCode;
    private String legalName;
    private String legalIdcard;
    private String bank;
    /**
     * Returned in full by getBankcode, unlike BankBean.getBankCode, which gives only the last four
     * characters of a code longer than 12.
     */
    private String bankcode;
    private String detailAddress;
    private String authName;
    private String authPhone;
    /**
     * authEndDate, like compRegistDate and compLicenseDate, is plain text; no date parsing or
     * validation happens here.
     */
    private String authEndDate;
    private String compFax;
    private Object email;
    private String businessScope;
    private String registOffice;
    private String compType;
    /**
     * The only double field: it reads 0.0 when never set and holds amounts as binary floating
     * point, so a value such as 0.1 is not stored exactly.
     */
    private double compRegistMoney;
    private String compRegistDate;
    private String compLicenseDate;
    private String compWebUrl;
    private String invoiceType;
    private Object invoiceLimit;
    private String mainCustomer;
    private String brandName;
    /**
     * turnoverMax and plantAcreage are Strings, so any units or formatting they carry are kept and
     * no arithmetic is done on them here.
     */
    private String turnoverMax;
    private String plantAddress;
    private String sellArea;
    private String plantAcreage;
    private String mainPruduct;
    private String mainServiceTrade;
    /**
     * intro and the four fields after it are Object too; each is stored and returned exactly as
     * set.
     */
    private Object intro;
    private Object phone;
    private Object vcode;
    private Object pwd;
    private Object rpwd;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCtyeName() {
        return ctyeName;
    }

    public void setCtyeName(String ctyeName) {
        this.ctyeName = ctyeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCompLicenseId() {
        return compLicenseId;
    }

    public void setCompLicenseId(String compLicenseId) {
        this.compLicenseId = compLicenseId;
    }

    public String getTaxCertificateId() {
        return taxCertificateId;
    }

    public void setTaxCertificateId(String taxCertificateId) {
        this.taxCertificateId = taxCertificateId;
    }

    public String getOrganizationCodeId() {
        return organizationCodeId;
    }

    public void setOrganizationCodeId(String organizationCodeId) {
        this.organizationCodeId = organizationCodeId;
    }

    public String getCompLicenseUrl() {
        return compLicenseUrl;
    }

    public void setCompLicenseUrl(String compLicenseUrl) {
        this.compLicenseUrl = compLicenseUrl;
    }

    public String getTaxCertificateUrl() {
        return taxCertificateUrl;
    }

    public void setTaxCertificateUrl(String taxCertificateUrl) {
        this.taxCertificateUrl = taxCertificateUrl;
    }

    public String getOrganizationCodeUrl() {
        return organizationCodeUrl;
    }

    public void setOrganizationCodeUrl(String organizationCodeUrl) {
        this.organizationCodeUrl = organizationCodeUrl;
    }

    /**
     * oid's accessors appear before its declaration, which Java allows; oid is an Object field
     * like the others and reads null until set.
     */
    public Object getOid() {
        return oid;
    }

    public void setOid(Object oid) {
        this.oid = oid;
    }

    private Object oid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * getIsCheck returns the stored text, so callers compare strings rather than test a boolean.
     */
    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public Object getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(Object checkReason) {
        this.checkReason = checkReason;
    }

    public Object getMpicUrl() {
        return mpicUrl;
    }

    public void setMpicUrl(Object mpicUrl) {
        this.mpicUrl = mpicUrl;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompAddress() {
        return compAddress;
    }

    public void setCompAddress(String compAddress) {
        this.compAddress = compAddress;
    }

    public String getCompTel() {
        return compTel;
    }

    public void setCompTel(String compTel) {
        this.compTel = compTel;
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

    public String getCallQq() {
        return callQq;
    }

    public void setCallQq(String callQq) {
        this.callQq = callQq;
    }

    public Object getBrief() {
        return brief;
    }

    public void setBrief(Object brief) {
        this.brief = brief;
    }

    public Object getScale() {
        return scale;
    }

    public void setScale(Object scale) {
        this.scale = scale;
    }

    public Object getFacility() {
        return facility;
    }

    public void setFacility(Object facility) {
        this.facility = facility;
    }

    public String getProductCapacity() {
        return productCapacity;
    }

    public void setProductCapacity(String productCapacity) {
        this.productCapacity = productCapacity;
    }

    public Object getNormAuth() {
        return normAuth;
    }

    public void setNormAuth(Object normAuth) {
        this.normAuth = normAuth;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLicenseUrls() {
        return licenseUrls;
    }

    public void setLicenseUrls(String licenseUrls) {
        this.licenseUrls = licenseUrls;
    }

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

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    /**
     * bank and bankcode are independent Strings; setting one does not check or change the other.
     */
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

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthPhone() {
        return authPhone;
    }

    public void setAuthPhone(String authPhone) {
        this.authPhone = authPhone;
    }

    public String getAuthEndDate() {
        return authEndDate;
    }

    public void setAuthEndDate(String authEndDate) {
        this.authEndDate = authEndDate;
    }

    public String getCompFax() {
        return compFax;
    }

    public void setCompFax(String compFax) {
        this.compFax = compFax;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getRegistOffice() {
        return registOffice;
    }

    public void setRegistOffice(String registOffice) {
        this.registOffice = registOffice;
    }

    public String getCompType() {
        return compType;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    /**
     * Returns the raw double; no rounding or formatting is applied, unlike BankBean.getTotalMoney.
     */
    public double getCompRegistMoney() {
        return compRegistMoney;
    }

    public void setCompRegistMoney(double compRegistMoney) {
        this.compRegistMoney = compRegistMoney;
    }

    public String getCompRegistDate() {
        return compRegistDate;
    }

    public void setCompRegistDate(String compRegistDate) {
        this.compRegistDate = compRegistDate;
    }

    public String getCompLicenseDate() {
        return compLicenseDate;
    }

    public void setCompLicenseDate(String compLicenseDate) {
        this.compLicenseDate = compLicenseDate;
    }

    public String getCompWebUrl() {
        return compWebUrl;
    }

    public void setCompWebUrl(String compWebUrl) {
        this.compWebUrl = compWebUrl;
    }

    /**
     * invoiceType is a String while invoiceLimit is Object, so callers read the two differently.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Object getInvoiceLimit() {
        return invoiceLimit;
    }

    public void setInvoiceLimit(Object invoiceLimit) {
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

    public Object getPlantUseType() {
        return plantUseType;
    }

    public void setPlantUseType(Object plantUseType) {
        this.plantUseType = plantUseType;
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

    public Object getIntro() {
        return intro;
    }

    public void setIntro(Object intro) {
        this.intro = intro;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getVcode() {
        return vcode;
    }

    public void setVcode(Object vcode) {
        this.vcode = vcode;
    }

    /**
     * The getter hands back the same object the setter received; no copy or masking is made.
     */
    public Object getPwd() {
        return pwd;
    }

    public void setPwd(Object pwd) {
        this.pwd = pwd;
    }

    public Object getRpwd() {
        return rpwd;
    }

    public void setRpwd(Object rpwd) {
        this.rpwd = rpwd;
    }
}
