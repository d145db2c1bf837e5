/*
 * Lists sellers and opens a seller's detail page when a row is tapped. initView wires the back
 * button, creates a PricePresenter, builds the RecyclerView on the list field and asks for page
 * "1" with limit "100". The reply comes back through getSuccess, which refills that list and
 * refreshes the adapter. initEvent reads the adapter, so it needs initView to have run first.
 */
package com.fennoto.fly.hengli.feature.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.SellerModel;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.home.adapter.SellerListAdapter;
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract;
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.base.ResultBean;
import com.peldevo.baselib.bean.SPUser;
import com.gcssloop.widget.RCRelativeLayout;

import java.util.ArrayList;

public class SellerListActivity extends BaseActivity<PricePresenter> implements PriceContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rl_search)
    RCRelativeLayout rlSearch;
    @BindView(R.id.tv_search_title)
    EditText tvSearchTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    SellerListAdapter adapter;
    /**
     * The adapter is built on this same list object, and getSuccess refills it in place rather
     * than replacing it.
     */
    ArrayList<SellerModel.ListBean> list;
    SellerModel mSellerModel;
    boolean res = false;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_list;
    }

    @Override
    public void initView() {


        click(ll_back).subscribe((v) -> {
            onBackPressed();
        });

        mPresenter = new PricePresenter(this);

        tvSearchTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        list = new ArrayList<>();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SellerListAdapter(list);
        rvContent.setAdapter(adapter);

        // Only the first page, up to 100 sellers, is asked for; nothing in this class requests
        // further pages.
        mPresenter.getSellerList("1", "100");

    }

    @Override
    public void initEvent() {

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check skips a position the adapter returns no item for, so no page opens.
            SellerModel.ListBean listBean = (SellerModel.ListBean) adapter.getItem(position);
            if (listBean != null) {
                // The detail page address carries the seller's uid and the token stored in SPUser.
                String url = "https://seller.example/h5/seller_info.html?id=" + listBean.getUid() + "&token=" + SPUser.getToken();
                SellerDetailsH5Activity.show(mContext, url, "");
            }
        });

    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        super.getSuccess(type, o);
        // Only the seller-list reply is handled here; other request codes get only the base
        // class's handling.
        switch (type) {
            case C.NET_GET_SELLER_LIST:
                // Clearing before addAll makes each reply replace the rows rather than append to
                // them.
                list.clear();
                mSellerModel = (SellerModel) o.getData();
                list.addAll(mSellerModel.getList());

                adapter.notifyDataSetChanged();

                break;
        }
    }

}
