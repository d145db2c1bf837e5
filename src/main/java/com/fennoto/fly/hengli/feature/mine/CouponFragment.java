/*
 * Shows one paged list of coupons for the type passed in its arguments. Type "1" builds the
 * CouponAdapter with its boolean flag true, and any other type with false. The first request comes
 * from initNetData, pull-to-refresh calls refreash for page 1, and load-more calls load for the
 * page after the last one received. CouponPresenter.getCoupon answers through getSuccess. That
 * method replaces or appends items, decides whether paging continues, and switches the
 * MultiStateView between its empty and content layouts.
 */
package com.fennoto.fly.hengli.feature.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.CouponBean;
import com.fennoto.fly.hengli.feature.mine.adapter.CouponAdapter;
import com.fennoto.fly.hengli.feature.mine.mvp.CouponContract;
import com.fennoto.fly.hengli.feature.mine.mvp.CouponPresenter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.View {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    Unbinder unbinder;
    private CouponAdapter couponAdapter;
    String type;
    /**
     * curPage is the page last requested. curState is copied from it on each successful reply, and
     * load asks for curState + 1, so a failed page is requested again on the next load.
     */
    private int curPage, curState;

    public static CouponFragment getInstance(String type) {
        CouponFragment mFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        mPresenter = new CouponPresenter(this);

        type = getArguments().getString("type");
        List<CouponBean.ListBean> list = new ArrayList<>();

        // type must be non-null here, and only the exact string "1" sets the adapter flag to true.
        if (type.equals("1")) {
            couponAdapter = new CouponAdapter(list, true);
        } else {
            couponAdapter = new CouponAdapter(list, false);
        }
        couponAdapter.isFirstOnly(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(couponAdapter);
    }

    @Override
    protected void initNetData() {
        super.initNetData();
        // The first fetch asks for page 1 through the same path as pull-to-refresh.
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
            // The spinner stops immediately, and the reply is shown through getSuccess.
            swipeRefresh.setRefreshing(false);
            refreash();
        });
        couponAdapter.setOnLoadMoreListener(() -> load(), rvContent);
    }

    private void refreash() {
        curPage = 1;
        mPresenter.getCoupon(curPage + "", C.PAGE_COUNT + "", type);
    }

    private void load() {
        curPage = curState + 1;
        mPresenter.getCoupon(curPage + "", C.PAGE_COUNT + "", type);
    }

    @Override
    public void getSuccess(int type, ResultBean result) {
        // hideLoading runs before the type switch, so it happens for every successful result,
        // whatever its type.
        hideLoading();
        switch (type) {
            case C.NET_GET_COUPON:
                // When page 2 arrives, curState becomes 2 and the next load asks for page 3.
                curState = curPage;
                CouponBean couponBean = (CouponBean) result.getData();
                if (curPage == 1) {
                    if (couponBean.getList() == null) {
                        couponAdapter.setNewData(null);
                        couponAdapter.loadMoreEnd(true);
                    } else {
                        couponAdapter.setNewData(couponBean.getList());
                        if (couponBean.getList().size() < C.PAGE_COUNT) {
                            couponAdapter.loadMoreEnd(true);
                        } else {
                            couponAdapter.setEnableLoadMore(true);
                        }
                    }
                } else {
                    // A full later page is appended, and paging continues only while the adapter
                    // holds fewer than total items. A short or null page appends what came and
                    // ends paging.
                    if (couponBean.getList() != null && couponBean.getList().size() >= C.PAGE_COUNT) {
                        couponAdapter.addData(couponBean.getList());
                        if (couponAdapter.getData().size() >= couponBean.getTotal()) {
                            couponAdapter.loadMoreEnd(true);
                        } else {
                            couponAdapter.loadMoreComplete();
                        }
                    } else {
                        if (couponBean.getList() != null) {
                            couponAdapter.addData(couponBean.getList());
                        }
                        couponAdapter.loadMoreEnd(true);
                    }
                }
                // The state view follows the adapter count after the update, so a null page 1,
                // which cleared the data, shows the empty layout.
                if (couponAdapter.getItemCount() <= 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released here only when an Unbinder has been stored in this field.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
