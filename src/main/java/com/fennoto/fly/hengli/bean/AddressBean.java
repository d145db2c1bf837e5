package com.fennoto.fly.hengli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The receiving addresses of the user. A row is passed between screens as a Serializable extra.
 */
public class AddressBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int addressId;
        private String recName;
        private String recPhone;
        /**
         * Province, city and area names as one text.
         */
        private String areaStr;
        private String detailAdress;
        /**
         * "0" is the default address, "1" is not.
         */
        private String isDefault;
        private String province;
        private String city;
        private String area;

        public int getAddressId() {
            return addressId;
        }

        public String getRecName() {
            return recName;
        }

        public String getRecPhone() {
            return recPhone;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public String getDetailAdress() {
            return detailAdress;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }
}
