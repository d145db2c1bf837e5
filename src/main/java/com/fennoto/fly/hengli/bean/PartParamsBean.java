package com.fennoto.fly.hengli.bean;

import java.io.Serializable;

/**
 * A part picked for an enquiry and its quantity, sent as {"partId":..,"num":..}.
 */
public class PartParamsBean implements Serializable {

    private int partId;
    private int num;

    public PartParamsBean(int partId, int num) {
        this.partId = partId;
        this.num = num;
    }

    public int getPartId() {
        return partId;
    }

    public int getNum() {
        return num;
    }
}
