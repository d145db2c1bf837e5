/*
 * Renders the user's price enquiries one row at a time, and each row holds a nested RecyclerView
 * of seller offers bound by MyEnquiryPriceSellerAdapter. convert sets the title and status, builds
 * the nested list, switches a MultiStateView between its empty and content states, and wires two
 * taps. The first tap opens the seller list for the enquiry id, and the second opens the enquiry
 * details page in BaseH5Activity with the user's token in the query.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEnquiryPriceModel;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.mine.order.CheckSellerListByEnPrice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPUser;
import com.kennyc.view.MultiStateView;

import java.util.List;

public class MyEnquiryPriceAdapter extends BaseQuickAdapter<MyEnquiryPriceModel.ListBean, BaseViewHolder> {
    public MyEnquiryPriceAdapter(@Nullable List<MyEnquiryPriceModel.ListBean> data) {
        super(R.layout.item_my_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEnquiryPriceModel.ListBean item) {
        helper.setText(R.id.tv_title, item.getEnquiryTitle());
        // Status "1" shows the check-seller button and "2" hides it. Any other value leaves the
        // status label and the button as the recycled row last had them.
        switch (item.getStatus()) {
            case "1":
                helper.setText(R.id.tv_status, "询价中");
                helper.getView(R.id.tv_check_seller).setVisibility(View.VISIBLE);
                break;
            case "2":
                helper.setText(R.id.tv_status, "已结束");
                helper.getView(R.id.tv_check_seller).setVisibility(View.GONE);
                break;
        }
        MultiStateView mSv = helper.getView(R.id.mSv);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and nested adapter are made on every bind, so a recycled row shows
        // only this enquiry's offers.
        MyEnquiryPriceSellerAdapter adapter = new MyEnquiryPriceSellerAdapter(item.getOffList());
        rvList.setAdapter(adapter);
        // This check runs after the status switch, so a null or empty offer list hides the
        // check-seller button even when the status is "1".
        if (item.getOffList() == null || item.getOffList().size() == 0) {
            mSv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            helper.getView(R.id.tv_check_seller).setVisibility(View.GONE);
        } else {
            mSv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        helper.getView(R.id.tv_check_seller).setOnClickListener(v ->
                CheckSellerListByEnPrice.show(mContext, item.getEid() + ""));

        helper.getView(R.id.id_details).setOnClickListener((view) -> {
            String urls= "https://www.steelmall.example/h5/inquiry_info.html" + "?id=" + item.getEid() + "&type=1" + "&token=" + SPUser.getToken();
            BaseH5Activity.show(mContext, urls, "询价单详情");
        });
    }

}
