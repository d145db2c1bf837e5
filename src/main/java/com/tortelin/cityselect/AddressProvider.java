/*
 * Provinces arrive through a callback rather than a return value; AddressSelector shows its first
 * list when send is called.
 */
package com.tortelin.cityselect;

import com.tortelin.cityselect.model.ProvinceBean;

import java.util.List;

/**
 * 地址数据来源：只提供省级列表，市、区取自各省的下级列表。
 */
public interface AddressProvider {
    void provideProvinces(AddressReceiver<ProvinceBean> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
