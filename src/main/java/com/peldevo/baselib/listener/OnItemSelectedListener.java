/*
 * Callback that receives the index of a newly selected item.
 */
package com.peldevo.baselib.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
