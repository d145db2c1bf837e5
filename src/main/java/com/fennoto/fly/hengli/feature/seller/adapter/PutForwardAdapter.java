/*
 * Renders each PutForwardBean list entry into an item_put_forward row. The entry's own helper
 * methods supply the deal type text, the creation time, the formatted amount, its colour and the
 * type icon.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.PutForwardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PutForwardAdapter extends BaseQuickAdapter<PutForwardBean.ListBean, BaseViewHolder> {
    public PutForwardAdapter() {
        super(R.layout.item_put_forward);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutForwardBean.ListBean item) {
        // The deal money string is parsed as a double before formatting, so a null or non-numeric
        // value throws while the row is bound.
        helper.setText(R.id.item_deal_type, item.getDealTypeText())
                .setText(R.id.item_create_time, item.getCreateTime())
                .setText(R.id.item_deal_money, item.dealMoneyStyle(Double.parseDouble(item.getDealMoney())));
        helper.setTextColor(R.id.item_deal_money, item.getMoneyTextColor(mContext));
        helper.setImageResource(R.id.iv_type, item.getTypeIcon());
    }
}
