/*
 * Shows one type of contract as a paged list, ten per page, inside a lazily loaded fragment.
 * getInstance stores the type, and getNetData passes it with the page number to the presenter's
 * getPactList. The presenter answers through getSuccess or showError, which fill the list and
 * switch the MultiStateView between its loading, empty, content and error states. initData fetches
 * the first page once, and later returns to view fetch page 1 again. Swipe refresh, the error view
 * and load more reset or advance mPageNo before they call getNetData.
 */
package com.fennoto.fly.hengli.feature.mine.contract;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ContractBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.mine.adapter.ContractAdapter;
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractContract;
import com.fennoto.fly.hengli.feature.mine.contract.mvp.ContractPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevo.baselib.base.BaseLazyFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.kennyc.view.MultiStateView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ContractFragment extends BaseLazyFragment<ContractPresenter> implements ContractContract.View {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    Unbinder unbinder;
    /**
     * Stays true until initData has made its first fetch; while it is true, setUserVisibleHint
     * leaves loading to initData.
     */
    private boolean isFirstShowData = true;
    private String mType;

    private ArrayList<ContractBean.ListBean> list;
    private ContractAdapter adapter;
    private int mPageNo = 1;
    private boolean isShowFront = false;
    /**
     * Time in milliseconds of the first fetch. It is set to 0 after a visibility refetch, so from
     * then on every return to view is more than 1000 ms past it and refetches.
     */
    private long mInitDataTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }

    /**
     * The type is stored under the key "type", which initView reads back into mType before it
     * builds the adapter.
     */
    public static ContractFragment getInstance(String type) {
        ContractFragment mFragment = new ContractFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, baseView);
        multiStateView = baseView.findViewById(R.id.multiStateView);
        mPresenter = new ContractPresenter(this);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }

        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ContractAdapter(list, mType);
        rvContent.setAdapter(adapter);

    }

    @Override
    public void initNetData() {

    }

    private void getNetData() {
        Logger.i("==============>" + mType);
        isShowFront = true;

        // Page number and page size are sent as strings; the size 10 matches the full-page
        // threshold used in getSuccess.
        mPresenter.getPactList(mType, mPageNo + "", "10");
    }

    @Override
    public void initEvent() {

        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            showLoading();
            mPageNo = 1;
            getNetData();
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so getSuccess sees mPageNo != 1 and
                // appends the rows instead of replacing them.
                mPageNo++;
                showLoading();
                getNetData();

            }
        }, rvContent);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ContractBean.ListBean listBean = (ContractBean.ListBean) adapter1.getItem(position);

                if (listBean != null) {

                    BaseH5Activity.show(mContext, listBean.getPactUrl(), "合同");
                }
            }
        });

        // Tapping the error view reloads from page 1 and shows the loading state until getSuccess
        // or showError replaces it.
        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).subscribe(o -> {
            mPageNo = 1;
            getNetData();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        });
    }

    @Override
    protected void initData() {
        Logger.i("initData====>" + mType);
        if (isFirstShowData) {
            mPageNo = 1;
            getNetData();
            isFirstShowData = false;
            mInitDataTime = System.currentTimeMillis();
        }
    }

    @Override
    public void getSuccess(int type, ResultBean result) {
        switch (type) {

            case C.NET_GET_PACT_LIST:
                ContractBean bean = (ContractBean) result.getData();
                adapter.loadMoreComplete();
                // Page 1 replaces the list contents; a later page is appended by addData below.
                if (mPageNo == 1) {
                    list.clear();
                    if (bean.getList() != null) {
                        list.addAll(bean.getList());
                    }
                }
                adapter.notifyDataSetChanged();
                // Load more stays enabled only while a page comes back full, with 10 or more
                // items.
                adapter.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= 10);

                if (multiStateView == null) {
                    multiStateView = baseView.findViewById(R.id.multiStateView);

                }try {if (list.size() == 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }}catch (Exception e){

                }

                // A later page that is short, say 4 items, is appended and ends loading. A full
                // page is appended, and loading ends once the adapter holds the total: 30 items
                // against a total of 30 ends it, 20 against 30 waits for the next request.
                if (mPageNo != 1) {
                    if (bean.getList() == null || bean.getList().size() < 10) {
                        if (bean.getList() != null) {
                            adapter.addData(bean.getList());
                        }
                        adapter.loadMoreEnd(true);
                    } else if (bean.getList() != null && bean.getList().size() >= 10) {
                        adapter.addData(bean.getList());

                        if (adapter.getData().size() >= bean.getTotal()) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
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
            Logger.i("====>" + mType + "--->" + isVisibleToUser);
            if (isFirstShowData) {
                return;
            }
            // Refetches page 1 on a later return to view, but only if more than a second has
            // passed since the first fetch, so a visibility callback just after initData does not
            // repeat that request.
            if (System.currentTimeMillis() - mInitDataTime > 1000) {
                mPageNo = 1;
                getNetData();
                mInitDataTime = 0;

            }

        } else {
            // Leaving view puts the screen back into the loading state; the null check covers a
            // call that comes before the views are bound.
            isShowFront = false;
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if the bindings were already cleared, and that exception is ignored here.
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
