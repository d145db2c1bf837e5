/*
 * Builds a year-month-day picker for choosing a delivery date for one seller order item, and
 * reports the chosen date to the order adapter. The constructor stores the adapter, the host
 * Activity and the item. initDeliveryTimePicker must run before show, because it is the only place
 * the picker is built. Confirming in the custom layout passes the wheel value to the select
 * listener, which formats it and hands it, with the stored item, to doProductFinish.
 */
package com.fennoto.fly.hengli.feature.seller.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerOrderBean;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerOrderAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @Description : 时间选择类
 */

public class DataSelectHelper {

    private Activity mContext;
    /**
     * Assigned only by initDeliveryTimePicker, so it is null until then and show() would throw.
     */
    private TimePickerView pvCustomTime;

    private SellerOrderAdapter sellerOrderAdapter;
    /**
     * The order row the picked date applies to; it is handed back unchanged to doProductFinish.
     */
    private SellerOrderBean.ListBean item;

    public DataSelectHelper(SellerOrderAdapter sellerOrderAdapter, Activity mContext, SellerOrderBean.ListBean item) {
        this.sellerOrderAdapter = sellerOrderAdapter;
        this.item = item;
        this.mContext = mContext;
    }

    public void show() {
        pvCustomTime.show();
    }

    // 交货时间选择
    public void initDeliveryTimePicker() {

        //获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        //获取今天
        Calendar startDate = Calendar.getInstance();
        // set(year, month, day) leaves the time-of-day fields at the current values, so the
        // earliest selectable moment is now, not midnight.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        //获取结束时间
        Calendar endDate = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 100);
        // The range ends 100 days after today, moved ten years later; the month and day come from
        // the date 100 days ahead.
        endDate.set(cal.get(Calendar.YEAR) + 10, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // If there is no adapter, the selection is dropped silently.
                if (sellerOrderAdapter != null)
                    sellerOrderAdapter.doProductFinish(getTime(date), item);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.iv_cancel);
                        TextView tv_title = v.findViewById(R.id.iv_title);
                        tv_title.setVisibility(View.VISIBLE);

                        tvSubmit.setOnClickListener((view) -> {
                            // returnData sends the current wheel value to the OnTimeSelectListener
                            // above. It runs before dismiss so the selection is delivered before
                            // the picker closes.
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                        });
                        tv_cancel.setOnClickListener((view) -> {
                            pvCustomTime.dismiss();
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * The format keeps only the date part, in the default time zone. Nothing is lost, because the
     * hour, minute and second wheels are hidden by setType.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }
}
