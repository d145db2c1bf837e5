/*
 * Shows the user's collected sellers as a paged list with pull-to-refresh and load-more, and opens
 * a seller H5 page on tap. It uses ModifyPasswordPresenter for both collectList and deleteCollect,
 * and replies arrive in getSuccess. A toolbar item toggles a manage mode. The first tap rebuilds
 * the adapter with checkboxes. The second tap either deletes the ticked rows on the server or, if
 * nothing is ticked, rebuilds the adapter without checkboxes. Because the adapter object is
 * replaced each time, initEvent is called again after every rebuild to attach the listeners to the
 * new adapter.
 */
package com.fennoto.fly.hengli.feature.mine

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.CollectListBean
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity
import com.fennoto.fly.hengli.feature.mine.adapter.CollectionListAdapter
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordContract
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordPresenter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPUser

import java.util.ArrayList

class MyCollectionActivity : BaseActivity<ModifyPasswordPresenter>(), ModifyPasswordContract.View {

    override fun toggleOverridePendingTransition()  = false

    override fun getLayoutId() = R.layout.activity_collection

    override fun initView() {
        mPresenter = ModifyPasswordPresenter(this)

        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setup("我的收藏", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })

        // selectLists is shared by every adapter built here. The adapter is rebuilt, not toggled,
        // to switch checkbox mode, and each rebuild clears the selection.
        mAdapter = CollectionListAdapter(null, false, selectLists)
        (findViewById(R.id.rv_content) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        (findViewById(R.id.rv_content) as RecyclerView).adapter = mAdapter
        toolbar.inflateMenu(R.menu.menu_collection)
        val item = toolbar.menu.findItem(R.id.action_search)
        // The listener does not check which item was clicked, so any menu item toggles the mode.
        toolbar.setOnMenuItemClickListener {
            isCbVisibility = !isCbVisibility
            if (isCbVisibility) {
                item.title = "删除"
                mAdapter = CollectionListAdapter(mAdapter?.data, true, selectLists)
                (findViewById(R.id.rv_content) as RecyclerView).adapter = mAdapter
                // The refresh, load-more and item-click listeners belong to the old adapter, so
                // they must be set again here.
                initEvent()
            } else {
                item.title = "管理"
                // With rows ticked, the checkbox adapter stays in place until the delete succeeds.
                // The NET_DELETE_COLLECT branch of getSuccess then rebuilds it without checkboxes.
                if (selectLists.isNotEmpty()) {
                    val stringBuffer = StringBuffer()
                    for (selectList in selectLists) {
                        stringBuffer.append(selectList.collectId).append(",")
                    }
                    // Each id is followed by a comma, so ids 3 and 7 first give "3,7,", and
                    // removing the last character leaves "3,7". The isNotEmpty check guarantees
                    // there is a comma to remove.
                    val collectIds = stringBuffer.deleteCharAt(stringBuffer.toString().length - 1).toString()
                    mPresenter.deleteCollect(SPUser.getToken(), "", collectIds)
                } else {
                    mAdapter = CollectionListAdapter(mAdapter?.data, false, selectLists)
                    (findViewById(R.id.rv_content) as RecyclerView).adapter = mAdapter
                    initEvent()
                }
            }
            false
        }
    }

    override fun initData() {
        refreash()
    }
    override fun initEvent() {
        (findViewById(R.id.swipe_refresh) as SwipeRefreshLayout).setOnRefreshListener {
            // The spinner is cleared right away here, and the NET_COLLECT_LIST reply clears it
            // again.
            refreash()
            (findViewById(R.id.swipe_refresh) as SwipeRefreshLayout).isRefreshing = false
        }
        mAdapter?.setOnLoadMoreListener({ load() }, findViewById(R.id.rv_content) as RecyclerView)
        mAdapter?.setOnItemClickListener { adapter, view, position ->

            val listBean = adapter.getItem(position) as CollectListBean.ListBean?
            listBean?.let {
                // The seller id and the current token go into the query string of the page that is
                // opened.
                val url = "https://shop.example/h5/seller_info.html?id="+it.sid+"&token="+ SPUser.getToken()
                SellerDetailsH5Activity.show(mContext,url,"")
            }

        }
    }

    private fun refreash() {
        // Setting page 1 makes getSuccess replace the list instead of appending to it.
        curPage = 1;
        // The rows come back as new objects, so ticks on the old ones are dropped.
        selectLists.clear()
        mPresenter.collectList("" + curPage, "" + C.PAGE_COUNT)
    }

    private fun load() {
        // The next page is counted from curState, the last page that loaded. If page 3 fails,
        // curState stays 2, so the next load asks for page 3 again.
        curPage = curState + 1;
        mPresenter.collectList("" + curPage, "" + C.PAGE_COUNT)
    }

    private var selectLists: MutableList<CollectListBean.ListBean> = ArrayList()
    private var mAdapter: CollectionListAdapter? = null

    private var isCbVisibility = false
    /**
     * Set only in the NET_COLLECT_LIST branch, so it tracks the last page that came back.
     */
    private var curState = 0
    private var curPage = 0;

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_DELETE_COLLECT -> {
                val data = mAdapter?.data
                // removeAll matches rows by equals against the ticked objects, so only the rows
                // that are still in the adapter's list are dropped.
                data?.removeAll(selectLists)
                mAdapter = CollectionListAdapter(data, false, selectLists)
                (findViewById(R.id.rv_content) as RecyclerView).adapter = mAdapter
                initEvent()
            }

            C.NET_COLLECT_LIST -> {
                (findViewById(R.id.swipe_refresh) as SwipeRefreshLayout?)?.let {
                    it.isRefreshing = false
                }
                // A reply for page n records n, and load() then asks for n + 1.
                curState = curPage

                // If the reply has no data, the list and its load-more state stay as they were.
                val collectListBean = o?.data as CollectListBean?
                collectListBean?.let {
                    // Page 1 replaces the whole list, and any later page is added to the end.
                    if (curPage == 1) {
                        mAdapter?.replaceData(it.list)
                    } else {
                        mAdapter?.addData(it.list)
                    }
                    // A full page means more may follow. If PAGE_COUNT were 10, a page of 10 keeps
                    // load-more on, while 7 rows or a null list ends it.
                    if (it.list != null && it.list.size>=C.PAGE_COUNT) {
                        mAdapter?.loadMoreComplete()
                    } else {
                        mAdapter?.loadMoreEnd()
                    }
                }

            }
        }
    }

}
