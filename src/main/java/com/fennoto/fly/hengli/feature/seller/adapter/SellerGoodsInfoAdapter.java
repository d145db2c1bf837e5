/*
 * Lists the parts of a seller order in layout_item_parts_list rows, formatting quantity, model and
 * plate thickness through string templates. Tapping the title opens the part details screen for
 * that part, together with the order id given at construction.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerOrderDetailsBean;
import com.fennoto.fly.hengli.feature.mine.PartsDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SellerGoodsInfoAdapter extends BaseQuickAdapter<SellerOrderDetailsBean.ListBean, BaseViewHolder> {

    private String orderId;
    public SellerGoodsInfoAdapter(@Nullable List<SellerOrderDetailsBean.ListBean> data,String orderId) {
        super(R.layout.layout_item_parts_list, data);
        this.orderId=orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerOrderDetailsBean.ListBean item) {

        helper.setText(R.id.tv_title, item.getPartName());
        helper.setText(R.id.tv_num, String.format(App.getStringText(R.string.part_quantity), item.getTotal() + ""));
        // A null model or thickness is shown as an empty string, but the total is concatenated, so
        // a null total prints "null".
        helper.setText(R.id.tv_brand, String.format(App.getStringText(R.string.part_brand_name), item.getModel() == null ? "" : item.getModel()));
        helper.setText(R.id.tv_HoE, String.format(App.getStringText(R.string.part_thickness), item.getPlateThickness() == null ? "" : item.getPlateThickness()));

        helper.getView(R.id.tv_title).setOnClickListener(view -> {
            // The part id is concatenated the same way, so a null id is passed on as "null".
            PartsDetailsActivity.show(mContext, item.getPartId()+"",orderId);
        });
    }
  }
