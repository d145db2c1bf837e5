/*
 * Lists system messages page by page, with pull-to-refresh reloading page 1 and the adapter's
 * load-more listener fetching the next page through PersonalDataPresenter. Replies arrive in
 * getSuccess, which either replaces or appends rows depending on curPage.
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
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean

import kotlinx.android.synthetic.main.fragment_message.*

/**
 * Des:系统消息
 */
class SystemMessageFragment : BaseFragment<PersonalDataPresenter>(), PersonalDataContract.View {

    private lateinit var list: ArrayList<MessageBean.ListBean>
    private var mAdapter: MessageAdapter? = null
    // curPage is the page last asked for and curState the page last delivered, and only getSuccess
    // moves curState.
    private var curPage = 0
    private var curState = 0

    override fun getLayoutId(): Int = R.layout.fragment_message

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
        swipe_refresh.isRefreshing = false
        // A page still pending would answer after curPage is 1 and be taken for page 1, so it is dropped.
        mPresenter.unsubscribe()
        curPage = 1
        mPresenter.getSystemMessage(curPage.toString() + "", C.PAGE_COUNT.toString() + "")
    }

    private fun load() {
        // Asks for the page after the last one delivered, not after the last one requested. After
        // page 2 arrives curState is 2, so load asks for 3, and if 3 never succeeds the next load
        // asks for 3 again.
        curPage = curState + 1
        mPresenter.getSystemMessage(curPage.toString() + "", C.PAGE_COUNT.toString() + "")
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_SYSTEM_MESSAGE -> {
                curState = curPage
                val messageBean = o?.data as MessageBean
                if (curPage == 1) {
                    mAdapter?.replaceData(messageBean.list)
                } else {
                    mAdapter?.addData(messageBean.list)
                }
                // Load-more stops once the rows shown reach the server total. With a total of 25
                // and pages of 10, 10 and 5 rows, sizes 10 and 20 call loadMoreComplete and 25
                // calls loadMoreEnd; an empty first page with a total of 0 ends it at once.
                if (mAdapter!!.data.size >= messageBean.total) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): SystemMessageFragment {
            return SystemMessageFragment()
        }
    }
}
