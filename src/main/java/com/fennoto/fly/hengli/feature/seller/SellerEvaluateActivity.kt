/*
 * Shows the seller's evaluations as a list that grows ten items per page, with pull-to-refresh and
 * load-more. initView builds the presenter and adapter, and initData asks for page 1. The swipe
 * listener asks for page 1 again, and the adapter's load-more callback asks for the next page.
 * Each answer comes back through getSuccess. It replaces or appends the adapter data depending on
 * curPage, then tells the adapter whether more pages remain. curPage is the page last requested,
 * and curState is the last page whose response was applied.
 */
package com.fennoto.fly.hengli.feature.seller

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerEvluateModel
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.feature.seller.adapter.SellerEvaluateAdp
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean

import kotlinx.android.synthetic.main.activity_seller_evaluate.*

import kotlin.jvm.JvmStatic

class SellerEvaluateActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {


    private var list = java.util.ArrayList<SellerEvluateModel.ListBeanX>()
    private var mAdapter: SellerEvaluateAdp? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_seller_evaluate
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, SellerEvaluateActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        mPresenter = PersonalDataPresenter(this)
        setup("我的评价", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })

        // A fresh empty list is created before the adapter is built, so the adapter is handed this
        // instance.
        list = java.util.ArrayList()

        recycler.layoutManager = LinearLayoutManager(mContext)

        mAdapter = SellerEvaluateAdp(list,this)
        recycler.adapter = mAdapter
    }

    override fun initData() {
        refreash()
    }

    override fun initEvent() {
        swipe_refresh.setOnRefreshListener {
            refreash()
        }

        mAdapter?.setOnLoadMoreListener({
            load()
        }, recycler)
    }
    /**当前页*/
    private var curPage = 0
    /**目前的页码*/
    private var curState = 0

    private fun refreash() {
        // Resetting to page 1 makes getSuccess replace the adapter data instead of appending to
        // it.
        curPage = 1
        mPresenter.getSellerEvaluateList("" + curPage.toString(), "10")
    }

    /**加载更多*/
    private fun load() {
        // The next page is counted from the last applied page, not from curPage. For example, if
        // page 2 was applied (curState 2) and the request for page 3 fails, the next load asks for
        // page 3 again.
        curPage = curState + 1
        mPresenter.getSellerEvaluateList("" + curPage.toString(), "10")
    }


    override fun getSuccess(type: Int, t: ResultBean<*>?) {
        when (type) {
            C.NET_GET_SELLER_EVLUATE_LIST -> {
                // Marks the requested page as applied, which load() relies on to pick the
                // following page.
                curState = curPage
                swipe_refresh.isRefreshing = false
                val evaluationBean = t?.data as SellerEvluateModel
                if (curPage == 1) {
                    mAdapter?.replaceData(evaluationBean.list)
                } else {
                    mAdapter?.addData(evaluationBean.list)
                }
                // Compares the rows held with the server's total. With total 23, after page 2 the
                // adapter holds 20, so load-more stays open; after page 3 it holds 23, so
                // loadMoreEnd stops further requests.
                if (mAdapter!!.data.size >= evaluationBean.total) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
