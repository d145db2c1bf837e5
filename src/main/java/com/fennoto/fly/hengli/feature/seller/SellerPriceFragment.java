/*
 * Shows the seller's SellerPriceBean rows for the type given in the arguments, paging 10 at a time
 * through SellerPresenter.getEnquiryOrderList. initView builds the adapter and decides whether the
 * hint text shows. initNetData loads page 1, and initEvent wires up swipe-to-refresh and
 * load-more. getSuccess replaces or appends rows, decides whether more pages exist and switches
 * the MultiStateView between content and empty. curPage is the page requested and curState the
 * last one delivered, so load only moves forward after a success.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerPriceBean;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerPriceAdapter;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerContract;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class SellerPriceFragment extends BaseFragment<SellerPresenter> implements SellerContract.View {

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
     * Last page delivered. A failed load leaves it unchanged, so the same page is asked for again.
     */
    private int curState;
    private SellerPriceAdapter sellerPriceAdapter;
    String type;
    /**
     * Hint line, shown for every type except "4".
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;
    Unbinder unbinder;

    public static SellerPriceFragment getInstance(String type) {
        SellerPriceFragment mFragment = new SellerPriceFragment();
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
        mPresenter = new SellerPresenter(this);
        type = getArguments().getString("type");
        List<SellerPriceBean.ListBean> list = new ArrayList<>();
        sellerPriceAdapter = new SellerPriceAdapter(list);
        sellerPriceAdapter.isFirstOnly(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(sellerPriceAdapter);

        // type must be non-null here, or equals throws.
        if (type.equals("4")) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initNetData() {
        super.initNetData();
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
            // The spinner is hidden at once rather than when the response arrives.
            swipeRefresh.setRefreshing(false);
            refreash();
        });
        // Reaching the end of the list calls load, which asks for the page after curState.
        sellerPriceAdapter.setOnLoadMoreListener(() -> load(), rvContent);
    }

    private void refreash() {
        curPage = 1;
        mPresenter.getEnquiryOrderList(type, curPage + "", "10");
    }

    private void load() {
        curPage = curState + 1;
        mPresenter.getEnquiryOrderList(type, curPage + "", "10");
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        switch (type) {
            case C.NET_SELLER_PRICE:
                // Records the page just delivered as the base for the next load.
                curState = curPage;
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                SellerPriceBean priceBean = (SellerPriceBean) o.getData();
                // Page 1 replaces the data. A null list clears the adapter and ends load-more.
                // Under 10 items means no next page. A full page of 10 turns load-more on.
                if (curPage == 1) {
                    if (priceBean.getList() == null) {
                        sellerPriceAdapter.setNewData(null);
                        sellerPriceAdapter.loadMoreEnd(true);
                    } else {
                        sellerPriceAdapter.setNewData(priceBean.getList());
                        if (priceBean.getList().size() < 10) {
                            sellerPriceAdapter.loadMoreEnd(true);
                        } else {
                            sellerPriceAdapter.setEnableLoadMore(true);
                        }
                    }
                } else {
                    // Later pages append. A null or short page ends load-more. A full page is
                    // compared with total: with total 23, page 2 brings the count to 20 and
                    // completes, and page 3 returns 3 items and ends.
                    if ((priceBean.getList() == null) || (priceBean.getList().size() < 10)) {
                        if (priceBean.getList() != null) {
                            sellerPriceAdapter.addData(priceBean.getList());
                        }
                        sellerPriceAdapter.loadMoreEnd(true);
                    } else {
                        sellerPriceAdapter.addData(priceBean.getList());
                        if (sellerPriceAdapter.getData().size() >= priceBean.getTotal()) {
                            sellerPriceAdapter.loadMoreEnd(true);
                        } else {
                            sellerPriceAdapter.loadMoreComplete();
                        }
                    }
                }
                // The state view follows the adapter's item count after the update.
                if (sellerPriceAdapter.getItemCount() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets onDestroyView run when no unbinder is stored in this field.
        if (unbinder != null)
            unbinder.unbind();
    }
}
