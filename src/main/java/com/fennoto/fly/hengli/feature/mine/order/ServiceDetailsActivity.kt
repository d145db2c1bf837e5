/*
 * Shows the status and details of one after-sales refund request. show puts a RefundBean.ListBean
 * into the intent and initArgs restores it. initView creates the presenter and a four-column image
 * grid, and initData asks the presenter for the refund details by the bean's refundId, so that
 * request depends on the bean set in initArgs. The presenter answers through getSuccess, which
 * loads the images and text fields and turns the checkStatus code into a status label and message.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.RefundBean
import com.fennoto.fly.hengli.bean.RefundDetailsBean
import com.fennoto.fly.hengli.feature.mine.order.adapter.ImageAdapter
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPUser
import kotlinx.android.synthetic.main.activity_service_details.*
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 售后详情
 */
class ServiceDetailsActivity : BaseActivity<OrderPresenter>(), OrderContract.View {

    companion object {
        @JvmField
        var KEY_REFUND_BEAN = "KEY_REFUND_BEAN"

        @JvmStatic
        fun show(context: Context, refundBean: RefundBean.ListBean?) {
            context.startActivity(Intent(context, ServiceDetailsActivity::class.java).apply {
                putExtra(KEY_REFUND_BEAN, refundBean)
            })
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_service_details
    }

    private var refundBean: RefundBean.ListBean? = null

    override fun initArgs(bundle: Bundle?) {
        refundBean = bundle?.getSerializable(KEY_REFUND_BEAN) as RefundBean.ListBean?
    }

    override fun initView() {
        // initData calls getRefundDetails on mPresenter, which is assigned here.
        mPresenter = OrderPresenter(this)
        setup("售后详情", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        recycler.layoutManager = GridLayoutManager(mContext, 4)
        // The adapter is built on this new list. Later data arrives through replaceData rather
        // than by editing this field.
        imageList = ArrayList()
        mAdapter = ImageAdapter(imageList)
        recycler.adapter = mAdapter
    }

    override fun initData() {
        // The saved user token goes first and the second argument is passed as an empty string.
        // refundId is sent as text.
        mPresenter.getRefundDetails(SPUser.getToken(), "",refundBean!!.refundId.toString())
    }

    private var imageList: MutableList<RefundDetailsBean.ImageBean> = ArrayList()
    private var mAdapter: ImageAdapter? = null

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_REFUND_DETAILS -> {
                val refundBeanDetails = o?.data as RefundDetailsBean
                mAdapter?.replaceData(refundBeanDetails.imgs)
                tv_reason.text = refundBeanDetails.causeStr
                // realMoney is inserted as the format argument of the value_second string
                // resource.
                tv_money.text = String.format(App.getStringText(R.string.value_second), refundBeanDetails.realMoney)
                tv_remark.text = refundBeanDetails.issueDesc
                tv_order_code.text = refundBeanDetails.orderCode
                tv_apply_time.text = refundBeanDetails.createTime
                tv_check_time.text = refundBeanDetails.checkTime
                tv_refund_time.text = refundBeanDetails.refundTime
                // Code 0 means not yet reviewed, 1 approved and waiting for the refund, 2
                // rejected, and 3 refunded. For any other value both labels keep whatever text the
                // layout gave them.
                when (refundBeanDetails.checkStatus) {
                    "0" -> {
                        tv_status.text = "未审核"
                        tv_content.text = "待卖家审核，请您耐心等待"
                    }
                    "1" -> {
                        tv_status.text = "已审核"
                        tv_content.text = "卖家审核通过，等待退款"
                    }
                    "2" -> {
                        tv_status.text = "审核拒绝"
                        tv_content.text = "卖家审核拒绝，若有疑问请您联系平台客服"
                    }
                    "3" -> {
                        tv_status.text = "已退款"
                        tv_content.text = "退款金额已发送,请注意查收"
                    }
                }

            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
