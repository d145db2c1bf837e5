/*
 * Holds a buyer's company profile with getters only: a head picture URL, company name and address,
 * location codes with their *Name partners, and contact texts. Unfilled fields stay null.
 */
package com.fennoto.fly.hengli.bean;

/**
 * The company profile of a buyer, read from the same reply as CompanyInfoBean.
 */
public class UserInfoCompany {

    private String headUrl;
    private String company;
    /**
     * The location fields share their names with CompanyInfoBean's, as province, ctye and area
     * with matching *Name fields.
     */
    private String province;
    private String ctye;
    private String area;
    private String provinceName;
    private String ctyeName;
    private String areaName;
    private String compAddress;
    private String authName;
    private String compTel;
    /**
     * headUrl and authPhone have no field of the same name in CompanyInfoBean.
     */
    private String authPhone;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCompany() {
        return company;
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

    public String getCompAddress() {
        return compAddress;
    }

    public String getAuthName() {
        return authName;
    }

    public String getCompTel() {
        return compTel;
    }

    public String getAuthPhone() {
        return authPhone;
    }
}
