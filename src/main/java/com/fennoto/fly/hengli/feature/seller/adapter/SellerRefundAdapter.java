/*
 * Binds each after-sale entry into an item_order row: order code, title, order money and
 * refundable money formatted through string resources, with the goods block always hidden. The
 * enquiry block opens an H5 enquiry page, and the head image opens the signed contract PDF when a
 * signature url exists. convert hides the four status action views with ViewGone, then always
 * shows tv_order_status1 as a grey link to ServiceDetailsActivity. tv_order_status2 is shown only
 * for check status "0" (review, routed by the entry's status) and "1" (a refund screen, or a tip
 * dialog when afterType is "1").
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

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
import com.fennoto.fly.hengli.feature.seller.RefundActivity;
import com.fennoto.fly.hengli.feature.seller.ServiceVerifyActivity;
import com.fennoto.fly.hengli.feature.seller.ServiceVerifyGoodsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.utils.DialogUtil;

import java.util.List;

public class SellerRefundAdapter extends BaseQuickAdapter<RefundBean.ListBean, BaseViewHolder> {
    private OrderPresenter orderPresenter;

    public SellerRefundAdapter(@Nullable List<RefundBean.ListBean> data, OrderPresenter orderPresenter) {
        super(R.layout.item_order, data);
        this.orderPresenter = orderPresenter;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, RefundBean.ListBean item) {
        helper.setText(R.id.tv_no, "" + item.getOrderCode());
        helper.setText(R.id.tv_title, item.getEnquiryTitle());
        // The order_money resource text is the format pattern, and getOrderMoney fills its
        // placeholder. The refund_money line below works the same way with the refundable amount.
        helper.setText(R.id.tv_num, String.format(App.getStringText(R.string.order_money), item.getOrderMoney()));
        // The goods block is hidden on every bind because this list reuses the general order row
        // layout.
        helper.getView(R.id.ll_good).setVisibility(View.GONE);
        helper.setText(R.id.tv_total, String.format(App.getStringText(R.string.refund_money), item.getCanRefundMoney()));
        helper.getView(R.id.ll_enquiry).setOnClickListener(view -> {
            String url = "https://www.steel-trade.example/h5/inquiry_info.html" + "?id=" + item.getEid() + "&type=" + 2 + "&token=" + SPSellerUser.getToken();
            BaseH5Activity.show(mContext, url, "询价单详情");
        });
        // A null or empty signature url makes the click do nothing, since TextUtils.isEmpty treats
        // both as empty.
        helper.getView(R.id.iv_head).setOnClickListener(view -> {
            if (!TextUtils.isEmpty(item.getSignatureUrl())){
                BasePdfActivity.show(mContext,item.getSignatureUrl(),"合同");
            }
        });
        // The views are hidden before restyling so a recycled row drops the action buttons of the
        // entry it showed before.
        ViewGone(helper);
        TextView tvO1 = helper.getView(R.id.tv_order_status1);
        final TextView tvO2 = helper.getView(R.id.tv_order_status2);
        TextView tvO3 = helper.getView(R.id.tv_order_status3);

        setGrey(tvO1, "售后详情");
        tvO1.setOnClickListener(view -> {
            ServiceDetailsActivity.show(mContext, item);
        });
        // Appending "" turns the check code into a String that the string cases can match, for
        // example 0 becomes "0". A code outside "0" to "3" sets no status text.
        switch (item.getCheckStatus() + "") {
            case "0":
                helper.setText(R.id.tv_status, "待审核");
                setBlue(tvO2, "审核");
                // The entry's status is read at click time. "1" opens ServiceVerifyActivity and
                // any other value opens ServiceVerifyGoodsActivity.
                tvO2.setOnClickListener(view -> {
                    if (item.getStatus().equals("1")) {
                        ServiceVerifyActivity.show(mContext, item);
                    } else {
                        ServiceVerifyGoodsActivity.show(mContext, item);
                    }
                });
                break;
            case "1":
                helper.setText(R.id.tv_status, "审核通过");
                // When afterType is "1", the next call relabels the same view and the click only
                // shows the tip dialog. Otherwise this label stays and the click opens
                // RefundActivity.
                setBlue(tvO2, "退款");
                if (item.getAfterType().equals("1")) {
                    setBlue(tvO2, "补单");
                    tvO2.setOnClickListener(view -> {
                        DialogUtil.getAlertDialog(mContext, "提示", mContext.getString(R.string.tip), "知道了", null).show();
                    });
                } else {
                    tvO2.setOnClickListener(view -> RefundActivity.show(mContext, item));
                }
                break;
            // For "2" and "3" only the details action shows, because tvO2 stays invisible from
            // ViewGone.
            case "2":
                helper.setText(R.id.tv_status, "审核拒绝");
                break;
            case "3":
                helper.setText(R.id.tv_status, "售后成功");
                break;
        }

    }

    /**
     * tv_order_status4 is hidden here and nothing else in this adapter shows it again.
     */
    private void ViewGone(BaseViewHolder helper) {
        helper.getView(R.id.tv_order_status1).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status2).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status3).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_order_status4).setVisibility(View.INVISIBLE);
    }

    /**
     * setBackground(Drawable) needs API 16, which is why the method carries the JELLY_BEAN
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBlue(TextView textView, String content) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#0087FF"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_blue_white));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setGrey(TextView textView, String content) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_bbbbbb_white));
    }
}
