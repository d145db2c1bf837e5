/*
 * Binds each seller row with image, name, address, a score label and a rating bar, all taken from
 * the item; the label and the bar both come from compScore.
 */
package com.fennoto.fly.hengli.feature.home.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SellerListAdapter extends BaseQuickAdapter<SellerModel.ListBean, BaseViewHolder> {

    public SellerListAdapter(@Nullable List<SellerModel.ListBean> data) {
        super(R.layout.item_seller_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerModel.ListBean item) {

        GlideUtil.displayImage(mContext, item.getUrl(), helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getSname());
        helper.setText(R.id.tv_address, item.getAddress());
        // A score of "4.5" shows as "4.5分".
        helper.setText(R.id.tv_score, item.getCompScore().concat("分"));

        MaterialRatingBar mMaterialRatingBar = helper.getView(R.id.materialRatingBar);
        float rating = 0;
        try {
            // A score that does not parse as a float, such as "abc", leaves the bar at 0 while the
            // label still shows the raw text.
            rating = Float.parseFloat(item.getCompScore());
        } catch (Exception e) {

        }
        mMaterialRatingBar.setRating(rating);

    }

}
