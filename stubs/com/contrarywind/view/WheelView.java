/*
 * A small stand-in for WheelView of Android-PickerView 4.x, which can't be had here: one
 * scrolling wheel of values, here the platform's NumberPicker.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Offers min..max, shown as labels, and selects value (kept inside the range). */
    public void setRange(int min, int max, String[] labels, int value) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
        setDisplayedValues(labels);
        setValue(Math.max(min, Math.min(max, value)));
        setWrapSelectorWheel(false);
    }
}
