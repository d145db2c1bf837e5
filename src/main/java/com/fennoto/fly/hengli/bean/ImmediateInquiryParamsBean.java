/*
 * Collects the parameters of an inquiry as strings, one getter and setter per value. No value is
 * parsed, checked or derived from another. Because the class is Serializable, the whole set can be
 * put into an Android Intent or Bundle as a single extra.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;

public class ImmediateInquiryParamsBean implements Serializable{

    /**
     * Every value, including innerPrice and the time fields, is stored as text; any conversion to
     * numbers or dates is left to the code that reads them.
     */
    private String packType;
    private String detailAddress;
    private String innerPrice;

    /**
     * parts and sellers each hold a single string; this class neither splits nor parses it.
     */
    private String parts;
    private String sellers;
    /**
     * deliveryEndTime and endTime are separate fields, so setting one leaves the other unchanged.
     */
    private String deliveryEndTime;

    private String packDesc;
    private String remark;

    public String getPackDesc() {
        return packDesc;
    }

    public void setPackDesc(String packDesc) {
        this.packDesc = packDesc;
    }

    /**
     * Like every getter here, this returns null until its setter has been called.
     */
    public String getEnquiryTitle() {
        return enquiryTitle;
    }

    public void setEnquiryTitle(String enquiryTitle) {
        this.enquiryTitle = enquiryTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * These three fields are ordinary instance fields like those above; their position in the
     * source has no effect on serialization or access.
     */
    private String enquiryTitle;
    private String endTime;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getInnerPrice() {
        return innerPrice;
    }

    public void setInnerPrice(String innerPrice) {
        this.innerPrice = innerPrice;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    private String transType;
    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getParts() {
        return parts;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getSellers() {
        return sellers;
    }

    public void setSellers(String sellers) {
        this.sellers = sellers;
    }
}
