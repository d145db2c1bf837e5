/*
 * Holds one page of companies that made offers: a total, two status strings and a list of offer
 * entries. Each getter returns exactly what its setter stored, with nothing computed. Only the
 * entries are Serializable. Java serialization of the outer bean as a whole fails with
 * NotSerializableException, but a single entry can be passed on its own.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

public class OfferCompanyBean {

    /**
     * total is kept apart from list and is not compared with list.size().
     */
    private int total;
    /**
     * flag and enquiryStage are kept as raw text, with no mapping in this class.
     */
    private String flag;
    private String enquiryStage;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEnquiryStage() {
        return enquiryStage;
    }

    public void setEnquiryStage(String enquiryStage) {
        this.enquiryStage = enquiryStage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One offer entry. Fields left unset read as null for strings and 0 for the int and double
     * fields.
     */
    public static class ListBean implements Serializable{

        private int offerId;
        private String address;
        private int compScore;
        /**
         * createTime is stored as text, with no date parsing.
         */
        private String createTime;
        private String mpicUrl;
        private int sid;
        private String scompany;
        /**
         * totalCost is stored as given and is not summed from any other value here.
         */
        private double totalCost;

        public int getOfferId() {
            return offerId;
        }

        public void setOfferId(int offerId) {
            this.offerId = offerId;
        }

        public String getScompany() {
            return scompany;
        }

        public void setScompany(String scompany) {
            this.scompany = scompany;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        /**
         * isCoupon and isWin are Strings rather than booleans, so checks must compare exact text.
         * Each is null when unset.
         */
        private String isCoupon;
        private String offerUrl;
        private String isWin;

        public String getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(String isCoupon) {
            this.isCoupon = isCoupon;
        }

        public String getOfferUrl() {
            return offerUrl;
        }

        public void setOfferUrl(String offerUrl) {
            this.offerUrl = offerUrl;
        }

        public String getIsWin() {
            return isWin;
        }

        public void setIsWin(String isWin) {
            this.isWin = isWin;
        }

        /**
         * sid is an int, so a missing value reads as 0.
         */
        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getMpicUrl() {
            return mpicUrl;
        }

        public void setMpicUrl(String mpicUrl) {
            this.mpicUrl = mpicUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCompScore() {
            return compScore;
        }

        public void setCompScore(int compScore) {
            this.compScore = compScore;
        }


    }
}
