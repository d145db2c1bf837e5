/*
 * Holds one attachment row as sent to be saved, with a getter and setter for each field. It has
 * the same fields as UploadAttachBean except imagePath, so copying a row into it leaves the local
 * picture path behind.
 */
package com.fennoto.fly.hengli.bean;

/**
 * One attachment row as saved to the server.
 */
public class UploadAttachRequest {

    /**
     * A long while orderId is an int; the two ids differ in type.
     */
    private long oid;
    private int orderId;
    /**
     * An int with a single int setter, whereas UploadAttachBean also accepts a long.
     */
    private int imgId;
    private String remark;
    private String relationType;

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}
