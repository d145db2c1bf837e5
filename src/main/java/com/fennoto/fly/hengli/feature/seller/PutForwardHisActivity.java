/*
 * Shows the seller's fund overview above a paged list of withdrawal records. refreash requests
 * page 1, and load requests the page after the last one that arrived; both ask for 10 items.
 * getSuccess replaces or appends the list and rebuilds a header with avatar, name and balance,
 * whose withdraw entry opens PutForwardActivity. A "finish" message on EventBus, posted by the
 * success screen, closes this screen.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fennoto.fly.hengli.bean.PutForwardBean;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisPresenter;
import com.fennoto.fly.hengli.feature.seller.adapter.PutForwardAdapter;
import com.peldevo.baselib.R;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.MessageEvent;
import com.peldevo.baselib.utils.GlideUtil;
import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NonNls;

/**
 * 卖家资金管理
 */
public class PutForwardHisActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {

    /**
     * These ids resolve through the imported base-library R class. The layouts and header ids
     * below use the fully qualified app R.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private PutForwardAdapter putForwardAdapter;
    /**
     * Page number of the latest request. It starts at 0 until refreash sets it to 1.
     */
    private int curPage = 0;
    /**
     * Page of the last successful response. load asks for curState + 1, so after a failed request
     * the same page is asked for again rather than one being skipped.
     */
    private int curState = 0;

    @Override
    public int getLayoutId() {
        return com.fennoto.fly.hengli.R.layout.activity_put_his_forward;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setup("资金管理", com.fennoto.fly.hengli.R.mipmap.ic_black_back, view -> onBackPressed());
        mPresenter = new PutForwardHisPresenter(this);
        putForwardAdapter = new PutForwardAdapter();
        putForwardAdapter.isFirstOnly(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(putForwardAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once and the reload runs without it. getSuccess stops it
            // again in case it is still showing.
            swipeRefresh.setRefreshing(false);
            refreash();
        });
        putForwardAdapter.setOnLoadMoreListener(this::load, recyclerView);

        putForwardAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes every data item in the adapter is a PutForwardBean.ListBean.
            PutForwardBean.ListBean listBean = (PutForwardBean.ListBean) adapter.getItem(position);
            ZiJinDetailActivity.show(mContext, listBean);
        });
    }

    private void refreash() {
        curPage = 1;
        mPresenter.getFetchList(curPage + "", "10");
    }

    private void load() {
        // For example, after page 1 has arrived curState is 1, so this requests page 2.
        curPage = curState + 1;
        mPresenter.getFetchList(curPage + "", "10");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // Only the exact message "finish" closes the screen, and every other event is ignored.
        // getMessage must not return null here.
        if (messageEvent.getMessage().equals("finish"))
            finish();
    }

    @Override
    public void initData() {
        super.initData();
        refreash();

    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        switch (type) {
            case C.NET_PUT_FORWARD_LIST:
                // Recorded first, so the next load continues from the page that just arrived.
                curState = curPage;
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                PutForwardBean putForwardBean = (PutForwardBean) o.getData();
                // The header is removed and added again on every response, so it shows the latest
                // name and balance and never stacks.
                putForwardAdapter.removeAllHeaderView();
                addHead(putForwardBean);
                // Page 1 replaces the list without touching the load-more state. Later pages
                // append, and fewer than 10 items ends paging: for example, a page 3 with 4 items
                // calls loadMoreEnd.
                if (curPage == 1) {
                    putForwardAdapter.replaceData(putForwardBean.getList());
                } else {
                    putForwardAdapter.addData(putForwardBean.getList());
                    if (putForwardBean.getList().size() < 10)
                        putForwardAdapter.loadMoreEnd();
                    else
                        putForwardAdapter.loadMoreComplete();

                }
                if (putForwardAdapter.getItemCount() > 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                break;
        }

    }

    private void addHead(PutForwardBean putForwardBean) {
        // Inflated with a null parent because the adapter attaches it as a header.
        View headView = getLayoutInflater().inflate(com.fennoto.fly.hengli.R.layout.item_put_forward_head, null, false);
        ImageView userIv = headView.findViewById(com.fennoto.fly.hengli.R.id.iv_user_head);
        TextView tvUserNmae = headView.findViewById(com.fennoto.fly.hengli.R.id.tv_user_name);
        TextView tvHaveMoney = headView.findViewById(com.fennoto.fly.hengli.R.id.tv_have_money);
        LinearLayout llPutForward = headView.findViewById(com.fennoto.fly.hengli.R.id.ll_user_put_forward);
        GlideUtil.displayImage(mContext, putForwardBean.getHeadUrl(), userIv);
        tvUserNmae.setText(putForwardBean.getName());
        tvHaveMoney.setText(putForwardBean.getMoney());
        putForwardAdapter.addHeaderView(headView);

        llPutForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PutForwardActivity.show(PutForwardHisActivity.this);
            }
        });
    }

    public static void show(@NonNls Context mContext) {
        Intent intent = new Intent(mContext, PutForwardHisActivity.class);
        mContext.startActivity(intent);
    }
}
