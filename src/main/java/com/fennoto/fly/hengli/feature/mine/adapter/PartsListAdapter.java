/*
 * Lists parts with the name, process quantity, brand and thickness, using the same layout as
 * GoodsInfoAdapter. Tapping the name opens PartsDetailsActivity with an explicit intent that
 * carries the whole bean under KEY_PART_LIST_BEAN, instead of ids.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.PartsListBean;
import com.fennoto.fly.hengli.feature.mine.PartsDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsListAdapter extends BaseQuickAdapter<PartsListBean.ListBean, BaseViewHolder> {

    public PartsListAdapter(@Nullable List<PartsListBean.ListBean> data) {
        super(R.layout.layout_item_parts_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getPartName());
        // processNum goes to the format unchanged. GoodsInfoAdapter, by contrast, converts its
        // total to text first.
        helper.setText(R.id.tv_quantity, String.format(App.getStringText(R.string.part_quantity), item.getProcessNum()));
        helper.setText(R.id.tv_brand_name, String.format(
                App.getStringText(R.string.part_brand_name), item.getMarkCode() == null ? "" : item.getMarkCode()));
        helper.setText(R.id.tv_part_thickness, String.format(
                App.getStringText(R.string.part_thickness), item.getPlateThickness() == null ? "" : item.getPlateThickness()));

        // The bean travels inside the intent extra, so the details screen gets the data itself
        // rather than an id to look up.
        helper.getView(R.id.tv_name).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, PartsDetailsActivity.class).putExtra("KEY_PART_LIST_BEAN", item)));
    }
}
