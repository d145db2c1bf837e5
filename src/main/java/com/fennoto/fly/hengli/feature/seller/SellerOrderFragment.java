/*
 * Lists seller orders filtered by the type and pactStatus arguments, paging 10 at a time through
 * SellerPresenter.getSellerOrderList, with swipe-to-refresh, load-more and a custom empty layout.
 * Results arrive in getSuccess, which passes the response to the hosting SellerOrderListActivity,
 * fills or appends the adapter and sets the state view. Row buttons sign or cancel a pact through
 * the same presenter. Each of those actions, and a REFRESH_ORDER message on the EventBus, reloads
 * the list from page 1.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerOrderBean;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerOrderAdapter;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerContract;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.MessageEvent;
import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerOrderFragment extends BaseFragment<SellerPresenter> implements SellerContract.View {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Page being requested: 1 after refreash, curState + 1 after load.
     */
    private int curPage;
    /**
     * Last page that loaded. Because load asks for curState + 1, a failed page is requested again
     * on the next load.
     */
    private int curState;
    private SellerOrderAdapter orderAdapter;
    String type;
    String pactStatus;
    /**
     * Host activity, cast in initView, so this fragment must be placed in SellerOrderListActivity.
     * It receives every list response through setMessage.
     */
    private SellerOrderListActivity sellerOrderListActivity;

    /**
     * Stores both filters in the arguments bundle that initView reads back.
     */
    public static SellerOrderFragment getInstance(String type, String pactStatus) {
        SellerOrderFragment mFragment = new SellerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("pactStatus", pactStatus);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        mPresenter = new SellerPresenter(this);
        sellerOrderListActivity = (SellerOrderListActivity) getActivity();
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");
        pactStatus = getArguments().getString("pactStatus");
        List<SellerOrderBean.ListBean> list = new ArrayList<>();
        orderAdapter = new SellerOrderAdapter(list, mPresenter, type, pactStatus);
        orderAdapter.isFirstOnly(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(orderAdapter);
        // Replaces the state view's empty layout with the order-specific one.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_order, null);
        multiStateView.setViewForState(emptyView, MultiStateView.VIEW_STATE_EMPTY);

        orderAdapter.setOnClickListener(new SellerOrderAdapter.OnClickListener() {
            @Override
            public void onClick(View v, SellerOrderBean.ListBean bean) {
                // The tv_order_status4 view signs the pact and the tv_order_status1 view cancels
                // it, both by pact id; other views do nothing. Both responses reach getSuccess,
                // which reloads the list.
                if (v.getId() == R.id.tv_order_status4) {
                    mPresenter.signContractSeller(bean.getPactId() + "");
                } else if (v.getId() == R.id.tv_order_status1) {
                    mPresenter.cancelPact(bean.getPactId() + "");
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(C.REFRESH_ORDER)) {
            refreash();
        }
    }


    @Override
    protected void initNetData() {
        super.initNetData();
        refreash();
    }

    @Override
    protected void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> refreash());
        orderAdapter.setOnLoadMoreListener(() -> load(), rvContent);
    }

    private void refreash() {
        // Shows the spinner here; getSuccess hides it when the list response arrives.
        swipeRefresh.setRefreshing(true);
        curPage = 1;
        mPresenter.getSellerOrderList(type, pactStatus, curPage + "", "10");
    }

    private void load() {
        curPage = curState + 1;
        mPresenter.getSellerOrderList(type, pactStatus, curPage + "", "10");
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        switch (type) {
            case C.NET_SELLER_ORDERLIST:
                swipeRefresh.setRefreshing(false);
                curState = curPage;
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                SellerOrderBean orderBean = (SellerOrderBean) o.getData();
                // this.type is the fragment's list type. The switch parameter named type is the
                // response code and shadows the field.
                sellerOrderListActivity.setMessage(this.type, orderBean);
                // Page 1 replaces the adapter data; later pages append to it.
                if (curPage == 1) {
                    orderAdapter.replaceData(orderBean.getList());
                } else {
                    orderAdapter.addData(orderBean.getList());
                }
                // Load-more ends once the item count reaches total. With total 12, page 1 gives 10
                // items and completes, and page 2 gives 2 items, reaches 12 and ends.
                if (orderAdapter.getData().size() >= orderBean.getTotal()) {
                    orderAdapter.loadMoreEnd();
                } else {
                    orderAdapter.loadMoreComplete();
                }
                if (orderAdapter.getItemCount() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                break;
            // Sign, status-update and cancel responses all reload from page 1, so the rows show
            // the new state.
            case C.NET_SIGN_CONTRACT_SELLER:
            case C.NET_UPDATE_ORDER_STATUS:
            case C.NET_CANCEL_PACT:
                Log.d("orderdebug","refreash");
                refreash();
                break;
        }

    }
}
