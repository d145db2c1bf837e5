/*
 * Shows the offers made for one enterprise id as a list of sellers, and opens a seller's details
 * when a row is tapped. The id arrives through the launch Intent, and initView asks OrderPresenter
 * for the offer list. getSuccess fills the adapter when the reply tagged C.NET_GET_OFFER_LIST
 * comes back.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.OfferCompanyBean;
import com.fennoto.fly.hengli.feature.mine.SellerDetailsActivity;
import com.fennoto.fly.hengli.feature.mine.order.adapter.CheckSellerListAdapter;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CheckSellerListByEnPrice extends BaseActivity<OrderPresenter> implements OrderContract.View {
    public static final String KEY_EID = "KEY_EID";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private String eid;
    private CheckSellerListAdapter adapter;
    private List<OfferCompanyBean.ListBean> listBeans;

    /**
     * Stores eid under KEY_EID, which initArgs reads back, so both sides must keep the same key.
     */
    public static void show(Context mContext, String eid) {
        Intent intent = new Intent(mContext, CheckSellerListByEnPrice.class);
        intent.putExtra(KEY_EID, eid);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_seller;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        eid = bundle.getString(KEY_EID);
    }

    @Override
    public void initView() {
        mPresenter = new OrderPresenter(this);
        // The request uses the eid read in initArgs; a null eid is passed on unchanged.
        mPresenter.getOfferList(eid);
        setup("选择卖家", R.mipmap.ic_black_back, v -> onBackPressed());
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        listBeans = new ArrayList<>();
        adapter = new CheckSellerListAdapter(listBeans);
        rvContent.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener((adapter, view, position) ->
        {
            // The item is taken from the adapter by position, so it is whatever the last
            // replaceData put there, cast to OfferCompanyBean.ListBean.
            OfferCompanyBean.ListBean listBean = (OfferCompanyBean.ListBean) adapter.getItem(position);
            SellerDetailsActivity.show(mContext, listBean);
        });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    public void getSuccess(int type, ResultBean o) {
        // super.getSuccess runs first for every reply type, before the list is touched.
        super.getSuccess(type, o);
        switch (type) {
            //报价列表根据企业id
            case C.NET_GET_OFFER_LIST:
                OfferCompanyBean offerCompanyBean = (OfferCompanyBean) o.getData();
                // The adapter's rows are replaced with the reply's list, dropping anything shown
                // before.
                adapter.replaceData(offerCompanyBean.getList());
                break;
            case C.NET_GET_PACT_LIST:
                // Pact list replies are only logged as JSON; nothing on screen changes.
                Log.e(TAG_LOG, new Gson().toJson(o));
                break;
        }
    }
}
