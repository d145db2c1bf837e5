/*
 * Lists the goods of one order, in buyer or seller form chosen by App.isSellerUser. A factory
 * stores the order bean under a buyer or a seller key, and initArgs reads both keys back. initView
 * builds both adapters but attaches only the one for the current user kind. refreash asks
 * OrderPresenter for contract info (seller) or order details (buyer), and getSuccess fills the
 * matching adapter and switches the MultiStateView between empty and content.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ContractInfoBean;
import com.fennoto.fly.hengli.bean.OrderBean;
import com.fennoto.fly.hengli.bean.OrderDetailsBean;
import com.fennoto.fly.hengli.bean.SellerOrderBean;
import com.fennoto.fly.hengli.bean.SellerOrderDetailsBean;
import com.fennoto.fly.hengli.feature.mine.adapter.GoodsInfoAdapter;
import com.fennoto.fly.hengli.feature.mine.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.mvp.OrderPresenter;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerGoodsInfoAdapter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.SPUser;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private SellerOrderBean.ListBean sellerOrderBean;
    private OrderBean.ListBean buyerOrderBean;
    private GoodsInfoAdapter mAdapter;
    private SellerGoodsInfoAdapter mSellerAdapter;

    /**
     * Each factory sets only one of the two keys, so after initArgs the other bean field is null.
     */
    public static GoodsInfoFragment getInstance(SellerOrderBean.ListBean bean) {//卖家
        GoodsInfoFragment mFragment = new GoodsInfoFragment();
        Bundle b = new Bundle();
        b.putSerializable("KEY_SELLER_ORDER_BEN", bean);
        mFragment.setArguments(b);
        return mFragment;
    }

    public static GoodsInfoFragment getInstance(OrderBean.ListBean bean) {//买家
        GoodsInfoFragment mFragment = new GoodsInfoFragment();
        Bundle b = new Bundle();
        b.putSerializable("KEY_BUYER_ORDER_BEN", bean);
        mFragment.setArguments(b);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Bundle.getSerializable gives null for a key the factory did not set, so at most one of
        // these two fields is non-null.
        sellerOrderBean = (SellerOrderBean.ListBean) bundle.getSerializable("KEY_SELLER_ORDER_BEN");
        buyerOrderBean = (OrderBean.ListBean) bundle.getSerializable("KEY_BUYER_ORDER_BEN");
    }

    @Override
    public void initView() {
        mPresenter = new OrderPresenter(this);
        List<OrderDetailsBean.ListBean> mList = new ArrayList<>();
        // A missing bean gives an empty order id, otherwise the id as text, e.g. order id 57 gives
        // "57". The seller adapter starts with null data instead of a list.
        mAdapter = new GoodsInfoAdapter(mList, buyerOrderBean == null ? "" : buyerOrderBean.getOrderId() + "");//买家
        mSellerAdapter = new SellerGoodsInfoAdapter(null, sellerOrderBean == null ? "" : sellerOrderBean.getOrderId() + "");
        mAdapter.isFirstOnly(false);//重复加载动画
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter attached here must match the one getSuccess fills for the reply that
        // refreash asks for; both places test the same App.isSellerUser flag.
        if (App.isSellerUser) {
            recycler.setAdapter(mSellerAdapter);
        } else {
            recycler.setAdapter(mAdapter);
        }
    }

    @Override
    protected void initNetData() {
        // The first load goes through the same path as pull-to-refresh.
        refreash();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    protected void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than on reply, since no handler in this class
            // resets it later.
            swipeRefresh.setRefreshing(false);
            refreash();
        });
    }

    private void refreash() {
        // Seller mode reads sellerOrderBean.getPactId and buyer mode reads
        // buyerOrderBean.getOrderId. The fragment must therefore come from the factory matching
        // App.isSellerUser, or the missing bean throws a NullPointerException.
        if (App.isSellerUser) {
            mPresenter.getContractInfoSeller(sellerOrderBean.getPactId() + "");
        } else {
            mPresenter.getOrderDetails(SPUser.getToken(), SPUser.getUserId(), buyerOrderBean.getOrderId() + "");
        }
    }


    @Override
    public void getSuccess(int type, ResultBean o) {
        // Loading is hidden for every reply type, including ones no case handles.
        hideLoading();
        switch (type) {
            case C.NET_GET_ORDER_DETAILS:
                OrderDetailsBean orderDetailsBean = (OrderDetailsBean) o.getData();
                mAdapter.replaceData(orderDetailsBean.getList());
                try {
                    // Rows are replaced before the count is read, so an empty list from the server
                    // shows the EMPTY state. Any exception from the state switch is only printed.
                    if (mAdapter.getItemCount() == 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case C.NET_GET_SELLER_ORDER_DETAILS:
                SellerOrderDetailsBean sellerOrderDetailsBean = (SellerOrderDetailsBean) o.getData();
                // Seller detail replies go to mSellerAdapter, as contract info does, so both cases
                // draw in the seller layout.
                mSellerAdapter.replaceData(sellerOrderDetailsBean.getList());
                try {
                    if (mSellerAdapter.getItemCount() == 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case C.NET_GET_CONTRACT_INFO:
                ContractInfoBean contractInfoBean = (ContractInfoBean) o.getData();// 合同信息的商品信息
                List<ContractInfoBean.PartsBean> parts = contractInfoBean.getParts();
                List<SellerOrderDetailsBean.ListBean> listBeen = new ArrayList<>();
                // Null or empty parts empty the adapter, so rows of an earlier reply go and the
                // EMPTY state shows.
                if (parts != null) {
                    for (ContractInfoBean.PartsBean part : parts) {
                        // Each contract part is turned into a seller row through build(), keeping
                        // the order of the parts.
                        listBeen.add(part.build());
                    }
                }
                mSellerAdapter.replaceData(listBeen);
                try {
                    if (mSellerAdapter.getItemCount() == 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
