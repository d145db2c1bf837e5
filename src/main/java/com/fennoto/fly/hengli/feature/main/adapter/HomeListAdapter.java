/*
 * Binds one seller row of the home page's seller section: it loads the image from getUrl, shows
 * name, address and score, and sets a star rating from the same score. Each row also gets an
 * inquiry button that opens an H5 page titled 立即询价 for that seller's uid.
 */
package com.fennoto.fly.hengli.feature.main.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.HomeBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeListAdapter extends BaseQuickAdapter<HomeBean.SellerViewBean.ListBeanX, BaseViewHolder> {

    public HomeListAdapter(@Nullable List<HomeBean.SellerViewBean.ListBeanX> data) {
        super(R.layout.layout_home_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.SellerViewBean.ListBeanX item) {
        GlideUtil.displayImage(mContext, item.getUrl(), helper.getView(R.id.img));
        helper.setText(R.id.tv_name, item.getSname());
        helper.setText(R.id.tv_factory_address, item.getAddress());
        // The score is shown with the 分 suffix appended to whatever text getCompScore yields.
        helper.setText(R.id.tv_score, item.getCompScore() + "分");
        MaterialRatingBar materialRatingBar = helper.getView(R.id.rb_grade);
        // The rating stays at 0 when the score text does not parse: a null score becomes the
        // string "null", parseFloat throws, and the catch leaves 0. A score of 4.5 sets 4.5 stars.
        float averageScore = 0;// 平均评分
        try {
            averageScore = Float.parseFloat(item.getCompScore() + "");
        } catch (Exception e) {
        }
        materialRatingBar.setRating(averageScore);

        // The listener is set again on every bind, which replaces the one a recycled row kept, so
        // a tap always uses this item's uid.
        helper.getView(R.id.tv_inquiry).setOnClickListener(v -> {
            String id;
            id = item.getUid();
            String url = "https://www.seller-portal.example/inquiry.html?id=" + id;
            BaseH5Activity.show(mContext, url, "立即询价");
        });
    }
}
