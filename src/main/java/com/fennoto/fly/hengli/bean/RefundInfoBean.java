/*
 * Carries the summary of a refund request: its id, after-sale type, online first and final
 * amounts, an offline amount, the requested amount, a description and an image list. All members
 * are plain getters and setters. Nothing is derived or validated, so the amounts are not required
 * to add up to applyRefundMoney.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

public class RefundInfoBean {

    private int refundId;
    private String afterType;
    /**
     * The two online parts are stored separately from offlineMoney, and no code here sums them.
     */
    private double onlineMoneyFirst;
    private double onlineMoneyFinal;
    private double offlineMoney;
    private String issueDesc;
    private double applyRefundMoney;
    /**
     * Null until setImgs is called, and the getter returns the stored reference.
     */
    private List<ImgsBean> imgs;

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getAfterType() {
        return afterType;
    }

    public void setAfterType(String afterType) {
        this.afterType = afterType;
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

    public double getOfflineMoney() {
        return offlineMoney;
    }

    public void setOfflineMoney(double offlineMoney) {
        this.offlineMoney = offlineMoney;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public double getApplyRefundMoney() {
        return applyRefundMoney;
    }

    public void setApplyRefundMoney(double applyRefundMoney) {
        this.applyRefundMoney = applyRefundMoney;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Unlike RefundDetailsBean.ImageBean, this class relies on the implicit no-argument
     * constructor and exposes its field as getUrl and setUrl. Code that converts between the two
     * image types has to map the accessor names by hand.
     */
    public static class ImgsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
