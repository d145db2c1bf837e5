/*
 * A city with its name, region code and district list; a null or empty area_list makes the picker
 * stop at this city.
 */
package com.tortelin.cityselect.model;

import java.util.ArrayList;

/**
 * 市
 */
public class CityBean {
    private String city_name;
    private String region_code;
    private ArrayList<AreaBean> area_list;

    public String getCity_name() {
        return city_name;
    }

    public String getRegion_code() {
        return region_code;
    }

    public ArrayList<AreaBean> getArea_list() {
        return area_list;
    }
}
