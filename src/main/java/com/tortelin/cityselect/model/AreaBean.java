/*
 * Holds a district's name and region code, readable only through getters; the picker goes no lower
 * than this level.
 */
package com.tortelin.cityselect.model;

/**
 * 区/县
 */
public class AreaBean {
    private String city_name;
    private String region_code;

    public String getCity_name() {
        return city_name;
    }

    public String getRegion_code() {
        return region_code;
    }
}
