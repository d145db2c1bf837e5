/*
 * Holds one page of news: total counts the items as a whole while list holds only this page's
 * rows, each with an id, the text in titile, a head picture URL and a creation time.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * One page of news items.
 */
public class InformationBean {

    /**
     * Kept apart from list's size, so it can be larger than the rows held.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * An int, reading 0 when unset.
         */
        private int infoId;
        private String titile;
        private String headUrl;
        /**
         * Epoch milliseconds.
         */
        private long createTime;

        public int getInfoId() {
            return infoId;
        }

        public String getTitile() {
            return titile;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
