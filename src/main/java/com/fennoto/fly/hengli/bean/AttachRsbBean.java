package com.fennoto.fly.hengli.bean;

import java.util.List;

/**
 * The attachments already saved for one order.
 */
public class AttachRsbBean {

    private List<UploadAttachBean> list;

    public List<UploadAttachBean> getList() {
        return list;
    }
}
