/*
 * A small stand-in for OnTimeSelectListener of Android-PickerView 4.x, which can't be had here:
 * receives the date chosen in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
