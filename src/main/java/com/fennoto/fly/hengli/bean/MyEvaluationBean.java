/*
 * Holds one page of the user's own evaluations: total is a count apart from this page's rows. Each
 * row carries texts about the seller and the evaluation, a picture URL and its own nested list of
 * picture rows, two levels deep. SellerEvluateModel reuses the nested ListBean as its picture
 * type, so this file shapes both pages.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * One page of the evaluations the user has written.
 */
public class MyEvaluationBean {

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
         * Text, so comparing or averaging scores needs parsing first.
         */
        private String score;
        /**
         * The pictures of the evaluation, null when there are none.
         */
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Shared with SellerEvluateModel.ListBeanX, so a change here changes the picture rows of
         * both pages.
         */
        public static class ListBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
