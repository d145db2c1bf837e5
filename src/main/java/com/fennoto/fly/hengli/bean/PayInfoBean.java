/*
 * Holds the same order payment fields as PayDetailsBean: order amount, deduction, first and final
 * stage money, type, time, remark, account code and voucher URL, plus company, bank code and bank.
 * Here every stage field is a String and only deduMoney stays an Object. The class is plain
 * getters and setters with no conversion or validation.
 */
package com.fennoto.fly.hengli.bean;

public class PayInfoBean {

    /**
     * deduMoney : 0
     * bank : 中国银行
     */

    private double orderMoney;
    /**
     * Kept as an Object even though the sample value is 0, so a numeric and a text value are
     * stored alike and callers must check the type before doing arithmetic.
     */
    private Object deduMoney;
    private double firstMoney;
    private String firstType;
    /**
     * Primitive doubles read 0.0 when unset, so a missing final amount cannot be told from a zero
     * one.
     */
    private double finalMoney;
    private String finalType;

    // 收款单号（首付款单号）
    private String firstRemark;
    // 出账单号（首付款出账单号）
    private String firstAccountCode;
    // 付款凭证图片地址（首付款付款凭证）
    private String firstVoucherUrl;

    // 付款日期
    private String firstTime;
    /**
     * These mirror the first-stage remark and account code for the final payment and are likewise
     * Strings.
     */
    private String finalRemark;
    private String finalAccountCode;

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getFirstType() {
        return firstType;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    /**
     * Declared after some accessors, but field position in a class changes nothing at run time.
     */
    private String finalVoucherUrl;
    private String company;
    private String bankCode;
    private String bank;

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

    public String getFirstRemark() {
        return firstRemark;
    }

    public void setFirstRemark(String firstRemark) {
        this.firstRemark = firstRemark;
    }

    public String getFirstAccountCode() {
        return firstAccountCode;
    }

    public void setFirstAccountCode(String firstAccountCode) {
        this.firstAccountCode = firstAccountCode;
    }

    public String getFirstVoucherUrl() {
        return firstVoucherUrl;
    }

    public void setFirstVoucherUrl(String firstVoucherUrl) {
        this.firstVoucherUrl = firstVoucherUrl;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    /**
     * Declared among the methods like the fields above, and it pairs with firstTime as a plain
     * String.
     */
    private String finalTime;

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

    public String getFinalRemark() {
        return finalRemark;
    }

    public void setFinalRemark(String finalRemark) {
        this.finalRemark = finalRemark;
    }

    public String getFinalAccountCode() {
        return finalAccountCode;
    }

    public void setFinalAccountCode(String finalAccountCode) {
        this.finalAccountCode = finalAccountCode;
    }

    public String getFinalVoucherUrl() {
        return finalVoucherUrl;
    }

    public void setFinalVoucherUrl(String finalVoucherUrl) {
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
