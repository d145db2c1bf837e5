package com.fennoto.fly.hengli.bean;

/**
 * One attachment row of an order: a picture (local path or URL), its uploaded file id and a remark.
 */
public class UploadAttachBean {

    private long oid;
    private int orderId;
    private int imgId;
    private String remark;
    private String relationType;
    private String imagePath;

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

    /**
     * An int, as UploadBean.oid is assigned to it; above 0 once a picture is uploaded.
     */
    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    /**
     * The adapter clears the id with a long literal.
     */
    public void setImgId(long imgId) {
        this.imgId = (int) imgId;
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
