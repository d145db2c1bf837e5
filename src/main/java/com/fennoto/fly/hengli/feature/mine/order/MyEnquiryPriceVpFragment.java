/*
 * Shows one status tab of the user's price enquiries as a paged list of 10 entries per request,
 * loaded through OrderPresenter and returned through getSuccess and showError. Page 1 is requested
 * on the first initData call, on a swipe, on a tap of the error view and on a REFRESH_QUERY
 * EventBus message, while load-more asks for the next page. mPageNo is shared by all these paths
 * and decides in getSuccess whether the list is replaced or extended. The list owned here is
 * handed to the adapter, changed in place, and redrawn with notifyDataSetChanged.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.MyEnquiryPriceModel;
import com.fennoto.fly.hengli.feature.mine.order.adapter.MyEnquiryPriceAdapter;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevo.baselib.base.BaseLazyFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.MessageEvent;
import com.kennyc.view.MultiStateView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEnquiryPriceVpFragment extends BaseLazyFragment<OrderPresenter> implements OrderContract.View{

    /**
     * Guards initData so only its first call loads data; later calls do nothing, and reloads then
     * come from a swipe, the error view or an event.
     */
    private boolean isFirstShowData = true;
    private MyEnquiryPriceAdapter adapter;
    private ArrayList<MyEnquiryPriceModel.ListBean> list;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private String mType;

    /**
     * Page of the next or in-flight request, starting at 1; every entry path sets it before
     * calling getNetData.
     */
    private int mPageNo=1;
    private boolean isShowFront = false;
    Unbinder unbinder;
    private long mInitDataTime = 0;

    /**
     * Puts type into the arguments bundle, which initView reads back, so the value survives the
     * system recreating the fragment.
     */
    public static MyEnquiryPriceVpFragment getInstance(String type) {
        MyEnquiryPriceVpFragment mFragment = new MyEnquiryPriceVpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vp_enquiry_price;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, baseView);
        EventBus.getDefault().register(this);
        multiStateView = baseView.findViewById(R.id.multiStateView);
        mPresenter = new OrderPresenter(this);

        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyEnquiryPriceAdapter(list);
        rvContent.setAdapter(adapter);
    }

    /**
     * Runs on the main thread for any MessageEvent; only REFRESH_QUERY reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {

        if (messageEvent.getMessage().equals(C.REFRESH_QUERY)) {

            mPageNo = 1;
            getNetData();
        }
    }

    private void getNetData() {
        Logger.i("==============>" + mType);

        isShowFront = true;
        // Page size is fixed at "10", which getSuccess also uses to judge whether more pages may
        // exist.
        mPresenter.getEnquiryOrderByStatus(mType, mPageNo + "", "10");
    }

    @Override
    public void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> {

            mPageNo = 1;
            getNetData();
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so getSuccess sees a value above 1
                // and appends instead of replacing.
                mPageNo++;
                getNetData();
            }
        }, rvContent);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        click(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).subscribe(o -> {

            mPageNo = 1;
            getNetData();
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        });
    }

    @Override
    public void initNetData() {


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
    public void showError(int type, Throwable e) {
        // Only failures of the enquiry list request change the view: the spinner stops and the
        // error view, which retries on tap, is shown.
        if (C.NET_MYENQUIRY_ORDER == type) {
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);

            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void getSuccess(int type, ResultBean o) {

        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        switch (type) {
            case C.NET_MYENQUIRY_ORDER:
                MyEnquiryPriceModel bean = (MyEnquiryPriceModel) o.getData();
                adapter.loadMoreComplete();

                // Page 1 replaces the entries and any later page appends; for example, after pages
                // 1 and 2 the list holds 20 rows, and a swipe resets mPageNo to 1 so the list is
                // cleared first.
                if (mPageNo == 1) {

                    list.clear();
                }
                list.addAll(bean.getList());

                adapter.notifyDataSetChanged();
                // A full page of 10 keeps load-more on; a shorter page, for example 7 rows, marks
                // the last page and turns load-more off.
                adapter.setEnableLoadMore(bean.getList().size() >= 10);

                // A response that arrives after onDestroyView finds this field set to null by the
                // view binding, so it is looked up again from baseView before use.
                if (multiStateView == null)
                    multiStateView = baseView.findViewById(R.id.multiStateView);

                try {
                    if (list.size() == 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception e) {

                }

                break;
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
}
