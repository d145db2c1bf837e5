/*
 * A small stand-in for OptionsPickerView of Android-PickerView 4.x, which can't be had here: one
 * wheel over a list, with cancel and confirm; confirm reports the chosen position.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        super(context, new LinearLayout(context));
        LinearLayout root = (LinearLayout) contentView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        final TextView submit = button(context, "确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        wheel = new WheelView(context);
        root.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
                dismiss();
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF0087FF);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setPicker(List<T> items) {
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            // Every item is shown through String.valueOf here, while the library shows
            // getPickerViewText() for items that implement its IPickerViewData.
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setRange(0, shown.length - 1, shown, 0);
    }
}
