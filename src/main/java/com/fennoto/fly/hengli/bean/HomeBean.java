/*
 * Groups the home page's three sections into one object. adverView holds banner rows that carry
 * only a picture URL, businessView holds three ints for today, and sellerView holds rows with a
 * seller's uid, texts and picture URL. Each section and each list stays null unless filled, so a
 * missing section needs a check before its getter's result is used.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * The home page sections: banner, today's counts and the gold sellers.
 */
public class HomeBean {

    private AdverViewBean adverView;
    private BusinessViewBean businessView;
    private SellerViewBean sellerView;

    public AdverViewBean getAdverView() {
        return adverView;
    }

    public BusinessViewBean getBusinessView() {
        return businessView;
    }

    public SellerViewBean getSellerView() {
        return sellerView;
    }

    public static class AdverViewBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }

    public static class BusinessViewBean {

        /**
         * Plain ints, so an unfilled count reads 0 and shows as zero rather than failing.
         */
        private int todayOfferNum;
        private int todayUserNum;
        private int todayEnquiryNum;

        public int getTodayOfferNum() {
            return todayOfferNum;
        }

        public int getTodayUserNum() {
            return todayUserNum;
        }

        public int getTodayEnquiryNum() {
            return todayEnquiryNum;
        }
    }

    public static class SellerViewBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            /**
             * A String here while SellerModel.ListBean keeps uid as an int, so passing a home row
             * to code taking the other needs a conversion.
             */
            private String uid;
            private String url;
            private String sname;
            private String address;
            /**
             * Text, so sorting or comparing scores needs parsing first.
             */
            private String compScore;

            public String getUid() {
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
        }
    }
}
