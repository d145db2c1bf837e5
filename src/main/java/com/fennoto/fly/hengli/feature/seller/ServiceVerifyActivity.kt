/*
 * Lets a seller review a refund request. The RefundBean.ListBean passed in the launch intent
 * supplies the order amount and a refund-amount hint. The user picks approve or reject from a
 * bottom wheel dialog, which writes checkStatus. The submit button validates the inputs and calls
 * OrderPresenter.refundVerify. When getSuccess reports NET_REFUND_VERIFY, the screen posts a
 * REFRESH_ORDER event and finishes.
 */
package com.fennoto.fly.hengli.feature.seller

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.RefundBean
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.listener.ArrayWheelAdapter
import com.peldevo.baselib.listener.WheelView
import com.peldevo.baselib.utils.DialogUtil
import kotlinx.android.synthetic.main.activity_service_verify.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * 售后审核
 */
class ServiceVerifyActivity : BaseActivity<OrderPresenter>(), OrderContract.View {

    override fun getLayoutId(): Int = R.layout.activity_service_verify

    companion object {
        val KEY_BEAN = "KEY_BEAN"

        @JvmStatic
        fun show(context: Context, refundBean: RefundBean.ListBean) {
            // The bean travels as a serializable extra under KEY_BEAN, which initArgs reads back.
            val intent = Intent(context, ServiceVerifyActivity::class.java)
            intent.putExtra(KEY_BEAN, refundBean)
            context.startActivity(intent)
        }
    }

    override fun initArgs(bundle: Bundle?) {
        // A missing extra yields null, so every later access goes through safe calls.
        refundBean = bundle?.getSerializable(KEY_BEAN) as RefundBean.ListBean?
    }

    override fun initView() {
        super.initView()
        mPresenter = OrderPresenter(this)

        setup("售后审核", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
    }

    override fun initData() {

        tv_order_money.text = String.format(App.getStringText(R.string.value_second), refundBean?.orderMoney)
        // The suggested refund is only a hint, so the field's text stays empty until the user
        // types an amount.
        et_amount.hint = refundBean?.refundMoneyStr
    }

    private var reasonList: ArrayList<String>? = null

    override fun initEvent() {
        click(tv_status).subscribe {
            // The dialog is built once, and its adapter and confirm listener keep the list from
            // the first tap.
            reasonList = ArrayList()
            reasonList!!.add("审核通过")
            reasonList!!.add("审核拒绝")

            showReasonDialog(reasonList!!)
        }

        click(btn_submit).subscribe {
            val suggestion = et_suggestion.text.toString()
            val amount = et_amount.text.toString()
            // Checks run in order (status, amount, opinion), and only the first missing value is
            // reported.
            if (checkStatus.isEmpty()) ToastUtil.show("请选择审核状态")
            else if (amount.isEmpty()) ToastUtil.show("请输入退款金额")
            else if (suggestion.isEmpty()) ToastUtil.show("请输入审核意见")
            else {
                mPresenter.refundVerify(refundBean?.refundId.toString(), checkStatus, suggestion, amount)
            }
        }
    }


    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    private var view: View? = null
    private var statusDialog: Dialog? = null
    private var wheelView: WheelView? = null
    private var tvSubmit: TextView? = null
    private var tvCancel: TextView? = null

    @SuppressLint("InflateParams")
    private fun showReasonDialog(options: ArrayList<String>) {
        // The dialog and its views are created lazily on first use, then reused on later taps.
        if (statusDialog == null) {

            view = LayoutInflater.from(this).inflate(R.layout.dia_picker, null)
            statusDialog = DialogUtil.getDialog(this, view, Gravity.BOTTOM, false)

            wheelView = view!!.findViewById(R.id.wv)
            tvCancel = view!!.findViewById(R.id.btnCancel)
            tvCancel!!.setOnClickListener { statusDialog!!.dismiss() }

            tvSubmit = view!!.findViewById(R.id.btnSubmit)
            tvSubmit!!.setOnClickListener {
                // Confirm does nothing until the wheel reports a settled selection, so a value
                // picked mid-scroll is ignored.
                if (wheelView!!.isStop) {
                    tv_status.text = options[wheelView!!.currentItem]
                    // The status code is the 1-based wheel position: index 0 ("审核通过") gives "1"
                    // and index 1 ("审核拒绝") gives "2".
                    checkStatus = (wheelView!!.currentItem + 1).toString()
                    statusDialog!!.dismiss()
                }
            }

            wheelView!!.setAdapter(ArrayWheelAdapter(options))
            // 不循环
            wheelView!!.setCyclic(false)
            wheelView!!.setOnItemSelectedListener {
                // Selecting an item marks the wheel as stopped, which enables the confirm button.
                wheelView!!.setIsStop(true)
            }
            wheelView!!.setCurrentItem(0)
        }

        statusDialog!!.show()
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            // Only the refund-verify result is handled, and other request types fall through
            // silently.
            C.NET_REFUND_VERIFY -> {
                ToastUtil.show("审核成功")
                // Listeners for REFRESH_ORDER can reload their order data before this screen
                // closes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
        }
    }

    /**
     * An empty value means no status has been confirmed yet, and the submit handler blocks on it.
     */
    private var checkStatus = ""
    private var refundBean: RefundBean.ListBean? = null
}
