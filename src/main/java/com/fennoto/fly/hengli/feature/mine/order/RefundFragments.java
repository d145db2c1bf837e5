/*
 * Shows the refund list as pages of 10 loaded through OrderPresenter and reports the count from
 * each page to the host MyOrderActivity. refreash loads page 1 from initNetData, a swipe or a tap
 * on the error view, while loadMore asks for the page after the last one that arrived. In
 * getSuccess, curPage decides between replacing and appending, and the total from the response
 * decides whether load-more ends.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.RefundBean;
import com.fennoto.fly.hengli.feature.mine.order.adapter.RefundAdapter;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;

public class RefundFragments extends BaseFragment<OrderPresenter> implements OrderContract.View {

    /**
     * Last page that loaded successfully; loadMore requests loadedPage + 1, so a failed page is
     * retried.
     */
    private int loadedPage;
    /**
     * Page of the latest request; a value of 1 makes getSuccess replace the data instead of
     * appending.
     */
    private int curPage;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private ArrayList<RefundBean.ListBean> list;
    private RefundAdapter adapter;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private MyOrderActivity myOrderActivity;
    private int mPageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }

    public static RefundFragments getInstance() {
        return new RefundFragments();
    }

    @Override
    public void initView() {
        mPresenter = new OrderPresenter(this);
        // The host activity must be a MyOrderActivity, or this cast throws ClassCastException.
        myOrderActivity = (MyOrderActivity) getActivity();

        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RefundAdapter(list, mPresenter);
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void initNetData() {
        refreash();
    }

    private void refreash() {
        // Shows the spinner for the first load and for error-view retries, which do not start it
        // themselves.
        swipeRefresh.setRefreshing(true);

        curPage = 1;
        // The two leading arguments are sent as empty strings for the first page and every later
        // page.
        mPresenter.getRefundList("", "", curPage + "", "10");
    }

    private void loadMore() {
        curPage = loadedPage + 1;
        mPresenter.getRefundList("", "", curPage + "", "10");
    }

    @Override
    public void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> refreash());
        adapter.setOnLoadMoreListener(() -> loadMore(), rvContent);
        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).subscribe(o -> {
            refreash();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        });
    }

    @Override
    public void getSuccess(int type, ResultBean o) {

        switch (type) {

            case C.NET_GET_REFUND_LIST:

                swipeRefresh.setRefreshing(false);
                loadedPage = curPage;
                // Logs the whole response as JSON at error level under TAG_LOG.
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                RefundBean bean = (RefundBean) o.getData();
                // Passes the fixed key "5" and the response count to the host activity.
                myOrderActivity.setMessage("5", bean.getCount());
                if (curPage == 1) {
                    adapter.replaceData(bean.getList());
                } else {
                    adapter.addData(bean.getList());
                }

                // Example with a total of 12: page 1 brings 10, and 10 < 12 keeps loading on; page
                // 2 brings 2, and 12 >= 12 makes loadMoreEnd stop further requests.
                if (adapter.getData().size() >= bean.getTotal()) {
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

        }
    }

    @Override
    public void showError(int type, Throwable e) {
        // Only refund list failures stop the spinner and show the error view; tapping that view
        // reloads page 1.
        if (C.NET_GET_REFUND_LIST == type) {
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }
}
