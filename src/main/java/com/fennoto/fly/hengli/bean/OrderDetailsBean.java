/*
 * Holds one order's detail record, with its header fields and a list of part rows in ListBean. It
 * has no logic of its own: every member is a field with a getter and setter that store and return
 * the value as given. Unlike the row type in OrderBean, several fields here are typed Object,
 * including isDelayRec, firstType and finalType, so callers must check the runtime type before
 * using them. The class and its row type are Serializable, so a whole detail record can be written
 * out together with its rows.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every field, so it succeeds only while each Object-typed field
 * and the list hold serializable values; otherwise writeObject throws NotSerializableException.
 */
public class OrderDetailsBean implements Serializable {

    private int orderId;
    private String orderCode;
    private String orderStatus;
    /**
     * A primitive double here, read back as double, whereas OrderBean.ListBean exposes its
     * orderMoney as Double; an unset value reads 0.0.
     */
    private double orderMoney;
    private String pactCode;
    private String enquiryCode;
    private String createTime;
    /**
     * Object-typed fields such as this one store whatever value a setter receives, with no type or
     * null check, and their getters return it uncast.
     */
    private Object orderRemark;
    /**
     * recInfo is a String while recAddress is an Object; the two are stored and returned
     * separately.
     */
    private String recInfo;
    private Object wayType;
    private Object linkman;
    private Object linkmanPhone;
    private Object deliveryTime;
    private Object expressCompany;
    private Object expressOrderCode;
    private String isHasten;
    private String isExpedite;
    /**
     * Typed Object here although the same-named field in OrderBean.ListBean is a String; this
     * class has no isDelay helper to interpret it.
     */
    private Object isDelayRec;
    private String afterStatus;
    private Object recTime;
    private String isFirst;
    private String isFinal;
    private String isFillOrder;
    /**
     * firstType and finalType are Object here but String in OrderBean.ListBean.
     */
    private Object firstType;
    private Object finalType;
    /**
     * firstMoney, finalMoney, firstRate and finalRate are stored independently; nothing in this
     * class derives one from another or from orderMoney.
     */
    private double firstMoney;
    private double finalMoney;
    /**
     * deliveryEndTime is a String, while deliveryTime, recTime and the other time fields are
     * Object, so only this one is known to be text.
     */
    private String deliveryEndTime;
    private double firstRate;
    private double finalRate;
    private String uname;
    private String sname;
    private Object produceTime;
    private Object scoreTime;
    private Object recAddress;
    /**
     * Part rows of the order; null until setList is called, and getList hands back this same
     * reference rather than a copy.
     */
    private List<ListBean> list;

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

    /**
     * Returns Object, so a caller must cast or call toString; with nothing set it returns null.
     */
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

    /**
     * Accepts any object, including null, and stores it as given.
     */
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

    public Object getFirstType() {
        return firstType;
    }

    public void setFirstType(Object firstType) {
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

    public Object getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(Object produceTime) {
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
     * One part row, also Serializable; all its fields are Strings or a double, so it serializes
     * without extra code.
     */
    public static class ListBean implements Serializable{

        /**
         * partId is a String here, while PartModel.ListBean and PartDetailsBean keep partId as an
         * int.
         */
        private String partId;
        private String drawCode;
        private String markCode;
        private String partName;
        private String plateThickness;
        /**
         * total is a double in this row, not an int like count in PartModel.ListBean.
         */
        private double total;
        private String model;
        private String remark;

        public String getMarkCode() {
            return markCode;
        }

        public void setMarkCode(String markCode) {
            this.markCode = markCode;
        }

        public String getDrawCode() {
            return drawCode;
        }

        public void setDrawCode(String drawCode) {
            this.drawCode = drawCode;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPartId() {
            return partId;
        }

        public void setPartId(String partId) {
            this.partId = partId;
        }

        public String getPlateThickness() {
            return plateThickness;
        }

        public void setPlateThickness(String plateThickness) {
            this.plateThickness = plateThickness;
        }
    }
}
