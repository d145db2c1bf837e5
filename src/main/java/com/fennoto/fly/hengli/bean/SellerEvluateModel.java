/*
 * Holds one page of evaluations a seller has received: total plus this page's rows. Each row has
 * the same fields as MyEvaluationBean.ListBeanX but is a separate class, so code taking one does
 * not take the other; only the picture row type is shared.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * One page of the evaluations the seller has received. The pictures share MyEvaluationBean's type.
 */
public class SellerEvluateModel {

    private int total;
    private List<ListBeanX> list;

    public int getTotal() {
        return total;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {

        private int sid;
        private String sname;
        private String uname;
        private String dataStr;
        private String productInfo;
        private String content;
        private String mpicUrl;
        /**
         * Text, so it must be parsed before any arithmetic.
         */
        private String score;
        /**
         * Null until filled, so a row with no pictures needs a check before iterating.
         */
        private List<MyEvaluationBean.ListBeanX.ListBean> list;

        public int getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public String getUname() {
            return uname;
        }

        public String getDataStr() {
            return dataStr;
        }

        public String getProductInfo() {
            return productInfo;
        }

        public String getContent() {
            return content;
        }

        public String getMpicUrl() {
            return mpicUrl;
        }

        public String getScore() {
            return score;
        }

        public List<MyEvaluationBean.ListBeanX.ListBean> getList() {
            return list;
        }
    }
}
