/*
 * Binds each offering company to an item_select_seller_list row, showing its logo, company name,
 * address and score. The adapter library calls convert once for each row it shows, and this
 * includes rows it recycles, so every view is set again on each bind.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.OfferCompanyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CheckSellerListAdapter extends BaseQuickAdapter<OfferCompanyBean.ListBean, BaseViewHolder> {

    public CheckSellerListAdapter(@Nullable List<OfferCompanyBean.ListBean> data) {
        super(R.layout.item_select_seller_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfferCompanyBean.ListBean item) {
        GlideUtil.displayImage(mContext, item.getMpicUrl(), helper.getView(R.id.img));
        helper.setText(R.id.choose_seller_regin,item.getScompany());
        helper.setText(R.id.details,item.getAddress());
        // The score string resource is a format pattern, and getCompScore is its only argument.
        // The same value then sets the rating bar, so the score text and the stars always agree.
        String score = String.format(App.getStringText(R.string.score), item.getCompScore());
        helper.setText(R.id.tv_score, score);
        MaterialRatingBar mrb_satisfy = helper.getView(R.id.mrb_satisfy);
        mrb_satisfy.setRating(item.getCompScore());
    }
}
