/*
 * Carries a company id and four text fields (scale, equipment, capacity and certification) plus a
 * list of images. Those five String fields are public and also have accessors, so callers may use
 * either path; the image list is private and reached only through getList and setList.
 */
package com.fennoto.fly.hengli.bean;

import java.util.List;

public class AdvanceBean {
    public String companyId;
    public String scale;
    public String facility;//设备
    public String productCapacity;//产能
    public String normAuth;//认证
    /**
     * Null until set; getList returns the list as stored.
     */
    private List<ImgsBean> list;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getProductCapacity() {
        return productCapacity;
    }

    public void setProductCapacity(String productCapacity) {
        this.productCapacity = productCapacity;
    }

    public String getNormAuth() {
        return normAuth;
    }

    public void setNormAuth(String normAuth) {
        this.normAuth = normAuth;
    }

    public List<ImgsBean> getList() {
        return list;
    }

    public void setList(List<ImgsBean> list) {
        this.list = list;
    }

    /**
     * One image: its int id reads 0 when never set, and url may be null.
     */
    public static class ImgsBean {

        private int imageId;
        private String url;

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
