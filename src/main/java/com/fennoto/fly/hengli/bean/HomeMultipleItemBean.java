/*
 * Represents one row of a multi-type list. getItemType gives a MultiItemEntity-aware adapter the
 * code that picks the row's layout. Each instance carries at most one payload: a raw list, a URL
 * string or an arbitrary object.
 */
package com.fennoto.fly.hengli.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class HomeMultipleItemBean implements MultiItemEntity {

    /**
     * These are the type codes returned by getItemType. itemType has no setter, so the code chosen
     * in a constructor stays fixed for the item's life.
     */
    public static final int BANNER = 1;
    public static final int DYNAMIC = 2;
    public static final int SELLER_LIST = 3;

    private int itemType;

    private String url;

    private Object obj;

    /**
     * The list is a raw ArrayList, so its elements come back as Object and need casts.
     */
    private ArrayList list;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Each constructor sets the type and one payload and leaves the other payloads null, and the
     * single-argument form sets none. Readers of getUrl, getObj or getList must match the getter
     * to the type.
     */
    public HomeMultipleItemBean(int itemType, ArrayList list) {
        this.itemType = itemType;
        this.list = list;
    }

    public HomeMultipleItemBean(int itemType, String url){
        this.itemType = itemType;
        this.url = url;
    }

    public HomeMultipleItemBean(int itemType,Object obj){
        this.itemType = itemType;
        this.obj = obj;
    }

    public HomeMultipleItemBean(int itemType) {
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ArrayList getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }
}
