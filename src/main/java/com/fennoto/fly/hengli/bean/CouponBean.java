package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coupons, passed whole to the coupon picker as a Serializable extra.
 */
public class CouponBean implements Serializable {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int couponId;
        private int sid;
        private double money;
        private String couponName;
        /**
         * The validity as "start-end".
         */
        private String period;
        /**
         * "-1" means every seller; else the coupon holds only for sname.
         */
        private String useRange;
        private String sname;
        /**
         * The least order amount the coupon needs.
         */
        private double useConfine;
        /**
         * "1" unused, "2" used, "0" or other: expired.
         */
        private String status;

        public int getCouponId() {
            return couponId;
        }

        public int getSid() {
            return sid;
        }

        public double getMoney() {
            return money;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getPeriod() {
            return period;
        }

        public String getUseRange() {
            return useRange;
        }

        public String getSname() {
            return sname;
        }

        public double getUseConfine() {
            return useConfine;
        }

        public String getStatus() {
            return status;
        }
    }
}
