/*
 * Holds one page of messages: total is a count kept apart from this page's list, and each row
 * carries title, content and createTime as text.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        /**
         * Text here, unlike InformationBean's epoch-millisecond long, so it cannot go to code
         * expecting a long.
         */
        private String createTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
