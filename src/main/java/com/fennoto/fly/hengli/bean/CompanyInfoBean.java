/*
 * Holds a seller's company as read back, with getters only, so its fields keep Java defaults (0,
 * null) unless filled. Each place is kept twice, as province, ctye and area with a matching *Name
 * field for each, and nothing here ties a value to its name. The remaining fields cover contact
 * details, a picture list, registration, licence, invoice, authorisation and bank data, nearly all
 * as text.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * The seller's company as submitted. The same reply is also read as UserInfoCompany.
 */
public class CompanyInfoBean {

    /**
     * An int, so an absent id reads 0, not null.
     */
    private int companyId;
    private String mpicUrl;
    /**
     * Each of province, ctye and area has its *Name partner below; one can be set without the
     * other, so a change to one should be matched in its partner.
     */
    private String province;
    private String ctye;
    private String area;
    private String provinceName;
    private String ctyeName;
    private String areaName;
    private String company;
    private String compAddress;
    private String linkname;
    private String brief;
    private String compTel;
    private String linknameTel;
    /**
     * Null until filled, so callers check before iterating; each entry gives a picture id and URL.
     */
    private List<ImgsBean> imgs;
    private String legalName;
    /**
     * A String, since it goes straight into an EditText.
     */
    private String compRegistMoney;
    /**
     * Kept as text; nothing here parses or checks the date.
     */
    private String compRegistDate;
    /**
     * The three licence pictures are separate fields rather than a list, so a fourth picture needs
     * a new field and getter.
     */
    private String licenseUrl;
    private String license2Url;
    private String license3Url;
    /**
     * "-1" means no expiry, else a date text starting with yyyy-MM-dd.
     */
    private String compLicenseDate;
    private String businessScope;
    private String creditCode;
    private String registOffice;
    /**
     * Text, unlike compType, which is an int code.
     */
    private String invoiceType;
    /**
     * 0 to 8, the status of a CompanyBean.
     */
    private int compType;
    private String compFax;
    private String authName;
    /**
     * A plain String; nothing here checks it against any date format.
     */
    private String authEndDate;
    private String email;
    private String bank;
    /**
     * Kept as text, so leading zeros in a long code are not lost.
     */
    private String bankCode;

    public int getCompanyId() {
        return companyId;
    }

    public String getMpicUrl() {
        return mpicUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getCtye() {
        return ctye;
    }

    public String getArea() {
        return area;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCtyeName() {
        return ctyeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCompany() {
        return company;
    }

    public String getCompAddress() {
        return compAddress;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getBrief() {
        return brief;
    }

    public String getCompTel() {
        return compTel;
    }

    public String getLinknameTel() {
        return linknameTel;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getCompRegistMoney() {
        return compRegistMoney;
    }

    public String getCompRegistDate() {
        return compRegistDate;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getLicense2Url() {
        return license2Url;
    }

    public String getLicense3Url() {
        return license3Url;
    }

    public String getCompLicenseDate() {
        return compLicenseDate;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getRegistOffice() {
        return registOffice;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public int getCompType() {
        return compType;
    }

    public String getCompFax() {
        return compFax;
    }

    public String getAuthName() {
        return authName;
    }

    public String getAuthEndDate() {
        return authEndDate;
    }

    public String getEmail() {
        return email;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * One picture shown for the company.
     */
    public static class ImgsBean {

        /**
         * An int, so a picture without an id reads 0.
         */
        private int imgId;
        private String imgUrl;

        public int getImgId() {
            return imgId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
