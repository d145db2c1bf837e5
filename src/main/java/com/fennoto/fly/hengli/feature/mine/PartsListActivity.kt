/*
 * Lists the machined parts for the id passed under KEY_EID in a vertical RecyclerView backed by
 * PartsListAdapter. initView builds the empty backing list and the adapter once. initData and
 * every pull-to-refresh ask the shared PartsDetailsPresenter for the list using the same id.
 * getSuccess hands the returned items to the adapter's replaceData.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PartsListBean
import com.fennoto.fly.hengli.feature.mine.adapter.PartsListAdapter
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsContract
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsPresenter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import kotlinx.android.synthetic.main.activity_parts_list.*

/**
 * 加工零件列表Activity
 */
class PartsListActivity() : BaseActivity<PartsDetailsPresenter>(), PartsDetailsContract.View {
    // lateinit: assigned in initView before the adapter is built from it; touching it earlier
    // throws.
    private lateinit var list: ArrayList<PartsListBean.ListBean>
    // Nullable, so getSuccess uses a safe call and does nothing if a result somehow arrives before
    // initView.
    private var adapter: PartsListAdapter?=null
    // Read from the intent in initData and reused by every refresh, so a refresh always reloads
    // the same list.
    var eid:String?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_parts_list
    }

    override fun initView() {
        super.initView()
        setup("加工零件列表", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        mPresenter=PartsDetailsPresenter(this)
        list=ArrayList()
        adapter= PartsListAdapter(list)
        rv_content.layoutManager=LinearLayoutManager(this)
        rv_content.adapter=adapter
    }


    override fun initData() {
        // If the intent has no KEY_EID extra this is null, and null is passed straight to the
        // presenter.
        eid=intent.getStringExtra(KEY_EID)
        mPresenter.getPartsList(eid)
    }

    override fun initEvent() {
        swipe_refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is cleared at once, before the request is sent, so it never waits
                // for the response.
                swipe_refresh.isRefreshing = false
                mPresenter.getPartsList(eid)
            }
        })
    }

    companion object {
        @JvmField
        var KEY_EID = "KEY_EID"
        @JvmStatic
        fun show(context: Context, eid: String) {
            var intent = Intent(context, PartsListActivity::class.java)
            intent.putExtra(KEY_EID, eid)
            context.startActivity(intent)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getSuccess(type: Int, t: ResultBean<*>?) {
       when(type){
           C.NET_GET_PARTS_LIST->{
               // The cast is non-nullable, so a result whose data is null or of another type
               // throws here instead of being skipped.
               val partsListBean:PartsListBean = t?.data as PartsListBean
               adapter?.replaceData(partsListBean.list)
           }
       }
    }
}
