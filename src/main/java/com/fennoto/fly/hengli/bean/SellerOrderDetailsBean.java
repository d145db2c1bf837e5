/*
 * Holds one order's details for a seller view: codes and status, the total and its first and final
 * amounts and rates, delivery and receiver data, string-coded flags, and a list of ListBean part
 * lines. getRectInfos is the only derived value; it splits recInfo on commas. Many fields are
 * typed Object, so their values come back with whatever runtime type was set and need type checks
 * before use.
 */
package com.fennoto.fly.hengli.bean;

import android.text.TextUtils;

import java.util.List;

public class SellerOrderDetailsBean {

    private int orderId;
    private String orderCode;
    private String orderStatus;
    private double orderMoney;
    private String pactCode;
    private String enquiryCode;
    private String createTime;
    private Object orderRemark;
    /**
     * Holds several receiver values joined by commas; getRectInfos is the accessor that splits
     * them.
     */
    private String recInfo;
    /**
     * wayType through expressOrderCode are all Object, so the getters return whatever runtime type
     * was stored.
     */
    private Object wayType;
    private Object linkman;
    private Object linkmanPhone;
    private Object deliveryTime;
    private Object expressCompany;
    private Object expressOrderCode;
    /**
     * These flags are Strings rather than booleans, and no code in this class defines their
     * values.
     */
    private String isHasten;
    private String isExpedite;
    /**
     * isDelayRec is an Object while the neighbouring flags are Strings, so it cannot be compared
     * with the same string code.
     */
    private Object isDelayRec;
    private String afterStatus;
    private Object recTime;
    /**
     * firstType is a String but finalType is an Object, so code handling both has to convert
     * finalType first.
     */
    private String isFirst;
    private String isFinal;
    private String isFillOrder;
    private String firstType;
    private Object finalType;
    /**
     * Stored separately from orderMoney, with no check that firstMoney plus finalMoney equals it.
     */
    private double firstMoney;
    private double finalMoney;
    private String sname;
    private String deliveryEndTime;
    /**
     * The rates are plain doubles, and nothing in this class ties them to the money fields.
     */
    private double firstRate;
    private double finalRate;
    private String produceTime;
    private Object scoreTime;
    private Object recAddress;
    private String uname;
    /**
     * Null until setList is called, and the getter returns the stored reference.
     */
    private List<ListBean> list;

    /**
     * Returns null when recInfo is null or empty; otherwise it returns String.split(","). For
     * example, "A,B,C" gives three elements, "A,,B" keeps an empty middle element, "A,B," drops
     * the trailing empty string and yields two, and text with no comma yields a single element.
     * Callers must null-check the result and not assume a fixed length.
     */
    public String[] getRectInfos(){
        if(!TextUtils.isEmpty(recInfo)){
            return recInfo.split(",");
        }
        return null;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(Object orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getRecInfo() {
        return recInfo;
    }

    public void setRecInfo(String recInfo) {
        this.recInfo = recInfo;
    }

    public Object getWayType() {
        return wayType;
    }

    public void setWayType(Object wayType) {
        this.wayType = wayType;
    }

    public Object getLinkman() {
        return linkman;
    }

    public void setLinkman(Object linkman) {
        this.linkman = linkman;
    }

    public Object getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(Object linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Object getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(Object expressCompany) {
        this.expressCompany = expressCompany;
    }

    public Object getExpressOrderCode() {
        return expressOrderCode;
    }

    public void setExpressOrderCode(Object expressOrderCode) {
        this.expressOrderCode = expressOrderCode;
    }

    public String getIsHasten() {
        return isHasten;
    }

    public void setIsHasten(String isHasten) {
        this.isHasten = isHasten;
    }

    public String getIsExpedite() {
        return isExpedite;
    }

    public void setIsExpedite(String isExpedite) {
        this.isExpedite = isExpedite;
    }

    public Object getIsDelayRec() {
        return isDelayRec;
    }

    public void setIsDelayRec(Object isDelayRec) {
        this.isDelayRec = isDelayRec;
    }

    public String getAfterStatus() {
        return afterStatus;
    }

    public void setAfterStatus(String afterStatus) {
        this.afterStatus = afterStatus;
    }

    public Object getRecTime() {
        return recTime;
    }

    public void setRecTime(Object recTime) {
        this.recTime = recTime;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    public String getIsFillOrder() {
        return isFillOrder;
    }

    public void setIsFillOrder(String isFillOrder) {
        this.isFillOrder = isFillOrder;
    }

    public String getFirstType() {
        return firstType;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    public Object getFinalType() {
        return finalType;
    }

    public void setFinalType(Object finalType) {
        this.finalType = finalType;
    }

    public double getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(double firstMoney) {
        this.firstMoney = firstMoney;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public double getFirstRate() {
        return firstRate;
    }

    public void setFirstRate(double firstRate) {
        this.firstRate = firstRate;
    }

    public double getFinalRate() {
        return finalRate;
    }

    public void setFinalRate(double finalRate) {
        this.finalRate = finalRate;
    }

    public String getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(String produceTime) {
        this.produceTime = produceTime;
    }

    public Object getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(Object scoreTime) {
        this.scoreTime = scoreTime;
    }

    public Object getRecAddress() {
        return recAddress;
    }

    public void setRecAddress(Object recAddress) {
        this.recAddress = recAddress;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Describes one part line in the order: id, name, an int quantity, model, mark code, and
     * untyped remark and plate thickness. It only stores values, and nothing ties a line back to
     * its order.
     */
    public static class ListBean {

        private int partId;
        private String partName;
        private int total;
        private Object remark;
        private String model;
        private String markCode;
        /**
         * Declared as Object, so a numeric thickness and a text thickness come back with different
         * runtime types.
         */
        private Object plateThickness;

        public String getMarkCode() {
            return markCode;
        }

        public void setMarkCode(String markCode) {
            this.markCode = markCode;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getPartId() {
            return partId;
        }

        public void setPartId(int partId) {
            this.partId = partId;
        }

        public Object getPlateThickness() {
            return plateThickness;
        }

        public void setPlateThickness(Object plateThickness) {
            this.plateThickness = plateThickness;
        }
    }
}
