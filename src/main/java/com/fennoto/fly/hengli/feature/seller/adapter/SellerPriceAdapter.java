/*
 * Binds each seller quote entry into an item_seller_price row: name, avatar, enquiry title, inner
 * price, and up to three action views whose label, style and click behaviour depend on the status
 * code "1" to "4". convert first hides all three action views with ViewGone, then setGrey and
 * setBlue re-show and style only the ones the status needs, so a recycled row starts from a known
 * state. The details view opens an H5 enquiry page built from the entry's eid and the stored
 * seller token. The check view's click reads the status again at click time and either shows a tip
 * dialog or opens one of two quote detail screens with the offer url.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerPriceBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.seller.BaojiaDetailAct;
import com.fennoto.fly.hengli.feature.seller.PriceDetailsActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.utils.DialogUtil;
import com.peldevo.baselib.utils.GlideUtil;

import java.util.List;

public class SellerPriceAdapter extends BaseQuickAdapter<SellerPriceBean.ListBean,BaseViewHolder> {

    public SellerPriceAdapter(@Nullable List<SellerPriceBean.ListBean> data) {
        super(R.layout.item_seller_price, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, SellerPriceBean.ListBean item) {
        helper.setText(R.id.tv_title,""+item.getUname());
        TextView tvDetails = helper.getView(R.id.tv_details);
        TextView tvCheckSeller = helper.getView(R.id.tv_check_seller);
        TextView tvStatus3  =helper.getView(R.id.tv_status3);

        ViewGone(helper);

        // The details view is shown grey for every status, so it is the one action view ViewGone's
        // hiding never outlasts.
        setGrey(tvDetails,"询价单明细");
        // setBlue and setGrey in the switch below make tvCheckSeller visible again, so the offer
        // id only decides its visibility for status codes outside "1" to "4".
        if (item.getOfferId() == null || TextUtils.isEmpty(item.getOfferId())){
            tvCheckSeller.setVisibility(View.INVISIBLE);
        }else {
            tvCheckSeller.setVisibility(View.VISIBLE);
        }
        // Each case sets the status text and restyles tvCheckSeller. Only "3" shows tvStatus3, and
        // its click listener is set only there, while the view stays hidden for the other codes.
        switch (item.getSStatus()){
            case "1":
                helper.setText(R.id.tv_status,"未报价");
                setBlue(tvCheckSeller,"报价");
                break;
            case "2":
                helper.setText(R.id.tv_status,"已报价");
                tvStatus3.setVisibility(View.GONE);
                setGrey(tvCheckSeller,"报价详情");
                break;
            case "3":
                helper.setText(R.id.tv_status,"已中标");
                setGrey(tvCheckSeller,"报价明细");
                setBlue(tvStatus3,"生成合同");
                tvStatus3.setOnClickListener(view -> {
                    DialogUtil.getAlertDialog(mContext,"提示",mContext.getString(R.string.tip),"知道了",null).show();
                });
                break;
            case "4":
                helper.setText(R.id.tv_status,"未中标");
                tvStatus3.setVisibility(View.GONE);
                setGrey(tvCheckSeller,"报价详情");
                break;
        }
        // An empty url loads nothing and clears the avatar a recycled row showed before.
        if (!TextUtils.isEmpty(item.getuPickUrl())) {
            GlideUtil.displayImage(mContext, item.getuPickUrl(), helper.getView(R.id.iv_head));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_head));
        }

        helper.setText(R.id.tv_details,item.getEnquiryTitle());
        // A null price shows none, not the price a recycled row showed before.
        if (item.getInnerPrice() != null){
            helper.setText(R.id.tv_price,"心理价位：¥"+item.getInnerPrice());
        } else {
            helper.setText(R.id.tv_price, "");
        }
        // The lambda captures this binding's item, and each bind replaces the listener, so a click
        // always uses the entry the row currently shows.
        tvDetails.setOnClickListener(view -> {

            // The type parameter is fixed at 2, and the token is read when the user clicks, not
            // when the row is bound.
            String url = "https://www.steel-trade.example/h5/inquiry_info.html"+"?id="+item.getEid()+"&type="+2+"&token="+ SPSellerUser.getToken();
            BaseH5Activity.show(mContext, url, "询价单详情");
        });
        tvCheckSeller.setOnClickListener(view -> {
           // Codes "2" and "4" both open BaojiaDetailAct, "3" opens PriceDetailsActivity, and "1"
           // only shows the tip dialog. Any other code does nothing.
           switch (item.getSStatus()){
               case "1":
                   DialogUtil.getAlertDialog(mContext,"提示",mContext.getString(R.string.tip),"知道了",null).show();
                   break;
               case "2":
                   BaojiaDetailAct.show(mContext,item.getOfferUrl());
                   break;
               case "3":
                   PriceDetailsActivity.show(mContext,item.getOfferUrl());
                   break;
               case "4":
                   BaojiaDetailAct.show(mContext,item.getOfferUrl());
                   break;
           }
        });


    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' layout space, so the row keeps the same
     * size whichever actions are shown.
     */
    private void ViewGone(BaseViewHolder helper) {
        helper.getView(R.id.tv_details).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_check_seller).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_status3).setVisibility(View.INVISIBLE);
    }

    /**
     * setBackground(Drawable) needs API 16, which is why the method carries the JELLY_BEAN
     * annotation. Like setGrey, it also forces the view visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBlue(TextView textView,String content){
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#0087FF"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_blue_white));
    }

    /**
     * This is the same as setBlue but with dark text and a grey outline, used for the secondary
     * detail actions.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setGrey(TextView textView,String content){
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.corners_hollow_bbbbbb_white));
    }

}
