/*
 * A province with its name, region code and city list; a null or empty city_list ends the pick at
 * this province.
 */
package com.tortelin.cityselect.model;

import java.util.ArrayList;

/**
 * 省
 */
public class ProvinceBean {
    private String city_name;
    private String region_code;
    private ArrayList<CityBean> city_list;

    public String getCity_name() {
        return city_name;
    }

    public String getRegion_code() {
        return region_code;
    }

    public ArrayList<CityBean> getCity_list() {
        return city_list;
    }
}
