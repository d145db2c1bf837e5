package com.fennoto.fly.hengli.bean;

/**
 * Whether the user has collected a seller, and the collect record to delete.
 */
public class IsCollectBean {

    /**
     * "1" when collected.
     */
    private String isCollect;
    private int collectId;

    public String getIsCollect() {
        return isCollect;
    }

    public int getCollectId() {
        return collectId;
    }
}
