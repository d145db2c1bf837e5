/*
 * Shows refund images in item_image rows with Glide, one bean per row, and hides each row's delete
 * control.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.RefundDetailsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<RefundDetailsBean.ImageBean, BaseViewHolder> {
    public ImageAdapter(@Nullable List<RefundDetailsBean.ImageBean> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDetailsBean.ImageBean item) {
        ImageView iv = helper.getView(R.id.image);
        View deleteView = helper.getView(R.id.ll_del);
        // INVISIBLE keeps the delete control's space in the layout, so every row keeps the same
        // size as rows where it is shown.
        deleteView.setVisibility(View.INVISIBLE);
        // A null URL becomes an empty string before loading, so Glide always gets a String. Each
        // bind starts a new load into the recycled ImageView.
        String imgUrl = "";
        if (item.getImgUrl()==null) {
            imgUrl = "";
        } else {
            imgUrl = item.getImgUrl();
        }

        Glide.with(mContext).load(imgUrl).into(iv);
    }
}
