/*
 * Shows a paged information list for one type, with pull-to-refresh, load-more and a
 * MultiStateView for loading, empty and error layouts. Tapping an item opens its detail page in
 * BaseH5Activity. mPageNo is the page to request: refresh and the error-layout retry reset it to
 * 1, load-more raises it, and getNetData sends it with mType to MainPresenter.getInfoList.
 * getSuccess clears the list for page 1 and appends every page's items. showError switches the
 * state view to its error layout.
 */
package com.fennoto.fly.hengli.feature.main.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.InformationBean;
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity;
import com.fennoto.fly.hengli.feature.main.MainContract;
import com.fennoto.fly.hengli.feature.main.MainPresenter;
import com.fennoto.fly.hengli.feature.main.adapter.InformationsAdapter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.ResultBean;
import com.kennyc.view.MultiStateView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class InformationVpFragment extends BaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private ArrayList<InformationBean.ListBean> list;
    private InformationsAdapter adapter;
    /**
     * getSuccess also reads this value to tell a first page, which clears the list, from a later
     * page, which appends. It is raised before a load-more request is sent.
     */
    private int mPageNo = 1;
    private String mType;

    public static InformationVpFragment getInstance(String type) {
        InformationVpFragment mFragment = new InformationVpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vp_information;
    }


    @Override
    public void initData() {
        mPageNo = 1;
        getNetData();
    }

    @Override
    public void initView() {
        mPresenter = new MainPresenter(this);
        // Without arguments, mType stays null and is passed to the presenter as is.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InformationsAdapter(list);
        rvContent.setAdapter(adapter);
    }

    private void getNetData() {
        Logger.i("==============>" + mType);
        mPresenter.getInfoList(mType, "" + mPageNo, "" + C.PAGE_COUNT);
    }

    @Override
    public void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is hidden at once, and showLoading from the base class
            // marks the request instead.
            swipeRefresh.setRefreshing(false);
            showLoading();
            mPageNo = 1;
            getNetData();
        });

        adapter.setOnLoadMoreListener(() -> {
            mPageNo += 1;
            showLoading();
            getNetData();
        }, rvContent);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's infoId is put into the detail address opened with the given title.
            InformationBean.ListBean listBean= (InformationBean.ListBean) adapter.getItem(position);
            String url="https://www.gangyi.com/h5/plat_detail.html?id="+listBean.getInfoId();
            BaseH5Activity.show(mContext,url,"资讯详情");
        });

        // click(...) turns taps on the error layout into an observable. Each tap restarts from
        // page 1 and shows the loading layout while the request is out.
        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR))
                .subscribe(o -> {
                    mPageNo = 1;
                    getNetData();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                });
    }

    @Override
    public void showError(int type, Throwable e) {
        if (type==C.NET_GET_INFO){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }

    }

    @Override
    public void getSuccess(int type, ResultBean result) {
        switch (type) {
            case C.NET_GET_INFO:
                InformationBean bean = (InformationBean) result.getData();
                // loadMoreComplete runs on every success, taking the load-more footer out of its
                // loading state before the list and the load-more flag are updated.
                adapter.loadMoreComplete();
                if (mPageNo == 1) {
                    list.clear();
                }
                // A page with no items comes as a null list.
                if (bean.getList() != null) {
                    list.addAll(bean.getList());
                }
                adapter.notifyDataSetChanged();
                // Load-more stays on only after a full page. With a page size of N, a page of N-1
                // items or a null list turns it off, so a short last page ends paging.
                adapter.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= C.PAGE_COUNT);
                // The empty layout depends on the accumulated list, not just this page, so a null
                // later page keeps earlier items visible.
                if (list.size() == 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                break;
        }
    }

}
