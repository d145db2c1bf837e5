/*
 * Holds one page of the seller's orders together with per-status counters. status, status0 to
 * status4 and total are plain ints beside the list. Each row, Serializable, keeps an order's ids
 * and codes, the enquiry title, three amounts (firstMoney, finalMoney, orderMoney), three pact
 * amounts, a signature picture URL, a phone and several status and type fields. Only getters
 * exist, so every field keeps its Java default (0, 0.0, null) unless filled.
 */
package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the seller's orders with the counters per status. A row is passed between screens
 * as a Serializable extra.
 */
public class SellerOrderBean {

    /**
     * The counters are separate ints; nothing here sums status0 to status4 into total or checks
     * them against the list.
     */
    private int status;
    private int status0;
    private int status1;
    private int status2;
    private int status3;
    private int status4;
    private int total;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getStatus0() {
        return status0;
    }

    public int getStatus1() {
        return status1;
    }

    public int getStatus2() {
        return status2;
    }

    public int getStatus3() {
        return status3;
    }

    public int getStatus4() {
        return status4;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int orderId;
        /**
         * A long, while orderId and eid are ints, so mixing the two kinds of id needs a cast.
         */
        private long pactId;
        private int eid;
        private String pactCode;
        private String orderCode;
        private String enquiryTitle;
        /**
         * firstMoney and finalMoney sit beside orderMoney; nothing here checks that the two parts
         * add up to it.
         */
        private double firstMoney;
        private double finalMoney;
        private double orderMoney;
        private String signatureUrl;
        private String pactStatus;
        /**
         * The pact amounts are kept apart from the order amounts above, so the two sets can
         * differ.
         */
        private double pactFirstMoney;
        private double pactFinalMoney;
        private double pactMoney;
        /**
         * An int, unlike the String status fields around it, so compare it with == rather than
         * equals.
         */
        private int bothStatus;
        private String uPhone;
        private String orderStatus;
        /**
         * firstType and finalType are text, compared with equals.
         */
        private String firstType;
        private String finalType;

        public int getOrderId() {
            return orderId;
        }

        public long getPactId() {
            return pactId;
        }

        public int getEid() {
            return eid;
        }

        public String getPactCode() {
            return pactCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getEnquiryTitle() {
            return enquiryTitle;
        }

        public double getFirstMoney() {
            return firstMoney;
        }

        public double getFinalMoney() {
            return finalMoney;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public String getSignatureUrl() {
            return signatureUrl;
        }

        public String getPactStatus() {
            return pactStatus;
        }

        public double getPactFirstMoney() {
            return pactFirstMoney;
        }

        public double getPactFinalMoney() {
            return pactFinalMoney;
        }

        public double getPactMoney() {
            return pactMoney;
        }

        public int getBothStatus() {
            return bothStatus;
        }

        /**
         * Named getuPhone after the field uPhone, with a lower-case u, not getUPhone.
         */
        public String getuPhone() {
            return uPhone;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getFirstType() {
            return firstType;
        }

        public String getFinalType() {
            return finalType;
        }
    }
}
