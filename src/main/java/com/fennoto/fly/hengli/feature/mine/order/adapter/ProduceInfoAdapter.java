/*
 * Lists production progress entries, each row showing its creation time, its remark text and a
 * picture loaded with Glide from the entry's URL.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ProduceInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProduceInfoAdapter extends BaseQuickAdapter<ProduceInfoBean.ListBean, BaseViewHolder> {
    public ProduceInfoAdapter(@Nullable List<ProduceInfoBean.ListBean> data) {
        super(R.layout.layout_item_produce_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceInfoBean.ListBean item) {
        // The time and remark are shown exactly as the bean holds them. Each bind starts a new
        // Glide load into the recycled ImageView.
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getRamark());
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getPicUrl()).into(image);
    }
}
