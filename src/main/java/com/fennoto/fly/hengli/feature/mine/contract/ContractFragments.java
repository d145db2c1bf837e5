/*
 * Shows one type of contract as a paged list, ten per page, with its own lazy loading on top of
 * BaseFragment. The first request is sent after a 350 ms delay, and only once the view exists
 * (mIsInit), the page is visible (mIsVisible) and nothing has loaded yet. After that, new pages
 * come from swipe refresh, load more, the error view or an EventBus REFRESH_CONTRACT message.
 * getSuccess stores the server total that load more checks, and showError handles failures.
 * Tapping a row opens the contract URL in BasePdfActivity.
 */
package com.fennoto.fly.hengli.feature.mine.contract;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ContractBean;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.mine.adapter.ContractAdapter;
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractContract;
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractPresenter;
import com.fennoto.fly.hengli.view.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.MessageEvent;
import com.kennyc.view.MultiStateView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractFragments extends BaseFragment<ContractPresenter> implements ContractContract.View {
    /**
     * Any MessageEvent whose message equals this text, posted on the default EventBus, makes each
     * registered instance reload page 1.
     */
    public static final String REFRESH_CONTRACT = "REFRESH_CONTRACT";
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    Unbinder unbinder;
    private boolean mIsVisible;
    private boolean mIsInit;
    private String type;

    private ArrayList<ContractBean.ListBean> list;
    private ContractAdapter adapter;
    private int mPageNo = 1;
    /**
     * Total count reported by the last response; load more compares it with the number of items
     * the fetched pages cover.
     */
    private int mTotal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }


    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        multiStateView = view.findViewById(R.id.multiStateView);
        mPresenter = new ContractPresenter(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ContractAdapter(list, type);
        rvContent.setAdapter(adapter);

    }

    /**
     * Delivered on the main thread, the same thread as the UI listeners that also change mPageNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(REFRESH_CONTRACT)) {
            mPageNo = 1;
            getNetData();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments().getString("type");
        mIsInit = true;
        // If the page became visible before its view existed, lazyLoadData skipped the fetch
        // because mIsInit was false, so the fetch is started here instead.
        if (mIsVisible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNetData();
                }
            }, 350);

        }
    }

    private void getNetData() {
        Logger.i("==============>" + type);


        mPresenter.getPactList(type, mPageNo + "", "10");
    }


    @Override
    public void initEvent() {

        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            showLoading();
            mPageNo = 1;
            getNetData();
        });
        adapter.setOnLoadMoreListener(() -> {
            // Asks for another page only while the fetched pages cover fewer items than the total.
            // With a total of 25, page 2 covers 20 and so loads page 3, while page 3 covers 30 and
            // ends with a toast.
            if (mPageNo * 10 < mTotal) {
                mPageNo++;
                getNetData();
            } else {
                ToastUtil.show("没有更多数据", 3000);
                adapter.loadMoreEnd();
            }


        }, rvContent);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ContractBean.ListBean listBean = (ContractBean.ListBean) adapter1.getItem(position);

            if (listBean != null) {
                // Only a status of "1" passes the contract id on to BasePdfActivity; any other
                // status opens the URL without it.
                if (listBean.getPactStatus().equals("1")) {
                    BasePdfActivity.show(mContext, listBean.getPactUrl(), "合同", listBean.getPactId() + "");
                } else {
                    BasePdfActivity.show(mContext, listBean.getPactUrl(), "合同");


                }

            }
        });

        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).subscribe(o -> {
            mPageNo = 1;
            getNetData();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        });
    }

    boolean isPost = false;

    @Override
    public void getSuccess(int type, ResultBean result) {
        switch (type) {

            case C.NET_GET_PACT_LIST:
                // Marks that a list has arrived, which stops lazyLoadData from fetching again on
                // later visibility changes.
                isPost = true;
                ContractBean bean = (ContractBean) result.getData();
                mTotal = bean.getTotal();
                adapter.loadMoreComplete();
                // Page 1 replaces the rows; any other page is appended to list, and then the
                // adapter is told that the whole data set changed.
                if (mPageNo == 1) {
                    list.clear();
                }
                if (bean.getList() != null) {
                    list.addAll(bean.getList());
                }
                adapter.notifyDataSetChanged();
                adapter.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= 10);

                if (multiStateView == null) {
                    multiStateView = view.findViewById(R.id.multiStateView);

                }
                try {
                    if (list.size() == 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception e) {

                }

                break;
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoadData();
        } else {
            mIsVisible = false;
        }
    }

    private void lazyLoadData() {
        // All four conditions must hold: view created, page visible, no response yet and no rows.
        // The request then waits 350 ms after the page turns visible.
        if (mIsVisible && mIsInit && !isPost && list.size() <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNetData();
                }
            }, 350);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
        } catch (Exception e) {

        }

    }

    @Override
    public void showError(int type, Throwable e) {
        if (type == C.NET_GET_PACT_LIST) {

            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }
}
