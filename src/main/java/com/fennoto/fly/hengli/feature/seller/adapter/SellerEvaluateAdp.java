/*
 * Renders seller evaluation entries into layout_item_evaluate rows, each with text fields, a
 * portrait loaded through Glide, a star rating and a nested three-column image grid. Tapping a
 * grid image collects every image URL of the entry into LocalMedia objects. It then opens
 * PictureSelector's external preview at the tapped position, hosted by the activity passed at
 * construction. Tapping the company name opens an H5 seller page built from the entry's seller id
 * and the stored seller token.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEvaluationBean;
import com.fennoto.fly.hengli.bean.SellerEvluateModel;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.mine.adapter.MyEvaluateImgAdp;
import com.fennoto.fly.hengli.feature.seller.SellerEvaluateActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPSellerUser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SellerEvaluateAdp extends BaseQuickAdapter<SellerEvluateModel.ListBeanX, BaseViewHolder> {
    /**
     * Used only as the host for image previews; Glide loading and page navigation use mContext.
     */
    private SellerEvaluateActivity activity;
    public SellerEvaluateAdp(@Nullable List<SellerEvluateModel.ListBeanX> data, SellerEvaluateActivity activity) {
        super(R.layout.layout_item_evaluate, data);
        this.activity=activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void convert(BaseViewHolder helper, final SellerEvluateModel.ListBeanX item) {
        helper.setText(R.id.tv_company_name, item.getSname());
        helper.setText(R.id.tv_person_name, item.getUname());
        helper.setText(R.id.tv_date, item.getDataStr());
        helper.setText(R.id.tv_product_info, item.getProductInfo());
        // The content view's id is taken from the base library's resources rather than the app's.
        helper.setText(com.peldevo.baselib.R.id.tv_content, item.getContent());




        ImageView  portrait = helper.getView(R.id.tv_portrait);
        Glide.with(mContext).load(item.getMpicUrl()).into(portrait);
        MaterialRatingBar materialRatingBar=helper.getView(R.id.my_star);
        // Rating defaults to 0. The score is turned into a string first, so a null score becomes
        // "null", fails to parse and leaves 0; a score of 4.5 gives 4.5 stars.
        float rating=0;
        try {
            String scoreStr=item.getScore()+"";
             rating = Float.parseFloat(scoreStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        materialRatingBar.setRating(rating);



        RecyclerView  recyclerView=helper.getView(R.id.my_imgs);
        // A new layout manager and grid adapter are created on every bind, so a recycled row does
        // not keep the previous entry's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        List<MyEvaluationBean.ListBeanX.ListBean> imgs=new  ArrayList<MyEvaluationBean.ListBeanX.ListBean>();



        MyEvaluateImgAdp myEvaluateImgAdp=new MyEvaluateImgAdp(imgs);
        recyclerView.setAdapter(myEvaluateImgAdp);
        // A null image list leaves the grid empty instead of throwing.
        if(item.getList()!=null){
            myEvaluateImgAdp.replaceData(item.getList());
        }
        myEvaluateImgAdp.setOnItemClickListener((adapter, view, position) -> {
            // Grid positions follow this list's order, so the tapped position points at the same
            // image in the preview list.
            List<MyEvaluationBean.ListBeanX.ListBean> listBeans = item.getList();
            List<LocalMedia> localMedias = new ArrayList<>();
            for (MyEvaluationBean.ListBeanX.ListBean listBean : listBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(listBean.getUrl());
                localMedias.add(localMedia);
            }
            PictureSelector.create(activity).externalPicturePreview(position, localMedias);
        });


        helper.getView(R.id.tv_company_name).setOnClickListener(v -> {
            // The token is read when the name is tapped, not when the row is bound.
            String url = "https://www.steel-trade.example/h5/seller_info.html?id=" + item.getSid()+"&memberType=2"+"&token="+ SPSellerUser.getToken();
            SellerDetailsH5Activity.show(mContext, url, "");
        });
    }
}
