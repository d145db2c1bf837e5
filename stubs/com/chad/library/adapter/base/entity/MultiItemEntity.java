/*
 * A small stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x, which can't be had
 * here: a row that names its own view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
