/*
 * Holds an order list response: six int fields (status and status0 to status4), an int total and a
 * list of ListBean rows. Each row carries one order's ids, money amounts, contract fields and flag
 * strings. Everything is plain get/set state except two derived helpers on ListBean: isDelay turns
 * the isDelayRec string into a boolean, and getRefundStr picks between firstMoney and orderMoney
 * by the isFinal string and formats the amount as a refund limit text. The outer class is not
 * Serializable, but each ListBean row is, so a single row can be passed on alone.
 */
package com.fennoto.fly.hengli.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;

public class OrderBean {

    /**
     * The five numbered status ints and status are set only through their setters and read back
     * unchanged; an instance whose setter was never called reports 0.
     */
    private int status0;
    private int status;
    private int status1;
    private int status2;
    private int status3;
    private int status4;
    private int total;
    /**
     * getList returns this same reference, so edits through the getter change this bean's rows; it
     * stays null until setList is called.
     */
    private List<ListBean> list;

    public int getStatus0() {
        return status0;
    }

    public void setStatus0(int status0) {
        this.status0 = status0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus1() {
        return status1;
    }

    public void setStatus1(int status1) {
        this.status1 = status1;
    }

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public int getStatus3() {
        return status3;
    }

    public void setStatus3(int status3) {
        this.status3 = status3;
    }

    public int getStatus4() {
        return status4;
    }

    public void setStatus4(int status4) {
        this.status4 = status4;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable, and every field is a primitive or a String, so default Java serialization
     * writes a row without extra code.
     */
    public static class ListBean implements Serializable {

        private int eid;
        private int orderId;
        private int bothStatus;
        private String orderCode;
        /**
         * Kept as a primitive double although getOrderMoney returns Double and a second setter
         * takes Double; an unset amount reads as 0.0.
         */
        private double orderMoney;
        private String sName;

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

        /**
         * isFirst and isFinal are strings; getRefundStr treats isFinal as set when it is non-null
         * and not "0".
         */
        private String isFirst;
        private String isFinal;
        private String firstType;
        private String finalType;

        public String getFirstType() {
            return firstType;
        }

        public void setFirstType(String firstType) {
            this.firstType = firstType;
        }

        public String getFinalType() {
            return finalType;
        }

        public void setFinalType(String finalType) {
            this.finalType = finalType;
        }

        private String orderStatus;
        private String enquiryTitle;
        private double firstMoney;
        private double finalMoney;
        private double pactMoney;
        private long pactId;
        private double pactFirstMoney;
        private double pactFinalMoney;
        private String pactCode;
        private String pactName;
        private String pactStatus;

        /**
         * Overload taking a primitive; a Double argument chooses the Double overload below
         * instead, and a literal null can only match that one.
         */
        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        private String afterStatus;
        private String isHasten;
        private String isExpedite;
        private String isFillOrder;
        private String isDelayRec;
        private String createTime;
        private String sUrl;
        private String signatureUrl;
        private String uPhone;

        public int getBothStatus() {
            return bothStatus;
        }

        public void setBothStatus(int bothStatus) {
            this.bothStatus = bothStatus;
        }

        public double getPactFirstMoney() {
            return pactFirstMoney;
        }

        public void setPactFirstMoney(double pactFirstMoney) {
            this.pactFirstMoney = pactFirstMoney;
        }

        public double getPactFinalMoney() {
            return pactFinalMoney;
        }

        public void setPactFinalMoney(double pactFinalMoney) {
            this.pactFinalMoney = pactFinalMoney;
        }

        public double getPactMoney() {
            return pactMoney;
        }

        public void setPactMoney(double pactMoney) {
            this.pactMoney = pactMoney;
        }

        public String getSignatureUrl() {
            return signatureUrl;
        }

        public void setSignatureUrl(String signatureUrl) {
            this.signatureUrl = signatureUrl;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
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

        /**
         * Boxes the primitive field, so the result is never null; an unset amount comes back as
         * 0.0.
         */
        public Double getOrderMoney() {
            return orderMoney;
        }

        /**
         * Unboxes into the primitive field, so passing null throws NullPointerException and the
         * stored amount stays unchanged.
         */
        public void setOrderMoney(Double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getsName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public String getsUrl() {
            return sUrl;
        }

        public void setsUrl(String sUrl) {
            this.sUrl = sUrl;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getEnquiryTitle() {
            return enquiryTitle;
        }

        public void setEnquiryTitle(String enquiryTitle) {
            this.enquiryTitle = enquiryTitle;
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

        public long getPactId() {
            return pactId;
        }

        public void setPactId(long pactId) {
            this.pactId = pactId;
        }

        public String getPactCode() {
            return pactCode;
        }

        public void setPactCode(String pactCode) {
            this.pactCode = pactCode;
        }

        public String getPactName() {
            return pactName;
        }

        public void setPactName(String pactName) {
            this.pactName = pactName;
        }

        public String getAfterStatus() {
            return afterStatus;
        }

        public void setAfterStatus(String afterStatus) {
            this.afterStatus = afterStatus;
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

        public String getIsFillOrder() {
            return isFillOrder;
        }

        public void setIsFillOrder(String isFillOrder) {
            this.isFillOrder = isFillOrder;
        }

        public String getIsDelayRec() {
            return isDelayRec;
        }

        public void setIsDelayRec(String isDelayRec) {
            this.isDelayRec = isDelayRec;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getuPhone() {
            return uPhone;
        }

        public void setuPhone(String uPhone) {
            this.uPhone = uPhone;
        }

        /**
         * True only when isDelayRec equals the string "0"; null, "1" or any other text gives
         * false. The null check comes first so a missing value does not throw.
         */
        public boolean isDelay() {

            if (isDelayRec!=null && isDelayRec.equals("0")){
                return true;
            }
            return false;
        }
        /**
         * String.format here uses the device default locale, which the lint suppression accepts;
         * in a locale with a comma decimal separator 12.5 prints as 12,50.
         */
        @SuppressLint("DefaultLocale")
        public String getRefundStr(){

            // A non-null isFinal other than "0" caps the refund at firstMoney, while null or "0"
            // uses orderMoney. For example, isFinal "1" with firstMoney 300 gives 300.00, and
            // isFinal "0" with orderMoney 1000.5 gives 1000.50. Each amount is wrapped in the
            // fixed Chinese phrase saying at most that many yuan can be refunded.
            if (isFinal!=null&&!isFinal.equals("0")){
                return String.format("最多可退%.2f元",firstMoney);
            }else {
                return String.format("最多可退%.2f元",orderMoney);
            }

        }

        public String getPactStatus() {
            return pactStatus;
        }

        public void setPactStatus(String pactStatus) {
            this.pactStatus = pactStatus;
        }
    }
}
