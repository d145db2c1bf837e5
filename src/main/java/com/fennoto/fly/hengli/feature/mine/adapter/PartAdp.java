/*
 * Shows each part's name and one line that combines its drawing number, grade and plate thickness
 * under fixed labels.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.support.annotation.Nullable;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.PartModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartAdp extends BaseQuickAdapter<PartModel.ListBean, BaseViewHolder> {
    public PartAdp(@Nullable List<PartModel.ListBean> data) {
        super(R.layout.item_part, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartModel.ListBean item) {
        // Values are joined by plain concatenation, so a null field appears as the text null.
        helper.setText(R.id.tv_name, item.getPartName())
                .setText(R.id.tv_content, "图号:" + item.getDrawCode() + "  牌号:"
                        + item.getMarkCode() + "   板厚:" + item.getPlateThickness());
    }
}
