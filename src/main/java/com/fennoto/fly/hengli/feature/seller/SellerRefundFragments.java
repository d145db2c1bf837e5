/*
 * Lists the seller's refunds in pages of 10 through OrderPresenter.getSellerRefundList, called
 * with two empty filter strings. The list has swipe-to-refresh, load-more and an error view that
 * can be tapped to retry. getSuccess reports the response's count to the hosting
 * SellerOrderListActivity, replaces or appends rows and picks the empty or content state.
 * showError hides the spinner and shows the error state. A REFRESH_ORDER message on the EventBus
 * reloads from page 1; SellerOrderFragment listens for the same message.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.RefundBean;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerRefundAdapter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.MessageEvent;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerRefundFragments extends BaseFragment<OrderPresenter> implements OrderContract.View {
    private SellerRefundAdapter adapter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private int mPageNo = 1;
    private ArrayList<RefundBean.ListBean> list;
    /**
     * Page being requested: 1 after refreash, curState + 1 after loadMore.
     */
    private int curPage;
    /**
     * Last page delivered. A failed page is requested again on the next loadMore.
     */
    private int curState;
    /**
     * Host activity, cast in initView, so this fragment must be placed in SellerOrderListActivity.
     */
    private SellerOrderListActivity sellerOrderListActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }

    public static SellerRefundFragments getInstance() {
        return new SellerRefundFragments();
    }


    @Override
    public void initView() {
        mPresenter = new OrderPresenter(this);
        sellerOrderListActivity = (SellerOrderListActivity) getActivity();
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SellerRefundAdapter(list, mPresenter);
        rvContent.setAdapter(adapter);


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
        // Shows the spinner; getSuccess or showError for this request hides it.
        swipeRefresh.setRefreshing(true);
        curPage = 1;
        mPresenter.getSellerRefundList("", "", curPage + "", "10");
    }

    private void loadMore() {
        curPage = curState + 1;
        mPresenter.getSellerRefundList("", "", curPage + "", "10");
    }


    @Override
    public void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> refreash());
        adapter.setOnLoadMoreListener(() -> loadMore(), rvContent);
        // Each tap on the error view requests page 1 again and switches to the loading state until
        // the response arrives.
        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).subscribe(o -> {
            refreash();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        });
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        switch (type) {
            case C.NET_GET_SELLER_REFUND_LIST:
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                curState = curPage;
                RefundBean bean = (RefundBean) o.getData();

                // Reports under key "5" with just the count, while SellerOrderFragment passes its
                // type and the whole bean.
                sellerOrderListActivity.setMessage("5",bean.getCount());

                if (curPage == 1) {
                    adapter.replaceData(bean.getList());
                } else {
                    adapter.addData(bean.getList());
                }
                // Load-more ends once the adapter holds total items. With total 15, page 1 gives
                // 10 and completes, and page 2 gives 5, reaches 15 and ends.
                if (adapter.getData().size() >= bean.getTotal()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                try {
                    // The empty check reads the list instance given to the adapter in initView.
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
        // Errors from other request types are ignored here.
        if (type == C.NET_GET_SELLER_REFUND_LIST) {
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }
}
