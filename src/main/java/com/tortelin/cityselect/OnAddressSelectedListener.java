/*
 * county is null when the chosen city has no districts, and both city and county are null when the
 * province has no cities.
 */
package com.tortelin.cityselect;

import com.tortelin.cityselect.model.AreaBean;
import com.tortelin.cityselect.model.CityBean;
import com.tortelin.cityselect.model.ProvinceBean;
import com.tortelin.cityselect.model.Street;

/**
 * 选完省市区后回调；street 始终为 null。
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(ProvinceBean province, CityBean city, AreaBean county, Street street);
}
