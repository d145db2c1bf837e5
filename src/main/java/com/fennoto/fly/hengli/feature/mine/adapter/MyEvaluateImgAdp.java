/*
 * Loads each evaluation image URL into a grid cell's image view with Glide, for the nested grid in
 * MyEvaluateAdp.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEvaluationBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyEvaluateImgAdp extends BaseQuickAdapter<MyEvaluationBean.ListBeanX.ListBean, BaseViewHolder> {
    public MyEvaluateImgAdp(@Nullable List<MyEvaluationBean.ListBeanX.ListBean> data) {
        super(R.layout.layout_item_evaluate_item, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationBean.ListBeanX.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        // When the item or its URL is null no load starts, and the image view keeps whatever it
        // showed before.
        if (item!=null&&item.getUrl()!=null){
            Glide.with(mContext).load(item.getUrl()).into(image);
        }

    }
}
