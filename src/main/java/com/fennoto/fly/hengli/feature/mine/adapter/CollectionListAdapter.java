/*
 * Lists collected sellers with an image, name, area, score text and rating bar, plus an optional
 * checkbox on each row for multi-selection. The selection lives in the list the caller passes in,
 * which the constructor empties, so the caller reads the chosen items through its own reference.
 * Each bind sets the checkbox from that list, so recycled rows show the right state.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.CollectListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CollectionListAdapter extends BaseQuickAdapter<CollectListBean.ListBean, BaseViewHolder> {
    private boolean isCbVisibility = false;
    private List<CollectListBean.ListBean> selectList;
    /**
     * Overwritten on every bind, so it only refers to the checkbox of the last bound row. Each
     * listener works on its own item through the closure.
     */
    private CheckBox checkBox;

    public CollectionListAdapter(@Nullable List<CollectListBean.ListBean> data, boolean isCbVisibility, List<CollectListBean.ListBean> list) {
        super(R.layout.item_collection_list, data);
        this.isCbVisibility = isCbVisibility;
        selectList = list;
        // This clears the caller's list, so any earlier selection is dropped, and a null list
        // throws here.
        selectList.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.ListBean item) {
        if (item != null) {
            // A null picture URL is replaced with an empty string before it is handed to
            // GlideUtil.
            GlideUtil.displayImage(mContext, item.getMpicUrl() == null ? "" : item.getMpicUrl(), helper.getView(R.id.image));
            helper.setText(R.id.tv_name, item.getSname());
            helper.setText(R.id.tv_address, item.getArea());
            helper.setText(R.id.tv_score, item.getCompScore() + "分");
            MaterialRatingBar ratingBar = helper.getView(R.id.rating_bar);
            float rating = 0.0f;
            try {
                // The score is parsed from its text, so "4.5" gives 4.5f. A value that is not a
                // number prints the stack trace and leaves the rating at 0.
                rating = Float.parseFloat(item.getCompScore() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingBar.setRating(rating);

            checkBox = helper.getView(R.id.checkbox);
            checkBox.setVisibility(isCbVisibility ? View.VISIBLE : View.GONE);
            // Membership depends on ListBean's equals.
            checkBox.setChecked(selectList.contains(item));
            // Toggles membership. The box's own toggle matches this because the box was set from
            // the list at bind time.
            checkBox.setOnClickListener(view -> {
                if (selectList.contains(item)) {
                    selectList.remove(item);
                } else {
                    selectList.add(item);
                }
            });
        }
    }
}
