/*
 * Shows a plain list of strings, one per item_inforation row. Each string goes into the tv_content
 * view, whose id comes from the base library's R class and not the app's.
 */
package com.fennoto.fly.hengli.feature.main.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.fennoto.fly.hengli.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InformationAdapter(@Nullable List<String> data) {
        super(R.layout.item_inforation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The view is looked up on every bind, so each recycled row gets its own TextView.
        TextView tvContent = helper.getView(com.peldevo.baselib.R.id.tv_content);
        // Replaces whatever text a recycled row showed for an earlier item.
        tvContent.setText(item);
    }
}
