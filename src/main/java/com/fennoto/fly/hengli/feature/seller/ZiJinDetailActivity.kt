/*
 * Shows the details of one funds record that show() passes in as an extra. initArgs reads the bean
 * from the extras, and initData writes its amount, deal type, order code, pay type and receive
 * state into five text views. A presenter is created, but this class issues no request itself.
 * getSuccess only handles the password-change reply.
 */
package com.fennoto.fly.hengli.feature.seller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PutForwardBean
import com.fennoto.fly.hengli.feature.seller.mvp.SellerContract
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ZiJinDetailActivity : BaseActivity<SellerPresenter>(),SellerContract.View{
    override fun getLayoutId(): Int = R.layout.activity_zijin_detail
    override fun toggleOverridePendingTransition(): Boolean = false
    companion object {
        @JvmField
        var KEY_BEAN="KEY_BEAN"
        @JvmStatic
        fun show(context: Context, bean: PutForwardBean.ListBean){
            val intent = Intent(context, ZiJinDetailActivity::class.java)
            intent.putExtra(KEY_BEAN,bean)
            context.startActivity(intent)
        }
    }

    private var bean:PutForwardBean.ListBean?=null

    override fun initArgs(bundle: Bundle?) {
        // Stays null if the extra is missing, and the safe calls in initData then set null text.
        bean = bundle?.getSerializable(KEY_BEAN) as PutForwardBean.ListBean?
        super.initArgs(bundle)
    }

    override fun initView() {
        super.initView()
        mPresenter = SellerPresenter(this)
        setup("详情", R.mipmap.ic_black_back) { onBackPressed() }
    }

    override fun initData() {
        // parseDouble throws if dealMoney is null or not numeric; for example, "12.5" becomes 12.5
        // before dealMoneyStyle formats it.
        findViewById<TextView>(R.id.tv_money).text=bean?.dealMoneyStyle(java.lang.Double.parseDouble(bean?.dealMoney))
        findViewById<TextView>(R.id.tv_trade_type).text=bean?.dealTypeText
        findViewById<TextView>(R.id.tv_order_code).text=bean?.orderCode
        findViewById<TextView>(R.id.tv_pay_type).text=bean?.payTypeText
        findViewById<TextView>(R.id.tv_is_confirm).text=bean?.receiveState
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            // On a password-change reply, shows a toast and closes the screen.
            C.NET_MODIFY_PASSWORD -> {
                ToastUtil.show("密码修改成功")
                finish()
            }
        }
    }
}
