/*
 * Holds the result of a refund query for one refundId. The online refund is split into a first
 * part and a final part; each part has its own amount, type string and trade number, and both
 * parts share one online account. A separate offline part carries its own amount, account and
 * voucher string. Every member is a plain getter or setter with no checks or derived values.
 */
package com.fennoto.fly.hengli.bean;

public class RefundQueryRsp {

    private int refundId;
    private double onlineMoneyFirst;
    private double onlineMoneyFinal;
    /**
     * A single account field serves both online parts, while the type and trade-number fields are
     * duplicated per part.
     */
    private String onlineRefundAccount;
    private String onlineFirstType;
    private String onlineFinalType;
    /**
     * Trade numbers are kept as Strings, so any leading zeros or letters survive as set.
     */
    private String firstTradeNo;
    private String finalTradeNo;
    /**
     * This field is named offlineRefundMoney here but offlineMoney in RefundInfoBean, so code that
     * copies between the two has to map it explicitly.
     */
    private double offlineRefundMoney;
    private String offlineRefundAccount;
    private String offlineRefundVoucher;
    /**
     * These amounts are doubles, which cannot hold most decimal values exactly. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, so any sum of these fields needs rounding before it is shown
     * or compared.
     */
    private double applyRefundMoney;

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public double getOnlineMoneyFirst() {
        return onlineMoneyFirst;
    }

    public void setOnlineMoneyFirst(double onlineMoneyFirst) {
        this.onlineMoneyFirst = onlineMoneyFirst;
    }

    public double getOnlineMoneyFinal() {
        return onlineMoneyFinal;
    }

    public void setOnlineMoneyFinal(double onlineMoneyFinal) {
        this.onlineMoneyFinal = onlineMoneyFinal;
    }

    public String getOnlineRefundAccount() {
        return onlineRefundAccount;
    }

    public void setOnlineRefundAccount(String onlineRefundAccount) {
        this.onlineRefundAccount = onlineRefundAccount;
    }

    public String getOnlineFirstType() {
        return onlineFirstType;
    }

    public void setOnlineFirstType(String onlineFirstType) {
        this.onlineFirstType = onlineFirstType;
    }

    public String getOnlineFinalType() {
        return onlineFinalType;
    }

    public void setOnlineFinalType(String onlineFinalType) {
        this.onlineFinalType = onlineFinalType;
    }

    public String getFirstTradeNo() {
        return firstTradeNo;
    }

    public void setFirstTradeNo(String firstTradeNo) {
        this.firstTradeNo = firstTradeNo;
    }

    public String getFinalTradeNo() {
        return finalTradeNo;
    }

    public void setFinalTradeNo(String finalTradeNo) {
        this.finalTradeNo = finalTradeNo;
    }

    public double getOfflineRefundMoney() {
        return offlineRefundMoney;
    }

    public void setOfflineRefundMoney(double offlineRefundMoney) {
        this.offlineRefundMoney = offlineRefundMoney;
    }

    public String getOfflineRefundAccount() {
        return offlineRefundAccount;
    }

    public void setOfflineRefundAccount(String offlineRefundAccount) {
        this.offlineRefundAccount = offlineRefundAccount;
    }

    public String getOfflineRefundVoucher() {
        return offlineRefundVoucher;
    }

    public void setOfflineRefundVoucher(String offlineRefundVoucher) {
        this.offlineRefundVoucher = offlineRefundVoucher;
    }

    public double getApplyRefundMoney() {
        return applyRefundMoney;
    }

    public void setApplyRefundMoney(double applyRefundMoney) {
        this.applyRefundMoney = applyRefundMoney;
    }
}
