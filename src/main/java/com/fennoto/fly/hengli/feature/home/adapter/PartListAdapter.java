/*
 * Lists parts by drawing code. Each row shows a checked or unchecked icon from the item's select
 * flag and, only for a selected part, a count field whose typed text is parsed into the item's
 * count.
 */
package com.fennoto.fly.hengli.feature.home.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.PartModel;
import com.fennoto.fly.hengli.feature.seller.helper.TextWatcherImpl;
import com.fennoto.fly.hengli.view.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartListAdapter extends BaseQuickAdapter<PartModel.ListBean, BaseViewHolder> {

    public PartListAdapter(@Nullable List<PartModel.ListBean> data) {
        super(R.layout.item_part_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartModel.ListBean item) {

        helper.setText(R.id.tv_part, item.getDrawCode());
        // The watcher of the part this recycled row showed before is removed first; a count of 0
        // or less shows an empty field.
        EditText etCount = helper.getView(R.id.et_count);
        etCount.removeTextChangedListener((TextWatcher) etCount.getTag());
        // Setting the text only after the old watcher is gone keeps it from writing this part's
        // count into the part the row showed before.
        helper.setText(R.id.et_count, item.getCount() > 0 ? item.getCount() + "" : "");
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.img, R.mipmap.ic_park_check);
            etCount.setVisibility(View.VISIBLE);
        } else {
            helper.setBackgroundRes(R.id.img, R.mipmap.ic_part_uncheck);
            etCount.setVisibility(View.GONE);
        }

        TextWatcher watcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero is refused: "012" or "0" shows a toast and the count stays as it
                // was, while "12" stores 12.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (editable.toString().startsWith("0")) {
                        ToastUtil.show("请输入正确的数量");
                        return;
                    }
                }
                // An empty field, for example after every digit is deleted, leaves the stored
                // count unchanged rather than setting it to 0.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // A count too long for an int is refused like "0", keeping the previous one.
                    try {
                        item.setCount(Integer.valueOf(editable.toString()));
                    } catch (NumberFormatException e) {
                        ToastUtil.show("请输入正确的数量");
                    }
                }
            }
        };
        // Kept in the tag so the next bind can remove it.
        etCount.setTag(watcher);
        etCount.addTextChangedListener(watcher);
    }

}
