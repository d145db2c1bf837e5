/*
 * Lists the parts of one order: name, quantity, brand and plate thickness, filled in through
 * format strings. Tapping the name opens PartsDetailsActivity with the part id and the order id
 * that the constructor stored. It uses the same row layout as PartsListAdapter.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.OrderDetailsBean;
import com.fennoto.fly.hengli.feature.mine.PartsDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsInfoAdapter extends BaseQuickAdapter<OrderDetailsBean.ListBean, BaseViewHolder> {

    private String orderId;

    public GoodsInfoAdapter(@Nullable List<OrderDetailsBean.ListBean> data, String orderId) {
        super(R.layout.layout_item_parts_list, data);
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getPartName());
        // The total is converted to text with + "" before formatting.
        helper.setText(R.id.tv_quantity, String.format(App.getStringText(R.string.part_quantity), item.getTotal() + ""));
        helper.setText(R.id.tv_brand_name, String.format(
                App.getStringText(R.string.part_brand_name), item.getMarkCode() == null ? "" : item.getMarkCode()));
        helper.setText(R.id.tv_part_thickness, String.format(
                App.getStringText(R.string.part_thickness), item.getPlateThickness() == null ? "" : item.getPlateThickness()));

        // Only the name view opens the details. The rest of the row has no click handler here.
        helper.getView(R.id.tv_name).setOnClickListener(view -> PartsDetailsActivity.show(mContext, item.getPartId(), orderId));
    }
}
