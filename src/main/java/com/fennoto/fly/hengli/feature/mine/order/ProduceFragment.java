/*
 * Shows the production progress of one order as four text lines (start time, days, estimated time
 * and finished time) above a list of progress entries. The order id arrives through the arguments
 * bundle. Every load, whether first or by swipe, calls getProduceInfo with that id. The response
 * reaches getSuccess, which fills the texts and replaces the list.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ProduceInfoBean;
import com.fennoto.fly.hengli.feature.mine.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.mvp.OrderPresenter;
import com.fennoto.fly.hengli.feature.mine.order.adapter.ProduceInfoAdapter;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class ProduceFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_yuji_time)
    TextView tvYujiTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Key under which getInstance stores the order id and initArgs reads it back.
     */
    private static String KEY_ORDER_ID = "KEY_ORDER_ID";
    private String mOrderId;
    private ProduceInfoAdapter mAdapter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    public static ProduceFragment getInstance(String orderId) {
        ProduceFragment mFragment = new ProduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_ID, orderId);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_produce_info;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mOrderId = bundle.getString(KEY_ORDER_ID);
    }

    @Override
    public void initView() {
        mPresenter = new OrderPresenter(this);
        List<ProduceInfoBean.ListBean> list = new ArrayList<>();
        mAdapter = new ProduceInfoAdapter(list);
        // With false, the adapter's item animation runs whenever an item comes into view, not only
        // the first time.
        mAdapter.isFirstOnly(false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initNetData() {
        refreash();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the base class flag only after super.onViewCreated has run.
        isViewCreated = true;
    }

    @Override
    protected void initEvent() {
        swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is hidden at once rather than when the response arrives, because nothing
            // in this class turns it off later.
            swipeRefresh.setRefreshing(false);
            refreash();
        });
    }

    private void refreash() {
        // The result arrives in getSuccess under NET_GET_PRODUCE_INFO.
        mPresenter.getProduceInfo(mOrderId);
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        // hideLoading runs before the type check, so it runs for every successful response.
        hideLoading();
        switch (type) {
            case C.NET_GET_PRODUCE_INFO:
                ProduceInfoBean produceInfoBean = (ProduceInfoBean) o.getData();
                setData(produceInfoBean);
                mAdapter.replaceData(produceInfoBean.getList());
                try {
                    // With no items the view state is left as it was; only a non-empty list
                    // switches to content.
                    if (mAdapter.getItemCount() != 0) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Each string resource serves as a format pattern filled with one field of the response.
     */
    private void setData(ProduceInfoBean produceInfoBean) {
        tvStartTime.setText(String.format(App.getStringText(R.string.start_time),
                produceInfoBean.getProduceTime()));
        tvDays.setText(String.format(App.getStringText(R.string.days),produceInfoBean.getProduceDays()));
        tvYujiTime.setText(String.format(App.getStringText(R.string.yuji_time),produceInfoBean.getEstimateTime()));
        tvFinishTime.setText(String.format(App.getStringText(R.string.finish_time),produceInfoBean.getProducedTime()));

    }
}
