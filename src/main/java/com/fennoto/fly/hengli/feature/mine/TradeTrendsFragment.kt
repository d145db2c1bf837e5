/*
 * Pages a message list like the system-message fragment, but the source is chosen by
 * BaseLibApp.isSellerUser on every refresh and load. Sellers are served by getMessageSeller and
 * everyone else by getTraedTrends. getSuccess treats both reply types the same way: it replaces
 * rows on page 1, appends them otherwise, ends load-more at the server total, and switches
 * multiStateView between its empty and content states.
 */
package com.fennoto.fly.hengli.feature.mine

import android.support.v7.widget.LinearLayoutManager

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.MessageBean
import com.fennoto.fly.hengli.feature.mine.adapter.MessageAdapter
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.peldevo.baselib.base.BaseFragment
import com.peldevo.baselib.base.BaseLibApp
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.fragment_message.*

class TradeTrendsFragment : BaseFragment<PersonalDataPresenter>(), PersonalDataContract.View {

    private lateinit var list: ArrayList<MessageBean.ListBean>
    private var mAdapter: MessageAdapter? = null
    private var curPage = 0
    // curPage is the page last requested and curState the page last delivered, and curState moves
    // only in getSuccess.
    private var curState = 0

    override fun getLayoutId() = R.layout.fragment_message

    override fun initView() {
        mPresenter = PersonalDataPresenter(this)
        recycler.layoutManager = LinearLayoutManager(mContext)
        list = ArrayList()
        mAdapter = MessageAdapter(list)
        recycler.adapter = mAdapter
    }

    override fun initNetData() {
        refreash()
    }

    override fun initEvent() {
        swipe_refresh.setOnRefreshListener {
            refreash()
        }
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            load()
        }, recycler)
    }

    private fun refreash() {
        // The spinner is hidden at once rather than when the reply arrives.
        swipe_refresh.isRefreshing = false
        // A page still pending would answer after curPage is 1 and be taken for page 1, so it is dropped.
        mPresenter.unsubscribe()
        curPage = 1
        // The role is read again on each call, so a refresh after the role changes fetches from
        // the other source.
        if (BaseLibApp.isSellerUser) {
            mPresenter.getMessageSeller(curPage.toString() + "", C.PAGE_COUNT.toString() + "")
        } else {
            mPresenter.getTraedTrends(curPage.toString() + "", C.PAGE_COUNT.toString() + "")
        }

    }

    private fun load() {
        // Continues from the last delivered page. If page 2 is delivered and page 3 never
        // succeeds, curState stays 2 and the next load asks for 3 again.
        curPage = curState + 1
        if (BaseLibApp.isSellerUser) {
            mPresenter.getMessageSeller(curPage.toString() + "", C.PAGE_COUNT.toString() + "")
        } else {
            mPresenter.getTraedTrends(curPage.toString() + "", C.PAGE_COUNT.toString() + "")
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_TRADE_TRENDS -> {
                curState = curPage
                val messageBean = o?.data as MessageBean
                if (curPage == 1) {
                    mAdapter?.replaceData(messageBean.list)
                } else {
                    mAdapter?.addData(messageBean.list)
                }
                // For example, a total of 12 with pages of 10 and 2 rows gives sizes 10 and then
                // 12, so the second reply calls loadMoreEnd.
                if (mAdapter!!.data.size >= messageBean.total) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
                // An empty first page shows the empty state, and any rows switch it back to
                // content.
                if (mAdapter!!.itemCount <= 0) multiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                else multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            // The seller reply repeats the handling above step for step, so a change to one branch
            // needs the same change in the other.
            C.NET_GET_MESSAGE_SELLER -> {
                curState = curPage
                val messageBean = o?.data as MessageBean
                if (curPage == 1) {
                    mAdapter?.replaceData(messageBean.list)
                } else {
                    mAdapter?.addData(messageBean.list)
                }
                if (mAdapter!!.data.size >= messageBean.total) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
                if (mAdapter!!.itemCount <= 0) multiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                else multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): TradeTrendsFragment {
            return TradeTrendsFragment()
        }
    }
}
