package com.fennoto.fly.hengli.bean;

/**
 * One packing option of the enquiry form, with its tick and, for "其他", the text typed for it.
 */
public class PackingMethodBean {

    private String name;
    private boolean ischecked;
    private String other;

    public PackingMethodBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setChecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
