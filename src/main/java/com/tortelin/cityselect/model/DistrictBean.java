/*
 * Wraps the list of provinces under the field region; the list is null until set and is returned
 * as stored.
 */
package com.tortelin.cityselect.model;

import java.util.ArrayList;

/**
 * 行政区划
 */
public class DistrictBean {
    private ArrayList<ProvinceBean> region;

    public ArrayList<ProvinceBean> getRegion() {
        return region;
    }

    public void setRegion(ArrayList<ProvinceBean> region) {
        this.region = region;
    }
}
