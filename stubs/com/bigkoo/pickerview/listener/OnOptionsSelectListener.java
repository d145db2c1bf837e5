/*
 * A small stand-in for OnOptionsSelectListener of Android-PickerView 4.x, which can't be had
 * here: receives the positions chosen in an OptionsPickerView (one list here, so options2 and
 * options3 are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
