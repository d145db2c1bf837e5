/*
 * Lists the user's saved addresses, lets them delete one, mark one as default or add a new one,
 * and, when opened through show with isforResult true, returns the tapped address to the calling
 * activity. initView creates the presenter and the adapter, so it must run before initData and
 * initEvent, which use them. Every change reloads the full list through
 * mPresenter.getAddressList(). This happens after a delete or set-default succeeds, on
 * pull-to-refresh, and when a MessageEvent carrying REFREASH_ADDRESS arrives on the main thread.
 * getSuccess then dispatches on the type code, and a list result replaces the adapter data
 * wholesale.
 */
package com.fennoto.fly.hengli.feature.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.AddressBean
import com.fennoto.fly.hengli.feature.mine.adapter.AddrManagerAdp
import com.fennoto.fly.hengli.feature.mine.mvp.AddrContract
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddrManagerActivity : BaseActivity<AddrPresenter>(), AddrContract.View {

    /**
     * Read from the "isForResult" extra in initArgs. While it stays false, item taps do nothing.
     */
    private var isforResult: Boolean = false


    private var mAddrAdp: AddrManagerAdp? = null

    /**
     * Starts empty and is handed to the adapter at construction. Later loads go through
     * replaceData rather than this reference.
     */
    private var list: ArrayList<AddressBean.ListBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_addr_manager
    }

    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

    override fun initArgs(bundle: Bundle?) {
        if (bundle != null) {
            // The key must match the one show() writes. A missing key yields false.
            isforResult = bundle.getBoolean("isForResult")
        }
    }

    override fun initView() {
        // Registration lets doEvent receive MessageEvent posts. Without it, REFREASH_ADDRESS
        // broadcasts would not reload this list.
        EventBus.getDefault().register(this)
        mPresenter = AddrPresenter(this)
        setup("收货地址", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        list = ArrayList()
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(mContext)
        mAddrAdp = AddrManagerAdp(list)
        findViewById<RecyclerView>(R.id.rv_content).adapter = mAddrAdp


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(messageEvent: MessageEvent) {
        // Messages other than REFREASH_ADDRESS are ignored.
        if (messageEvent.message == REFREASH_ADDRESS) {
            mPresenter.getAddressList()
        }
    }

    override fun initData() {

        mPresenter.getAddressList()

        click(findViewById<Button>(R.id.btn_add)).subscribe {
            startActivity(Intent(mContext, AddAddrActivity::class.java))
        }


    }

    override fun initEvent() {


        mAddrAdp?.setAddrOperation(object : AddrManagerAdp.AddrOperation {
            override fun delAddr(position: Int, addrId: String?) {
                mPresenter.deleteAddress(addrId)

            }

            override fun setDefault(position: Int, addrId: String?) {
                mPresenter.setDefauleAddress(addrId)
            }
        })

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPresenter.getAddressList()
                // The spinner is cleared as soon as the request starts, so it hides without
                // waiting for the reply.
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
            }
        })


        // When opened for a result, return the tapped address to the caller and close the page
        mAddrAdp?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (!isforResult) return
                var intent = Intent()
                // Assumes the adapter is non-null and that every item is an AddressBean.ListBean.
                // Either failing throws here.
                var item = adapter!!.getItem(position) as AddressBean.ListBean
                intent.putExtra(KEY_ADDRESS_BEAN, item)
                // The result uses RESULT_CODE_ADDRESS rather than RESULT_OK, so the caller must
                // check for that code.
                setResult(RESULT_CODE_ADDRESS, intent)
                finish()

            }

        })

    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        if (type == C.NET_GET_ADDRESS_LIST) {

            // Expects data to be an AddressBean. A null o or another data type throws at this
            // cast.
            var addressBean = o?.data as AddressBean

            mAddrAdp?.replaceData(addressBean.list)
        } else if (type == C.NET_DELETE_ADDRESS) {


            ToastUtil.show("删除成功")
            // A delete reloads the whole list instead of removing the row locally, so positions
            // always come from the server's data.
            mPresenter.getAddressList()

        } else if (type == C.NET_SET_DEFAULT_ADDRESS) {
            ToastUtil.show("设置默认地址成功")
            mPresenter.getAddressList()


        }
    }


    companion object {

        @JvmField
        var REFREASH_ADDRESS = "REFREASH_ADDRESS"

        @JvmField
        var RESULT_CODE_ADDRESS = 10086

        @JvmField
        var KEY_ADDRESS_BEAN = "KEY_ADDRESS_BEAN"


        @JvmStatic
        fun show(activity: Activity, isforResult: Boolean) {
            val intent = Intent(activity, AddrManagerActivity::class.java)
            intent.putExtra("isForResult", isforResult)
            // Callers receive the picked address in onActivityResult with request code 10088 and
            // result code RESULT_CODE_ADDRESS, under KEY_ADDRESS_BEAN.
            activity.startActivityForResult(intent, 10088)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
