/*
 * Binds each refund entry to an item_order row: it fills the order code, title, order money and
 * refundable amount, hides the tracking block and all four status views, then re-shows only the
 * first as a grey after-sales details button. Tapping the enquiry block opens a web page for the
 * entry's enquiry, tapping the contract opens its signature PDF, and the status label follows the
 * entry's check status. The presenter given to the constructor is kept in a field, but convert
 * does not call it.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.RefundBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.mine.order.ServiceDetailsActivity;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPUser;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<RefundBean.ListBean, BaseViewHolder> {
    private OrderPresenter orderPresenter;
    public RefundAdapter(@Nullable List<RefundBean.ListBean> data,OrderPresenter orderPresenter) {
        super(R.layout.item_order, data);
        this.orderPresenter = orderPresenter;
    }

//    0代表待审核 1是通过 2是拒绝 3售后成功
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void convert(BaseViewHolder helper, RefundBean.ListBean item) {
        // Concatenating with an empty string hands setText the order code's String form, whatever
        // type the getter returns.
        helper.setText(R.id.tv_no, "" + item.getOrderCode());
        helper.setText(R.id.tv_title, item.getEnquiryTitle());
        // The order_money resource serves as a format template, and the order money fills its
        // placeholder.
        helper.setText(R.id.tv_order_money, String.format(App.getStringText(R.string.order_money), item.getOrderMoney()));

        //canRefundMoney   可申请金额
        helper.getView(R.id.ll_tracking).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_total, String.format(App.getStringText(R.string.refund_money), item.getCanRefundMoney()));

        // Listeners are set on every bind, replacing the previous one on a recycled row, so each
        // tap acts on the entry currently shown.
        helper.getView(R.id.ll_enquiry).setOnClickListener(v -> {
            // The token is read when the block is tapped, not when the row is bound.
            String url = "https://www.shop.example/h5/inquiry_info.html?id=" + item.getEid() + "&type=1&token=" +
                SPUser.getToken();
            BaseH5Activity.show(mContext, url, "询价单详情");
        });

        helper.getView(R.id.tv_contract).setOnClickListener(v -> {
            // An empty or null signature URL makes the tap do nothing.
            if (!TextUtils.isEmpty(item.getSignatureUrl()))
                BasePdfActivity.show(mContext, item.getSignatureUrl(), "合同");
        });

        // Hiding must come before setGrey below; in the other order the details button would end
        // up invisible.
        ViewGone(helper);

        TextView tv_order_status1 = helper.getView(R.id.tv_order_status1);
        setGrey(tv_order_status1, "售后详情");

        tv_order_status1.setOnClickListener(v -> {
            ServiceDetailsActivity.show(mContext, item);
        });

        // Normalises the status through its String form, so an int 2 or a String "2" both give i =
        // 2; any other value leaves i at -1, no case below runs, and the status view keeps
        // whatever text it last held.
        int i = -1;
        switch ("" + item.getCheckStatus()) {
            case "0": i = 0; break;
            case "1": i = 1; break;
            case "2": i = 2; break;
            case "3": i = 3; break;
        }
        switch (i) {
            case 0: helper.setText(R.id.tv_order_status, "待审核");break;
            case 1: helper.setText(R.id.tv_order_status, "审核通过");break;
            case 2: helper.setText(R.id.tv_order_status, "审核拒绝");break;
            case 3: helper.setText(R.id.tv_order_status, "售后成功");break;
        }
    }
    /**
     * Uses INVISIBLE, so the four status views keep their space in the row.
     */
    private void ViewGone(BaseViewHolder helper) {
        helper.getView(R.id.tv_order_status1).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status2).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status3).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status4).setVisibility(View.INVISIBLE);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBlue(TextView textView, String str) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setTextColor(Color.parseColor("#0087FF"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_blue_white));
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setGrey(TextView textView, String str) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setTextColor(Color.parseColor("#bbbbbb"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_bbbbbb_white));
    }
}
