/*
 * Shows one order list, chosen by type and pactStatus, as pages of 10 loaded through
 * OrderPresenter, and passes each result to the host MyOrderActivity. refreash loads page 1 from
 * initNetData, a swipe, a tap on the error view, a REFRESH_ORDER event or any successful order
 * action, while loadMore asks for the page after the last one that arrived. In getSuccess, curPage
 * and loadedPage decide whether the adapter data is replaced or extended, and the response total
 * decides whether more pages remain. The presenter is shared with OrderListAdapter, so action
 * results also reach this fragment's getSuccess.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.OrderBean;
import com.fennoto.fly.hengli.feature.mine.order.adapter.OrderListAdapter;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.MessageEvent;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragments extends BaseFragment<OrderPresenter> implements OrderContract.View {
    /**
     * Last page that loaded successfully. loadMore asks for loadedPage + 1, so a failed page is
     * asked for again. For example, with loadedPage 2, page 3 is requested, and if it fails the next
     * request is page 3 again.
     */
    private int loadedPage;
    /**
     * Page of the latest request; getSuccess replaces the data when it is 1 and appends otherwise.
     */
    private int curPage;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private String type;
    private String pactStatus;
    private ArrayList<OrderBean.ListBean> list;
    private OrderListAdapter adapter;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private MyOrderActivity myOrderActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }

    public static MyOrderFragments getInstance(String type, String pactStatus) {
        MyOrderFragments mFragment = new MyOrderFragments();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("pactStatus", pactStatus);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void initView() {
        mPresenter = new OrderPresenter(this);
        // The host activity must be a MyOrderActivity, or this cast throws ClassCastException.
        myOrderActivity = (MyOrderActivity) getActivity();

        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            type = getArguments().getString("type");
            pactStatus = getArguments().getString("pactStatus");
        }

        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderListAdapter(list, mPresenter, type, pactStatus);
        rvContent.setAdapter(adapter);
        // A custom empty layout, inflated without a parent, is registered as the MultiStateView
        // empty state.
        View emptyview = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_order, null);
        multiStateView.setViewForState(emptyview, MultiStateView.VIEW_STATE_EMPTY);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {

        if (messageEvent.getMessage().equals(C.REFRESH_ORDER)) {

            refreash();
        }
    }

    @Override
    protected void initNetData() {
        refreash();
    }

    private void refreash() {
        // Shows the spinner for loads that a swipe did not start, such as the first load and
        // event-driven reloads.
        swipeRefresh.setRefreshing(true);
        curPage = 1;
        mPresenter.getOrderList(type, pactStatus, curPage + "", "10");
    }

    private void loadMore() {
        curPage = loadedPage + 1;
        mPresenter.getOrderList(type, pactStatus, curPage + "", "10");
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh always restarts at page 1 and drops any appended pages.
        swipeRefresh.setOnRefreshListener(() -> refreash());
        adapter.setOnLoadMoreListener(() -> loadMore(), rvContent);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).subscribe(o -> {
            refreash();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        });
    }

    @Override
    public void getSuccess(int type, ResultBean o) {

        switch (type) {
            case C.NET_GET_ORDER_LIST:
                if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
                loadedPage = curPage;
                OrderBean orderBean = (OrderBean) o.getData();
                // this.type is the fragment's order type string, while the parameter type in this
                // method is the request code.
                myOrderActivity.setMessage(this.type, orderBean);
                if (curPage == 1) {
                    adapter.replaceData(orderBean.getList());
                } else {
                    adapter.addData(orderBean.getList());
                }
                // Example with a total of 25 and 10 per page: after page 2 the adapter holds 20,
                // so load-more stays on; page 3 brings it to 25, and loadMoreEnd stops further
                // requests.
                if (adapter.getData().size() >= orderBean.getTotal()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                try {
                    if (list.size() == 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Each of these action results reloads from page 1 so the changed order shows its new
            // status.
            case C.NET_URGE_PRODUCE:
            case C.NET_URGE_DELIVER:
            case C.NET_DELAY_RECEIVE:
            case C.NET_SIGN_CONTRACT_BUYER:
            case C.NET_CONFIRM_RECEIVE:
                refreash();

                break;

        }
    }

    @Override
    public void showError(int type, Throwable e) {
        // Failures of order actions are ignored here; only a failed list request shows the error
        // view, and tapping it reloads page 1.
        if (C.NET_GET_ORDER_LIST == type) {
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }
}
