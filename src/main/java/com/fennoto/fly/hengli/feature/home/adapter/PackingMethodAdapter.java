/*
 * Shows packing options as checkboxes, each bound to a PackingMethodBean, and keeps the choices
 * mutually consistent. The option named 其他 also shows a text field while its box is checked, and
 * input in that field is saved to the item's other value. A click updates the item, clears the
 * options that may not be combined with it, and calls notifyDataSetChanged so every row is rebound
 * from the beans.
 */
package com.fennoto.fly.hengli.feature.home.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.PackingMethodBean;
import com.fennoto.fly.hengli.feature.seller.helper.TextWatcherImpl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PackingMethodAdapter extends BaseQuickAdapter<PackingMethodBean, BaseViewHolder> {

    public PackingMethodAdapter(@Nullable List<PackingMethodBean> data) {
        super(R.layout.item_packing_method, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackingMethodBean item) {

        helper.setText(R.id.checkbox, item.getName());
        helper.setChecked(R.id.checkbox, item.isIschecked());

        CheckBox checkBox = helper.getView(R.id.checkbox);
        EditText etOther = helper.getView(R.id.et_method);
        // The watcher of the option this recycled row showed before is removed first.
        etOther.removeTextChangedListener((TextWatcher) etOther.getTag());

        // Stored text is restored while no watcher is attached, so this setText writes to no item.
        if (item.getName().equals("其他") && checkBox.isChecked()) {
            etOther.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getOther())) {
                etOther.setText(item.getOther());
            }
        } else {
            etOther.setVisibility(View.GONE);
        }

        TextWatcher watcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                item.setOther(editable.toString());
            }
        };
        // The watcher is kept in the tag so the next bind of this view can find and remove it.
        etOther.setTag(watcher);
        etOther.addTextChangedListener(watcher);

        checkBox.setOnClickListener((v) -> {

            List<PackingMethodBean> packingMethodBeans = getData();
            item.setChecked(checkBox.isChecked());

            // Checking 其他 unchecks every other option; for example, with A and 无 checked, clicking
            // 其他 leaves only 其他 checked, and the refresh shows its field.
            if (item.getName().equals("其他") && checkBox.isChecked()) {
                for (PackingMethodBean packingMethodBean : packingMethodBeans) {
                    if (!packingMethodBean.getName().equals("其他")) {
                        packingMethodBean.setChecked(false);
                        etOther.setVisibility(View.VISIBLE);
                    }
                }
                notifyDataSetChanged();
            } else if (item.getName().equals("无") && checkBox.isChecked()) {
                for (PackingMethodBean packingMethodBean : packingMethodBeans) {
                    if (!packingMethodBean.getName().equals("无")) {
                        packingMethodBean.setChecked(false);
                    }
                }
                notifyDataSetChanged();
            } else if (!item.getName().equals("无") && checkBox.isChecked() || !item.getName().equals("其他") && checkBox.isChecked()) {
                for (PackingMethodBean packingMethodBean : packingMethodBeans) {
                    if (packingMethodBean.getName().equals("其他") || packingMethodBean.getName().equals("无")) {
                        packingMethodBean.setChecked(false);
                    }
                }
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }

        });

    }

}
