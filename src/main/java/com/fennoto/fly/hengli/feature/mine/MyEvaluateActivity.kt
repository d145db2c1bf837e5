/*
 * Shows the user's own evaluations as a paged list with pull-to-refresh and load-more. initView
 * creates the presenter and binds the adapter to an empty list, and initData then requests the
 * first page. A swipe refresh requests page 1 again, while load-more requests the page after the
 * last one that loaded. Both requests are sent through the presenter with page size C.PAGE_COUNT.
 * getSuccess replaces the data for page 1 or appends it for later pages, then tells the adapter
 * whether more pages remain.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.MyEvaluationBean
import com.fennoto.fly.hengli.feature.mine.adapter.MyEvaluateAdp
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean

import kotlinx.android.synthetic.main.activity_my_evaluate.*

class MyEvaluateActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {

    override fun toggleOverridePendingTransition(): Boolean = false
    private var list: ArrayList<MyEvaluationBean.ListBeanX>? = null
    private var mAdapter: MyEvaluateAdp? = null
    // curPage is the page most recently requested, and curState is the page that last arrived in
    // getSuccess; these two differ while a request is pending.
    private var curPage: Int = 0    //当前页

    //最近一次加载成功的页码
    private var curState: Int = 0


    override fun getLayoutId(): Int = R.layout.activity_my_evaluate

    override fun initView() {
        mPresenter = PersonalDataPresenter(this)
        setup("我的评价", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        list = ArrayList()
        recycler.layoutManager = LinearLayoutManager(mContext)
        mAdapter = MyEvaluateAdp(list, this@MyEvaluateActivity)
        recycler.adapter = mAdapter

    }

    override fun initData() {
        refreash()

    }

    override fun initEvent() {
        swipe_refresh.setOnRefreshListener { refreash() }
        mAdapter?.setOnLoadMoreListener({ load() }, recycler)
    }


    /**
     * 刷新
     */
    private fun refreash() {
        // Setting page 1 makes getSuccess replace the adapter data instead of appending to it.
        curPage = 1
        mPresenter.getMyEvaluateList("" + curPage.toString(), "" + C.PAGE_COUNT)
    }

    /**
     * 加载更多
     */
    private fun load() {
        // Paging is derived from the last loaded page, not the last requested one: with curState 2
        // this asks for 3, and if that never succeeds, curState stays 2 and the next load asks for
        // 3 again.
        curPage = curState + 1
        mPresenter.getMyEvaluateList("" + curPage.toString(), "" + C.PAGE_COUNT)
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_MY_EVALUATE_LIST -> {
                // curState advances only here, on success.
                curState = curPage
                swipe_refresh.isRefreshing = false
                val evaluationBean = o?.data as MyEvaluationBean
                if (curPage == 1) {
                    mAdapter?.replaceData(evaluationBean.list);
                } else {
                    mAdapter?.addData(evaluationBean.list)
                }
                // With total 25, an adapter holding 25 rows calls loadMoreEnd and no further
                // load() fires; holding 20 calls loadMoreComplete so the next scroll to the bottom
                // loads another page.
                if (mAdapter!!.data.size >= evaluationBean.total) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, MyEvaluateActivity::class.java)
            context.startActivity(intent)
        }
    }
}
