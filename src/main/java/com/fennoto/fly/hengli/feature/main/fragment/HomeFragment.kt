/*
 * Shows the home screen as a RecyclerView of sections built from two MainPresenter requests: the
 * home data and a service phone number. initView sets up the lists, the adapter and the presenter,
 * then fires both requests. Replies come back through getSuccess and are told apart by their type
 * code. The home reply rebuilds the section list and refreshes the adapter. The phone reply is
 * passed to the adapter. Pull-to-refresh re-requests only the home data.
 */
package com.fennoto.fly.hengli.feature.main.fragment

import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.HomeBean
import com.fennoto.fly.hengli.bean.HomeMultipleItemBean
import com.fennoto.fly.hengli.bean.ServiceTelBean
import com.fennoto.fly.hengli.feature.main.MainContract
import com.fennoto.fly.hengli.feature.main.MainPresenter
import com.fennoto.fly.hengli.feature.main.adapter.HomePageAdp
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.BaseFragment
import com.peldevo.baselib.base.ResultBean
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment<MainPresenter>(), MainContract.View {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    // These lists are created once in initView and cleared and refilled on every home reply, so
    // the same instances are used across refreshes.
    private lateinit var bannerList: ArrayList<HomeBean.AdverViewBean.ListBean>
    private lateinit var sellerList: ArrayList<HomeBean.SellerViewBean.ListBeanX>
    private lateinit var mHomePageAdp: HomePageAdp
    private lateinit var mHomeMultipleList: ArrayList<HomeMultipleItemBean>
    private lateinit var mHomeBean: HomeBean
    private var businessView: HomeBean.BusinessViewBean? = null
    private var serviceTel: String? = null

    override fun initView() {
        setup("钢易通")
        // The presenter must be assigned here, before the homeList and getServiceTel calls below
        // use it.
        mPresenter = MainPresenter(this)
        bannerList = ArrayList()
        sellerList = ArrayList()
        mHomeMultipleList = ArrayList()
        rv_content.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts with an empty section list and is filled later in getSuccess.
        mHomePageAdp = HomePageAdp(mHomeMultipleList)
        rv_content.adapter = mHomePageAdp
        mHomePageAdp.notifyDataSetChanged()
        mHomeMultipleList.clear()
        // Both requests answer through getSuccess, one with C.NET_HOMELIST and the other with
        // C.NET_GET_SERVICE_TEL.
        mPresenter.homeList()
        mPresenter.getServiceTel()
    }

    override fun initEvent() {
        swipe_refresh.setOnRefreshListener {
            // The spinner is hidden at once, without waiting for the reload to finish.
            swipe_refresh.isRefreshing = false
            mPresenter.homeList()
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            // home page data: banner, business and seller sections
            C.NET_HOMELIST -> {
                // Clearing first keeps a refresh from appending a second copy of every section.
                mHomeMultipleList.clear()
                Log.e("Cxf", Gson().toJson(o!!.data))
                // o!! throws when the result is null, and the cast throws when data is not a
                // HomeBean.
                mHomeBean = o.data  as HomeBean
                bannerList.clear()
                bannerList.addAll(mHomeBean.adverView.list)
                sellerList.clear()
                sellerList.addAll(mHomeBean.sellerView.list)
                // Sections are added in a fixed order of banner, business, seller, and each one is
                // skipped when it is empty or null. For example, no banners, a non-null business
                // view and three sellers give two items, DYNAMIC then SELLER_LIST.
                if (bannerList.size > 0) {
                    mHomeMultipleList.add(HomeMultipleItemBean(HomeMultipleItemBean.BANNER, bannerList))
                }
                businessView = mHomeBean.businessView
                if (businessView != null) {
                    mHomeMultipleList.add(HomeMultipleItemBean(HomeMultipleItemBean.DYNAMIC, businessView))
                }
                if (sellerList.size>0){
                    mHomeMultipleList.add(HomeMultipleItemBean(HomeMultipleItemBean.SELLER_LIST, sellerList))
                }
                mHomePageAdp.setClearView()
                mHomePageAdp.notifyDataSetChanged()
            }
            // customer service phone number
            C.NET_GET_SERVICE_TEL -> {
                // If o is null, the null is cast to the non-null ServiceTelBean type and the cast
                // throws.
                val serviceTelBean = o?.data as ServiceTelBean
                serviceTel = serviceTelBean.phone
                mHomePageAdp.setServiceTel(serviceTel)

            }
        }
    }

    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        setTranslucentStatus(false)
        // activity!! throws if the fragment is detached. The light status bar flag is set again on
        // every resume.
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
