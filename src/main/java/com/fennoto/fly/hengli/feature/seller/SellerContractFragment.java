/*
 * Shows one seller contract list, chosen by the type argument, in a paged RecyclerView with
 * swipe-to-refresh and load-more. Both refreash and load call SellerPresenter.getSellerPactList
 * with a page size of 10. The result comes back through getSuccess, which fills or appends the
 * adapter and switches the MultiStateView between content and empty. curPage holds the page being
 * requested and curState the last page that loaded, so paging only moves forward after a success.
 * A REFRESH_CONTRACT message on the EventBus reloads from page 1, and tapping a row opens its
 * contract PDF.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerContractBean;
import com.fennoto.fly.hengli.feature.h5.BasePdfActivity;
import com.fennoto.fly.hengli.feature.seller.adapter.SellerContractAdapter;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerContract;
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class SellerContractFragment extends BaseFragment<SellerPresenter> implements SellerContract.View {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Page number of the request in flight: refreash resets it to 1 and load sets it to curState +
     * 1.
     */
    private int curPage;
    /**
     * Last page that came back successfully. getSuccess copies curPage here, so if page 3 fails
     * curState stays 2 and the next load asks for page 3 again.
     */
    private int curState;
    private SellerContractAdapter contractAdapter;
    String type;

    /**
     * Stores the list type in the arguments bundle that initView reads back with getArguments, so
     * instances are made here rather than with the bare constructor.
     */
    public static SellerContractFragment getInstance(String type) {
        SellerContractFragment mFragment = new SellerContractFragment();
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
        // The presenter gets this fragment as its view, so its responses arrive in getSuccess.
        mPresenter = new SellerPresenter(this);
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");
        List<SellerContractBean.ListBean> list = new ArrayList<>();
        contractAdapter = new SellerContractAdapter(list, type);
        contractAdapter.isFirstOnly(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(contractAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // Any other message is ignored; only REFRESH_CONTRACT restarts the list from page 1.
        if (messageEvent.getMessage().equals(C.REFRESH_CONTRACT)) {
            refreash();
        }
    }


    @Override
    protected void initNetData() {
        super.initNetData();
        refreash();

        // A row whose pactStatus is "1" opens the PDF viewer with the pact id as an extra
        // argument. Every other status opens it with just the URL and title. A null item at the
        // tapped position is ignored.
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SellerContractBean.ListBean listBean = (SellerContractBean.ListBean) adapter.getItem(position);
                if (listBean != null) {
                    if (listBean.getPactStatus().equals("1")) {
                        BasePdfActivity.show(mContext, listBean.getPactUrl(), "合同", listBean.getPactId() + "");
                    } else {
                        BasePdfActivity.show(mContext, listBean.getPactUrl(), "合同");
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the base class's isViewCreated flag once the superclass has finished its view
        // setup.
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
        contractAdapter.setOnLoadMoreListener(() -> load(), rvContent);
    }

    private void refreash() {
        curPage = 1;
        mPresenter.getSellerPactList(type, curPage + "", "10");
    }

    private void load() {
        curPage = curState + 1;
        mPresenter.getSellerPactList(type, curPage + "", "10");
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        switch (type) {
            case C.NET_SELLER_CONTRACT:
                // Records the page just delivered as the base for the next load.
                curState = curPage;
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                SellerContractBean contractBean = (SellerContractBean) o.getData();
                // Page 1 replaces the data. A null list clears the adapter and ends load-more.
                // Fewer than 10 items means there is no next page, so load-more ends. Exactly 10
                // items turns load-more on.
                if (curPage == 1) {
                    if (contractBean.getList() == null) {
                        contractAdapter.setNewData(null);
                        contractAdapter.loadMoreEnd(true);
                    } else {
                        contractAdapter.setNewData(contractBean.getList());
                        if (contractBean.getList().size() < 10) {
                            contractAdapter.loadMoreEnd(true);
                        } else {
                            contractAdapter.setEnableLoadMore(true);
                        }
                    }
                } else {
                    // Later pages append. A null or short page (under 10 items) is treated as the
                    // last one. A full page is checked against total: with total 25, page 2 brings
                    // the count to 20 and completes, and page 3 returns 5 items and ends.
                    if ((contractBean.getList() == null) || (contractBean.getList().size() < 10)) {
                        if (contractBean.getList() != null) {
                            contractAdapter.addData(contractBean.getList());
                        }
                        contractAdapter.loadMoreEnd(true);
                    } else {
                        contractAdapter.addData(contractBean.getList());
                        if (contractAdapter.getData().size() >= contractBean.getTotal()) {
                            contractAdapter.loadMoreEnd(true);
                        } else {
                            contractAdapter.loadMoreComplete();
                        }
                    }
                }
                // The state view follows the adapter's item count after the update.
                if (contractAdapter.getItemCount() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                break;
        }
    }
}
