package com.fennoto.fly.hengli.bean;

/**
 * One company type of the picker wheel: its code and its name.
 */
public class CompanyBean {

    private int status;
    private String name;

    public CompanyBean(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    /**
     * The wheel shows an item by its text, so this gives the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
