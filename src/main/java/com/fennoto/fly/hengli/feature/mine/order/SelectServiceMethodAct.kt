/*
 * Lets the user choose between two after-sales options for one order item and passes that item on
 * to ApplyServiceActivity. show puts the OrderBean.ListBean into the launch intent, and initArgs
 * reads it back as a Serializable. Each of the two clickable text views then opens
 * ApplyServiceActivity with the same bean and a different boolean: true for tv_refund, false for
 * tv_supplement.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderBean
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.peldevo.baselib.base.BaseActivity
import kotlinx.android.synthetic.main.activity_select_service_method.*
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class SelectServiceMethodAct : BaseActivity<OrderPresenter>(), OrderContract.View {

    companion object {
        @JvmField
        var KEY_ORDER_BEAN = "KEY_ORDER_BEAN"

        @JvmStatic
        fun show(context: Context, orderBean: OrderBean.ListBean?) {
            context.startActivity(Intent(context, SelectServiceMethodAct::class.java).apply {
                putExtra(KEY_ORDER_BEAN,orderBean)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_service_method
    }

    private var orderBean:OrderBean.ListBean? = null

    override fun initArgs(bundle: Bundle?) {
        // If the bundle or the extra is missing, orderBean stays null and is passed on as null by
        // both click handlers.
        orderBean = bundle?.getSerializable(ApplyServiceActivity.KEY_ORDER_BEAN) as OrderBean.ListBean?
    }

    override fun initView() {
        setup("选择售后方式", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
    }

    override fun initEvent() {
        click(tv_refund).subscribe {
            ApplyServiceActivity.show(mContext,orderBean,true)
        }
        click(tv_supplement).subscribe {
            ApplyServiceActivity.show(mContext,orderBean,false)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
