/*
 * A small stand-in for CustomListener of Android-PickerView 4.x, which can't be had here: gets
 * the picker's custom layout once it is inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
