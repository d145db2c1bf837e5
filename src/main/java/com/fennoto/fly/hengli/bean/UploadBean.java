package com.fennoto.fly.hengli.bean;

/**
 * An uploaded file: its id, the URL it is served at and its name.
 */
public class UploadBean {

    private int oid;
    private String url;
    private String name;

    public int getOid() {
        return oid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
