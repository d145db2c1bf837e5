/*
 * Shows one paged list of information items for the type passed in its arguments, inside a
 * pull-to-refresh RecyclerView. Requests go through MainPresenter.getInfoList, and replies come
 * back to getSuccess. There, page 1 replaces the adapter data and later pages are appended, and
 * getSuccess decides whether load-more stays on. The first request waits until the view exists and
 * the page is visible. After that, pull-to-refresh calls refresh and scrolling to the end calls
 * load. curPage is the page in flight and loadedPage the last page received, so getSuccess must
 * see curPage unchanged from the request it answers.
 */
package com.fennoto.fly.hengli.feature.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.InformationBean;
import com.fennoto.fly.hengli.feature.main.MainContract;
import com.fennoto.fly.hengli.feature.main.MainPresenter;
import com.fennoto.fly.hengli.feature.main.adapter.InformationsAdapter;
import com.fennoto.fly.hengli.view.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.ResultBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class InformationItemFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private ArrayList<InformationBean.ListBean> list;
    private InformationsAdapter adapter;
    String type;
    Unbinder unbinder;
    /**
     * curPage is set by refresh or load just before each request, and getSuccess copies it into
     * loadedPage. A failed request therefore leaves loadedPage where it was.
     */
    private int curPage, loadedPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initView() {
        mPresenter = new MainPresenter(this);
        // Precondition: the arguments must be present and hold "type", as getInstance provides.
        // Without arguments, getArguments() returns null and this line throws.
        type = getArguments().getString("type");

        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InformationsAdapter(list);
        // With isFirstOnly(false), the adapter's item animation plays each time an item scrolls
        // into view, not only the first time.
        adapter.isFirstOnly(false);
        rvContent.setAdapter(adapter);
        Log.e(TAG_LOG, type);


    }

    /**
     * 懒加载
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs here and in onViewCreated, so a page shown before its view exists loads
        // once the view is created.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * 视图已创建且可见时才请求数据
     */
    private void lazyLoad() {
        // Both flags are cleared once a request is sent, so a repeated visibility hint does not
        // send a second request. The next lazy load needs both flags set again; pull-to-refresh
        // and load-more do not look at them.
        if(isViewCreated && isUIVisible){
            Log.e(TAG_LOG, "1111111111");
           refresh();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    protected void initEvent() {

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the page-1 request is out, so a scroll to the
                // end cannot also request a page built from the old loadedPage. getSuccess turns
                // it back on only when page 1 comes back full.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        }, rvContent);
    }

    @Override
    public void getSuccess(int type, ResultBean result) {
        switch (type){
            case C.NET_GET_INFO:
                swipeRefresh.setEnabled(false);
                Log.e(TAG_LOG, new Gson().toJson(result.getData()));
                // loadedPage holds the last page received. load() asks for loadedPage + 1, so page 2
                // arriving means the next request is page 3.
                loadedPage = curPage;
                InformationBean bean = (InformationBean) result.getData();
                // For page 1 with a page size of N, a null list clears the adapter and ends
                // paging. Fewer than N items also ends paging, while N or more items enables
                // load-more.
                if (curPage == 1){
                    if (bean.getList() == null){
                        adapter.setNewData(null);
                        adapter.loadMoreEnd(true);
                    }else {
                        adapter.setNewData(bean.getList());
                        if (bean.getList().size() < C.PAGE_COUNT){
                            adapter.loadMoreEnd(true);
                        }
                        else {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                }else {
                    ToastUtil.show("经来了");
                    // Suppose the page size were 10 and total 25. Page 2 is full, the adapter
                    // reaches 20, and paging continues. Page 3 brings 5 items, so the else branch
                    // appends them and ends paging.
                    if (bean.getList() != null && bean.getList().size() >= C.PAGE_COUNT){
                        adapter.addData(bean.getList());
                        if (adapter.getData().size() >= bean.getTotal()){
                            adapter.loadMoreEnd(true);
                        }
                        else {
                            adapter.loadMoreComplete();
                        }
                    }else {
                        if (bean.getList() != null){
                            adapter.addData(bean.getList());
                        }
                        adapter.loadMoreEnd(true);
                    }
                }
                break;
        }
    }

    public void refresh(){
        curPage = 1;
        // Page and size are sent as strings, and the type is read from the arguments again rather
        // than from the type field.
        mPresenter.getInfoList(getArguments().getString("type"), "" + curPage, "" + C.PAGE_COUNT);
    }
    public void load(){
        ToastUtil.show("....");
        // After page 2 succeeded, loadedPage is 2 and this asks for page 3. If page 3 fails,
        // loadedPage stays 2, and the next load asks for page 3 again.
        curPage = loadedPage + 1;
        mPresenter.getInfoList(getArguments().getString("type"), "" + curPage, "" + C.PAGE_COUNT);
    }
    /**
     * Factory that stores type in the arguments Bundle, which initView, refresh and load all read.
     */
    public static InformationItemFragment getInstance(String type) {
        InformationItemFragment mFragment = new InformationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }
}
