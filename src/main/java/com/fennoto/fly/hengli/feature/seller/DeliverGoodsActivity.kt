/*
 * Lets the seller pick one of four delivery methods for an order. Each tapped row opens
 * DeliverMethodActivity with that method's constant and the same order bean. The bean is read once
 * in initArgs, and both initArgs and every click use !!, so a missing bundle or bean throws a
 * NullPointerException.
 */
package com.fennoto.fly.hengli.feature.seller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerOrderBean.ListBean
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter
import com.peldevo.baselib.base.BaseActivity

/**
 * 发货
 */
class DeliverGoodsActivity : BaseActivity<SellerPresenter>() {

    companion object {
        /**
         * Private key that initArgs uses to read the order bean.
         */
        private var KEY_ORDER_BEAN = "KEY_ORDER_BEAN"
        @JvmStatic
        fun show(context: Context, bean: ListBean) {
            val intent = Intent(context, DeliverGoodsActivity::class.java)
            // Stores the bean under DeliverMethodActivity's key constant.
            intent.putExtra(DeliverMethodActivity.KEY_ORDER_BEAN, bean)
            context.startActivity(intent)
        }
    }

    private var bean: ListBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_deliver_goods
    }

    override fun initArgs(savedInstanceState: Bundle?) {
        // savedInstanceState must be non-null here, or !! throws before the screen is set up.
        bean = savedInstanceState!!.getSerializable(KEY_ORDER_BEAN) as ListBean?
    }

    override fun initView() {
        super.initView()
        setup("发货", R.mipmap.ic_black_back) { onBackPressed() }
    }

    override fun initData() {
        // The four handlers differ only in the method constant passed on.
        click(findViewById<TextView>(R.id.tv_deliver)).subscribe {
            DeliverMethodActivity.show(mContext, DeliverMethodActivity.deliver, bean!!)
        }
        click(findViewById<TextView>(R.id.tv_wuliu)).subscribe {
            DeliverMethodActivity.show(mContext, DeliverMethodActivity.wuliu, bean!!)
        }
        click(findViewById<TextView>(R.id.tv_transport)).subscribe {
            DeliverMethodActivity.show(mContext, DeliverMethodActivity.transport, bean!!)
        }
        click(findViewById<TextView>(R.id.tv_self)).subscribe {
            DeliverMethodActivity.show(mContext, DeliverMethodActivity.self, bean!!)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
