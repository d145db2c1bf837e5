/*
 * Binds one seller's offer inside an enquiry row, showing the logo, the company name, and either
 * the quoted total or the seller's refusal reason.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEnquiryPriceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

public class MyEnquiryPriceSellerAdapter extends BaseQuickAdapter<MyEnquiryPriceModel.ListBean.OffListBean, BaseViewHolder> {
    public MyEnquiryPriceSellerAdapter(@Nullable List<MyEnquiryPriceModel.ListBean.OffListBean> data) {
        super(R.layout.item_my_price_seller, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyEnquiryPriceModel.ListBean.OffListBean item) {
        // The logo is loaded only when a URL is present; otherwise a recycled row's logo is cleared.
        if (!TextUtils.isEmpty(item.getMpicUrl())) {
            GlideUtil.displayImage(mContext, item.getMpicUrl(), helper.getView(R.id.iv_home));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_home));
        }
        helper.setText(R.id.choose_seller_regin, item.getCompanyName());
        // When isRefuse is "0", the price is prefixed with the yuan sign, so a total of 1200 shows
        // as "¥1200". Any other value shows the refusal prefix with getRefuseStr appended.
        if (item.getIsRefuse().equals("0")) {
            helper.setText(R.id.tv_price, "¥" + item.getTotalCost());
        } else {
            helper.setText(R.id.tv_price, "拒绝报价:".concat(item.getRefuseStr()));
        }

    }
}
