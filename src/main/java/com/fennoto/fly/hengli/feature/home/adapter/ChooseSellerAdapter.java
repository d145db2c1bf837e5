/*
 * Binds each seller row with image, name, address and score, plus a checkbox whose state lives on
 * the item's select flag, so a recycled row shows its own seller's choice. The score text is also
 * parsed for the rating bar.
 */
package com.fennoto.fly.hengli.feature.home.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChooseSellerAdapter extends BaseQuickAdapter<SellerModel.ListBean, BaseViewHolder> {

    public ChooseSellerAdapter(@Nullable List<SellerModel.ListBean> data) {
        super(R.layout.item_choose_seller_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerModel.ListBean item) {

        GlideUtil.displayImage(mContext, item.getUrl(), helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getSname());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_score, item.getCompScore().concat("分"));

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Restores the stored choice; setChecked does not fire the click listener, so restoring
        // writes nothing back.
        if (item.isSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnClickListener((v) -> {
            // The box has already toggled when the click arrives, so its new state is what gets
            // stored.
            item.setSelect(checkBox.isChecked());
        });

        MaterialRatingBar mMaterialRatingBar = helper.getView(R.id.materialRatingBar);
        float rating = 0;
        // A score such as "4.5" shows 4.5 stars; one that does not parse leaves the rating at 0.
        try {
            rating = Float.parseFloat(item.getCompScore() + "");
        } catch (Exception e) {

        }
        mMaterialRatingBar.setRating(rating);

    }

}
