/*
 * Holds the sellers a buyer may send an enquiry to; each row carries the seller's uid, texts and
 * picture URL plus a select flag that the picker toggles through setSelect.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * The sellers a buyer can send an enquiry to.
 */
public class SellerModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * An int here but a String in HomeBean.SellerViewBean.ListBeanX.
         */
        private int uid;
        private String url;
        private String sname;
        private String address;
        private String compScore;
        /**
         * Ticked in the seller picker; kept on the client only.
         */
        private boolean select;

        public int getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public String getSname() {
            return sname;
        }

        public String getAddress() {
            return address;
        }

        public String getCompScore() {
            return compScore;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
