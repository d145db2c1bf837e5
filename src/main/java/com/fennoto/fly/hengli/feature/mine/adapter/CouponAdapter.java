/*
 * Renders coupon rows: face value, name, validity period, scope and usage condition, built from
 * format strings. Each row also has an inquiry button that opens EnquiryPriceActivity for the
 * coupon's seller id, and a status overlay. The one-argument constructor keeps the button visible.
 * The two-argument one lets the caller hide it.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.CouponBean;
import com.fennoto.fly.hengli.feature.home.EnquiryPriceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.ListBean, BaseViewHolder> {
    /**
     * Defaults to true, so only the two-argument constructor can hide the inquiry button.
     */
    private boolean isShowBtn = true;

    public CouponAdapter(@Nullable List<CouponBean.ListBean> data) {
        super(R.layout.layout_item_coupon, data);
    }

    public CouponAdapter(@Nullable List<CouponBean.ListBean> data, boolean isShowBtn) {
        super(R.layout.layout_item_coupon, data);
        this.isShowBtn = isShowBtn;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.ListBean item) {
        String faceValue = String.format(App.getStringText(R.string.face_value), item.getMoney());
        TextView tvValue = helper.getView(R.id.tv_face_value);
        TextView tvYuan = helper.getView(R.id.tv_yuan);
        helper.setText(R.id.tv_face_value, faceValue);
        helper.setText(R.id.tv_name, item.getCouponName());
        // The raw period is set first as a fallback and is replaced below when it splits cleanly.
        helper.setText(R.id.tv_period_validity, item.getPeriod());
        // A useRange of "-1" shows the fixed all-sellers label, and any other value shows the
        // seller name. getUseRange must be non-null because equals is called on it.
        helper.setText(R.id.tv_scope, String.format(App.getStringText(R.string.range),
                item.getUseRange().equals("-1") ? "全部" : item.getSname()));
        helper.setText(R.id.tv_condition, String.format(App.getStringText(R.string.condition), item.getUseConfine()));
        String period = item.getPeriod();
        if (period != null) {
            // The period is split on "-". For example, "0101-1231" gives two parts and is shown as
            // "0101至1231". A period whose own parts contain "-" splits into more than two pieces
            // and keeps the raw text.
            String[] split = period.split("-");
            if (split.length == 2)
                helper.setText(R.id.tv_period_validity, split[0].concat("至").concat(split[1]));
        }
        // INVISIBLE rather than GONE, so the row keeps the button's space and its layout stays the
        // same.
        helper.getView(R.id.tv_inquiry).setVisibility(isShowBtn ? View.VISIBLE : View.INVISIBLE);
        // The seller id is converted to text for the activity. The listener is attached on every
        // bind, whatever isShowBtn is.
        helper.getView(R.id.tv_inquiry).setOnClickListener(view -> EnquiryPriceActivity.show(mContext, item.getSid() + ""));

        ImageView imgStatus = helper.getView(R.id.img_status);
        // getStatus must be non-null, since a switch on a null string throws. "1" hides the
        // overlay and uses orange value text. "2" (used) shows the used stamp, "0" and any other
        // value the expired one, with grey text.
        switch (item.getStatus()) {
            case "1":
                imgStatus.setVisibility(View.GONE);
                tvYuan.setTextColor(Color.parseColor("#fd961a"));
                tvValue.setTextColor(Color.parseColor("#fd961a"));
                // The image is assigned even though the overlay is hidden. A later bind with
                // status "2" or "0" sets its own image.
                helper.setImageResource(R.id.img_status, R.mipmap.img_coupon_used);
                break;
            case "2":
                imgStatus.setVisibility(View.VISIBLE);
                tvYuan.setTextColor(Color.parseColor("#999999"));
                tvValue.setTextColor(Color.parseColor("#999999"));
                helper.setImageResource(R.id.img_status, R.mipmap.img_coupon_used);
                break;
            case "0":
            default:
                imgStatus.setVisibility(View.VISIBLE);
                tvYuan.setTextColor(Color.parseColor("#999999"));
                tvValue.setTextColor(Color.parseColor("#999999"));
                helper.setImageResource(R.id.img_status, R.mipmap.img_coupon_unefficy);
                break;
        }
    }

}
