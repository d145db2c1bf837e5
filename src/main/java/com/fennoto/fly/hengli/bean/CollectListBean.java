/*
 * Holds one page of sellers the user has collected, each row giving the collect record's id, the
 * seller's sid and the texts and picture URL shown for it.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * One page of the sellers the user has collected.
 */
public class CollectListBean {

    /**
     * Stays null until filled, since nothing here creates the list, so callers check before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int collectId;
        private int sid;
        private String mpicUrl;
        private String sname;
        private String area;
        private String compScore;

        /**
         * An int, so an unfilled id reads 0 rather than null.
         */
        public int getCollectId() {
            return collectId;
        }

        public int getSid() {
            return sid;
        }

        public String getMpicUrl() {
            return mpicUrl;
        }

        public String getSname() {
            return sname;
        }

        public String getArea() {
            return area;
        }

        public String getCompScore() {
            return compScore;
        }
    }
}
