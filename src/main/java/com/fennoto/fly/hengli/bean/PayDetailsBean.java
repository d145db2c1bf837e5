/*
 * Holds an order's payment details: the order amount, a deduction, two payment stages (first and
 * final), each with money, time, type, remark, account code and voucher URL, and a company with
 * its bank code and bank. It has only plain getters and setters, with no checks or computation.
 * Most stage fields are typed Object and keep whatever value they are given, unlike the String
 * fields of PayInfoBean.
 */
package com.fennoto.fly.hengli.bean;

public class PayDetailsBean {

    /**
     * The amounts are primitive doubles that read 0.0 when never set, so an absent amount looks
     * the same as a zero one.
     */
    private double orderMoney;
    /**
     * Unlike the other amounts this is an Object, so callers must check its type before using it
     * as a number.
     */
    private Object deduMoney;
    private double firstMoney;
    private Object firstTime;
    private Object firstType;
    private Object firstRemark;
    private Object firstAccountCode;
    private Object firstVoucherUrl;
    /**
     * Typed String while firstType is an Object, so the two stage types are read differently.
     */
    private String finalType;
    private double finalMoney;
    private Object finalRemark;
    private Object finalAccountCode;
    private Object finalVoucherUrl;

    /**
     * Plain strings with no format check.
     */
    private String company;
    private String bankCode;
    private String bank;

    public Object getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Object firstTime) {
        this.firstTime = firstTime;
    }

    public Object getFirstType() {
        return firstType;
    }

    public void setFirstType(Object firstType) {
        this.firstType = firstType;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public Object getDeduMoney() {
        return deduMoney;
    }

    public void setDeduMoney(Object deduMoney) {
        this.deduMoney = deduMoney;
    }

    public double getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(double firstMoney) {
        this.firstMoney = firstMoney;
    }

    public Object getFirstRemark() {
        return firstRemark;
    }

    public void setFirstRemark(Object firstRemark) {
        this.firstRemark = firstRemark;
    }

    public Object getFirstAccountCode() {
        return firstAccountCode;
    }

    public void setFirstAccountCode(Object firstAccountCode) {
        this.firstAccountCode = firstAccountCode;
    }

    public Object getFirstVoucherUrl() {
        return firstVoucherUrl;
    }

    public void setFirstVoucherUrl(Object firstVoucherUrl) {
        this.firstVoucherUrl = firstVoucherUrl;
    }

    public Object getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(Object finalTime) {
        this.finalTime = finalTime;
    }

    /**
     * Declared among the methods, but a field's position has no effect. It belongs with the other
     * final-stage fields.
     */
    private Object finalTime;

    public String getFinalType() {
        return finalType;
    }

    public void setFinalType(String finalType) {
        this.finalType = finalType;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public Object getFinalRemark() {
        return finalRemark;
    }

    public void setFinalRemark(Object finalRemark) {
        this.finalRemark = finalRemark;
    }

    public Object getFinalAccountCode() {
        return finalAccountCode;
    }

    public void setFinalAccountCode(Object finalAccountCode) {
        this.finalAccountCode = finalAccountCode;
    }

    public Object getFinalVoucherUrl() {
        return finalVoucherUrl;
    }

    public void setFinalVoucherUrl(Object finalVoucherUrl) {
        this.finalVoucherUrl = finalVoucherUrl;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
