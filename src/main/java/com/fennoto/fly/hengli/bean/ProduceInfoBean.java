/*
 * Holds a production-progress record: dates kept as strings, a day count kept as a string, a
 * total, and a list of picture entries, each with a URL, remark, relation type and creation time.
 * It has only getters and setters, so no date or number is ever parsed.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

public class ProduceInfoBean {

    /**
     * produceTime : 1995-10-20
     * producedTime : 2017-07-29
     * produceDays : 49
     * estimateTime : 2017-08-02
     * total : 2
     */

    private String produceTime;
    private String producedTime;
    /**
     * Text such as "49", so any arithmetic needs Integer.parseInt first.
     */
    private String produceDays;
    private String estimateTime;
    /**
     * Not derived from the list, so it can disagree with list.size().
     */
    private int total;
    private List<ListBean> list;

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns Object although the field and setter use String, so callers must cast the result to
     * String to use string methods.
     */
    public Object getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(String produceTime) {
        this.produceTime = produceTime;
    }

    public String getProducedTime() {
        return producedTime;
    }

    public void setProducedTime(String producedTime) {
        this.producedTime = producedTime;
    }

    public String getProduceDays() {
        return produceDays;
    }

    public void setProduceDays(String produceDays) {
        this.produceDays = produceDays;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, unlike PutForwardBean.ListBean, and, unlike PartsListBean.ListBean, not
     * Serializable.
     */
    public static class ListBean {
        /**
         * ramark : 图片描述
         * relationType : 2
         * createTime : 1995-10-30
         */

        private String picUrl;
        private String ramark;
        /**
         * Kept as a raw code string, such as "2" in the sample, and no mapping to a label is done
         * here.
         */
        private String relationType;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getRamark() {
            return ramark;
        }

        public void setRamark(String ramark) {
            this.ramark = ramark;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }
    }
}
