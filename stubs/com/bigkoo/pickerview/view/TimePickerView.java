/*
 * A small stand-in for TimePickerView of Android-PickerView 4.x, which can't be had here: the
 * custom layout's year, month, day, hour, min and second wheels offer the dates between the
 * range's ends; returnData reports the chosen one.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.fennoto.fly.hengli.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final WheelView[] wheels;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end,
                          int layoutRes, CustomListener customListener, boolean[] type, String[] labels) {
        // This stub always inflates layoutRes and passes it to customListener, so it needs
        // setLayoutRes; the library falls back to its own built-in layout when no CustomListener
        // is given.
        super(context, LayoutInflater.from(context).inflate(layoutRes, null));
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.labels = labels;
        customListener.customLayout(contentView);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        wheels = new WheelView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            wheels[i] = contentView.findViewById(ids[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        Calendar selected = date == null ? Calendar.getInstance() : date;
        // Both ends from setRangDate must be set here, since start and end are read without a
        // check; the library falls back to its default year bounds when no range is given.
        range(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        range(1, 1, 12, selected.get(Calendar.MONTH) + 1);
        range(2, 1, 31, selected.get(Calendar.DAY_OF_MONTH));
        range(3, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        range(4, 0, 59, selected.get(Calendar.MINUTE));
        range(5, 0, 59, selected.get(Calendar.SECOND));
        limitDays();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitDays();
            }
        };
        wheels[0].setOnValueChangedListener(onChange);
        wheels[1].setOnValueChangedListener(onChange);
    }

    private void range(int wheel, int min, int max, int value) {
        String[] shown = new String[max - min + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (min + i) + labels[wheel];
        }
        wheels[wheel].setRange(min, max, shown, value);
    }

    /** Keeps the month and day wheels to the months of the chosen year and days of the chosen month inside the range. */
    private void limitDays() {
        int year = wheels[0].getValue();
        boolean firstYear = year == start.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        range(1, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12, wheels[1].getValue());
        int month = wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean firstMonth = firstYear && month == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == end.get(Calendar.MONTH) + 1;
        range(2, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH), wheels[2].getValue());
    }

    /** Reports the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        listener.onTimeSelect(chosen.getTime(), null);
    }
}
