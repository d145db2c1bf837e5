/*
 * Holds one page of enquiries shown to a seller: a total count and ListBean rows. Each row holds
 * an enquiry id, title, end time, address, inner price, two status strings, a stage, offer data, a
 * picture address and a list of UrlsBean drawings. Nothing is derived or validated, and the total
 * is not computed from the list's size.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

public class SellerPriceBean {

    private int total;
    private List<ListBean> list;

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
     * Describes one enquiry row. The eid is an int while offerId is a String, so the two ids
     * cannot be compared directly.
     */
    public static class ListBean {

        private int eid;
        private String enquiryTitle;
        private String endTime;
        private String detailAddress;
        /**
         * The price is kept as a String, so arithmetic needs parsing. Double.parseDouble throws
         * NumberFormatException on "" or on non-numeric text.
         */
        private String innerPrice;
        private String eStatus;
        private String sStatus;
        private String enquiryStage;
        private Object remark;
        private String offerUrl;
        private String offerId;
        /**
         * Declared as Object, unlike the String uname in SellerOrderDetailsBean.
         */
        private Object uname;
        private String uPickUrl;
        /**
         * Null until setUrls is called, and the getter returns the stored reference.
         */
        private List<UrlsBean> urls;

        /**
         * The lowercase u after get makes the JavaBeans property name uPickUrl.
         */
        public String getuPickUrl() {
            return uPickUrl;
        }

        public void setuPickUrl(String uPickUrl) {
            this.uPickUrl = uPickUrl;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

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

        /**
         * Under JavaBeans naming, a name whose first two letters are capitals stays as it is, so
         * bean-based tools see these accessors as properties EStatus and SStatus rather than
         * eStatus and sStatus.
         */
        public String getEStatus() {
            return eStatus;
        }

        public void setEStatus(String eStatus) {
            this.eStatus = eStatus;
        }

        public String getSStatus() {
            return sStatus;
        }

        public void setSStatus(String sStatus) {
            this.sStatus = sStatus;
        }

        public String getEnquiryStage() {
            return enquiryStage;
        }

        public void setEnquiryStage(String enquiryStage) {
            this.enquiryStage = enquiryStage;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getOfferUrl() {
            return offerUrl;
        }

        public void setOfferUrl(String offerUrl) {
            this.offerUrl = offerUrl;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public Object getUname() {
            return uname;
        }

        public void setUname(Object uname) {
            this.uname = uname;
        }

        public List<UrlsBean> getUrls() {
            return urls;
        }

        public void setUrls(List<UrlsBean> urls) {
            this.urls = urls;
        }

        /**
         * Pairs a drawing's display name with its address. Both are plain strings, and no check is
         * made that either one is present.
         */
        public static class UrlsBean {

            private String drawName;
            private String drawUrl;

            public String getDrawUrl() {
                return drawUrl;
            }

            public void setDrawUrl(String drawUrl) {
                this.drawUrl = drawUrl;
            }

            public String getDrawName() {
                return drawName;
            }

            public void setDrawName(String drawName) {
                this.drawName = drawName;
            }
        }
    }
}
