/*
 * Holds one page of after-sale requests: total and count are separate ints and the rows come in
 * list. Only ListBean implements Serializable; the page wrapper does not. Each row keeps ids, the
 * order code and title, the order amount, the most that may be refunded, a signature picture URL
 * and three status texts, and getRefundMoneyStr turns the refundable amount into a label.
 */
package com.fennoto.fly.hengli.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;

/**
 * One page of after-sale requests. A row is passed between screens as a Serializable extra.
 */
public class RefundBean {

    private int total;
    /**
     * The count shown on the after-sale tab.
     */
    private int count;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int refundId;
        private int eid;
        private String orderCode;
        private String enquiryTitle;
        /**
         * A double, so sums of amounts may carry binary rounding; the label below rounds to two
         * places.
         */
        private double orderMoney;
        private double canRefundMoney;
        private String signatureUrl;
        /**
         * "0" to be checked, "1" passed, "2" refused, "3" done.
         */
        private String checkStatus;
        /**
         * "1" opens the refund check, else the goods check.
         */
        private String status;
        /**
         * "1" exchange, else refund.
         */
        private String afterType;

        public int getRefundId() {
            return refundId;
        }

        public int getEid() {
            return eid;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getEnquiryTitle() {
            return enquiryTitle;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public double getCanRefundMoney() {
            return canRefundMoney;
        }

        public String getSignatureUrl() {
            return signatureUrl;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getAfterType() {
            return afterType;
        }

        /**
         * String.format without a Locale uses the device default, so the decimal mark follows it;
         * the annotation silences lint's warning on that.
         */
        @SuppressLint("DefaultLocale")
        public String getRefundMoneyStr() {
            // %.2f rounds to two places: canRefundMoney 12.5 gives 最多可退12.50元 and 0 gives
            // 最多可退0.00元.
            return String.format("最多可退%.2f元", canRefundMoney);
        }
    }
}
