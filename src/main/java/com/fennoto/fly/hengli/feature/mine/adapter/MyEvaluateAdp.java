/*
 * Shows the user's evaluations: seller name, reviewer, date, product info, content, portrait and
 * score, plus a nested three-column grid of attached images. Tapping an image opens
 * PictureSelector's external preview over all of that evaluation's images, starting at the tapped
 * one. Tapping the seller name opens an H5 seller page built from the seller id and the current
 * token.
 */
package com.fennoto.fly.hengli.feature.mine.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEvaluationBean;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.mine.MyEvaluateActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPUser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyEvaluateAdp extends BaseQuickAdapter<MyEvaluationBean.ListBeanX, BaseViewHolder> {
    /**
     * Used only for PictureSelector.create. The row views load through mContext instead.
     */
    private MyEvaluateActivity activity;

    public MyEvaluateAdp(@Nullable List<MyEvaluationBean.ListBeanX> data, MyEvaluateActivity activity) {
        super(R.layout.layout_item_evaluate, data);
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationBean.ListBeanX item) {
        helper.setText(R.id.tv_company_name, item.getSname());
        helper.setText(R.id.tv_person_name, item.getUname());
        helper.setText(R.id.tv_date, item.getDataStr());
        helper.setText(R.id.tv_product_info, item.getProductInfo());
        helper.setText(R.id.tv_content, item.getContent());
        ImageView portrait = helper.getView(R.id.img_portrait);
        Glide.with(mContext).load(item.getMpicUrl()).into(portrait);
        MaterialRatingBar ratingBar = helper.getView(R.id.rating_bar);
        float rating = 0.0f;
        try {
            // Parsed the same way as other scores, so "3" gives 3.0f. A value that is not a number
            // leaves 0 and prints the stack trace.
            rating = Float.parseFloat(item.getScore() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ratingBar.setRating(rating);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are created on every bind, so a recycled row's
        // grid is always replaced.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<MyEvaluationBean.ListBeanX.ListBean> list = new ArrayList<>();
        MyEvaluateImgAdp adp = new MyEvaluateImgAdp(list);
        recyclerView.setAdapter(adp);
        // With a null image list the grid stays empty, so no image click can reach the listener
        // below.
        if (item.getList() != null) {
            adp.replaceData(item.getList());
        }
        adp.setOnItemClickListener((adapter, view, position) -> {
            List<MyEvaluationBean.ListBeanX.ListBean> listBeans = item.getList();
            List<LocalMedia> imgList = new ArrayList<>();
            // Each image becomes a LocalMedia that carries only its path. List order is kept, so
            // the tapped grid position matches the same index in imgList.
            for (MyEvaluationBean.ListBeanX.ListBean lb : listBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(lb.getUrl());
                imgList.add(localMedia);
            }
            PictureSelector.create(activity).externalPicturePreview(position, imgList);
        });
        helper.getView(R.id.tv_company_name).setOnClickListener(view -> {
            // The token is read from SPUser when the name is clicked, not when the row is bound.
            String url = "https://www.seller-portal.example/h5/seller_info.html?id=" + item.getSid()+"&token="+ SPUser.getToken();
            SellerDetailsH5Activity.show(mContext, url, "");
        });
    }
}
