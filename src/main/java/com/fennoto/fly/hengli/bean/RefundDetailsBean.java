/*
 * Holds one refund record as plain fields with getters and setters, plus a list of attached images
 * held as ImageBean values. getCauseStr is the only derived value: it turns the numeric code
 * string in refundCause into a fixed Chinese display label. Amounts are doubles and times are
 * strings, each returned exactly as set. orderRemark and checkOpinion are untyped Objects, so they
 * come back with whatever runtime type was stored. Nothing is checked when a value is set, and
 * instances share no state.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

public class RefundDetailsBean {

    private String orderCode;
    private String orderStatus;
    private double orderMoney;
    private String pactCode;
    private String enquiryCode;
    private String orderTime;
    /**
     * Declared as Object, so a caller has to test the runtime type before casting; checkOpinion
     * below works the same way.
     */
    private Object orderRemark;
    private String afterType;
    private double refundMoney;
    /**
     * refundMoney, realMoney and applyRefundMoney are stored independently, and no code in this
     * class compares them or requires one to bound another.
     */
    private double realMoney;
    private double applyRefundMoney;
    private String refundCause;
    private String issueDesc;
    private String checkStatus;
    private Object checkOpinion;
    private String createTime;
    private String checkTime;
    private String refundTime;
    /**
     * Stays null until setImgs is called, and the getter hands back the same list reference, so
     * callers have to null-check it.
     */
    private List<ImageBean> imgs;

    /**
     * Maps the codes "0" through "9" to fixed labels and returns "" for anything else. The null
     * check must come before the switch, because switching on a null String throws
     * NullPointerException. An unmapped code such as "10" or " 1" matches no case and also returns
     * "", so callers cannot tell an unknown code from a missing one.
     */
    public String getCauseStr() {
        String str = "";
        if(refundCause == null) return str;
        // A String switch matches with equals, so the comparison is exact and sensitive to
        // whitespace.
        switch (refundCause){
            case "0":
                str = "与卖家协商一致退款";
                break;
            case "1":
                str = "退运费";
                break;
            case "2":
                str = "大小/尺寸/重量与商品描述不符";
                break;
            case "3":
                str = "牌号/规格与描述不符";
                break;
            case "4":
                str = "少发/漏发";
                break;
            case "5":
                str = "包装/商品破损";
                break;
            case "6":
                str = "未按约定时间发货";
                break;
            case "7":
                str = "发票问题";
                break;
            case "8":
                str = "卖家发错货";
                break;
            case "9":
                str = "其他";
                break;
        }
        return str;

    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPactCode() {
        return pactCode;
    }

    public void setPactCode(String pactCode) {
        this.pactCode = pactCode;
    }

    public String getEnquiryCode() {
        return enquiryCode;
    }

    public void setEnquiryCode(String enquiryCode) {
        this.enquiryCode = enquiryCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public Object getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(Object orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getAfterType() {
        return afterType;
    }

    public void setAfterType(String afterType) {
        this.afterType = afterType;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getApplyRefundMoney() {
        return applyRefundMoney;
    }

    public void setApplyRefundMoney(double applyRefundMoney) {
        this.applyRefundMoney = applyRefundMoney;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public void setRefundCause(String refundCause) {
        this.refundCause = refundCause;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Object getCheckOpinion() {
        return checkOpinion;
    }

    public void setCheckOpinion(Object checkOpinion) {
        this.checkOpinion = checkOpinion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Requires its address at construction because the only constructor takes one argument. The
     * stored field is named url, but its accessors are getImgUrl and setImgUrl.
     */
    public static class ImageBean {

        private String url;

        public ImageBean(String imgUrl) {
            this.url = imgUrl;
        }

        public String getImgUrl() {
            return url;
        }

        public void setImgUrl(String imgUrl) {
            this.url = imgUrl;
        }
    }
}
