/*
 * Shows an after-sales review screen for one refund entry passed in the launching intent: it loads
 * that entry's issue description and photos, then lets the reviewer choose a review status and an
 * after-sales method before submitting. initArgs must run before initData, which reads the refund
 * id and the preset method from the entry. Two bottom wheel dialogs write checkStatus and method,
 * which the submit handler checks before calling refundVerifyGoods. Server replies arrive in
 * getSuccess, keyed by request type: info fills the description and image grid, while a verify
 * success posts an order-refresh event and closes the screen.
 */
package com.fennoto.fly.hengli.feature.seller

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.RefundBean
import com.fennoto.fly.hengli.bean.RefundDetailsBean
import com.fennoto.fly.hengli.bean.RefundInfoBean
import com.fennoto.fly.hengli.feature.mine.order.adapter.ImageAdapter
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.listener.ArrayWheelAdapter
import com.peldevo.baselib.listener.OnItemSelectedListener
import com.peldevo.baselib.listener.WheelView
import com.peldevo.baselib.utils.DialogUtil

import kotlinx.android.synthetic.main.activity_service_verify_goods.*

import org.greenrobot.eventbus.EventBus

/**
 * 售后审核页面
 */
class ServiceVerifyGoodsActivity : BaseActivity<OrderPresenter>(), OrderContract.View {
    /**
     * Image grid adapter, created empty and filled only when the refund info reply arrives.
     */
    private var mAdapter: ImageAdapter? = null
    /**
     * Method picker dialog; like statusDialog, it is built on first open and then reused.
     */
    private var dialog: Dialog? = null
    private var statusDialog: Dialog? = null
    private var wheelView: WheelView? = null
    private var methodWheelView: WheelView? = null
    private var view: View? = null
    private var tvCancel: TextView? = null
    private var tvSubmit: TextView? = null
    private var refundBean: RefundBean.ListBean? = null
    private var reasonList : ArrayList<String>? = null
    private var methodList : ArrayList<String>? = null
    // 审核状态: "1" 通过, "2" 拒绝
    private var checkStatus = ""
    // 售后方式: "1" 换货, "2" 退款
    private var method: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_service_verify_goods
    }

    override fun initArgs(bundle: Bundle?) {

        // The entry arrives under KEY_BEAN from show(); with no bundle refundBean stays null, and
        // refundBean?.refundId.toString() then sends the text "null" as the id.
        refundBean = bundle?.getSerializable(KEY_BEAN) as RefundBean.ListBean?
    }

    override fun initView() {
        super.initView()
        // The presenter is created here because initData calls it right away.
        mPresenter = OrderPresenter(this)
        setup("售后审核", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        mAdapter = ImageAdapter(null)
        // Photos are laid out four per row.
        recycler.layoutManager = GridLayoutManager(mContext, 4)
        recycler.adapter = mAdapter
    }

    override fun initData() {
        mPresenter.refundInfo(refundBean?.refundId.toString())
        // This is preset from the order, so submitting works without opening the method picker;
        // no afterType is a refund ("2"), as shown below.
        method = refundBean?.afterType ?: "2"
        // Only afterType "1" shows exchange and hides the refund-money section; any other value
        // shows refund with the money fields visible.
        tv_method.text = if (refundBean?.afterType == "1") "换货" else "退款"
        if (refundBean?.afterType == "1"){
            ll_refund_money.visibility = View.GONE
        } else {
            ll_refund_money.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        click(tv_status).subscribe {
            // The order of entries fixes the status code: index 0 (pass) becomes "1", index 1
            // (reject) becomes "2".
            reasonList = ArrayList()
            reasonList!!.add("审核通过")
            reasonList!!.add("审核拒绝")
            showReasonDialog(reasonList!!)
        }

        click(tv_method).subscribe {
            methodList = ArrayList()
            // Index 0 (exchange) becomes method "1" and index 1 (refund) becomes "2", matching the
            // afterType codes read in initData.
            methodList!!.add("换货")
            methodList!!.add("退款")
            showMethodDialog(methodList!!)
        }

        // Checks run in this order: status, then method. For a refund ("2"), first amount, final
        // amount, refund amount and opinion must each be non-empty. For an exchange, only the
        // opinion is required, and the amounts are sent as typed, possibly empty.
        click(btn_submit).subscribe {
            val firstMoney = et_first.text.toString()
            val finalMoney = et_final.text.toString()
            val backMoney = et_underline.text.toString()
            val opinion = et_option.text.toString()

            if (checkStatus.isEmpty()) {
                ToastUtil.show("请选择审核状态")
            } else if (method!!.isEmpty()){
                ToastUtil.show("请选择售后方式")
            } else if (method == "2"){
                if (firstMoney.isEmpty()){
                    ToastUtil.show("请输入首款金额")
                } else if (finalMoney.isEmpty()){
                    ToastUtil.show("请输入尾款金额")
                } else if (backMoney.isEmpty()) {
                    ToastUtil.show("请输入退款金额")
                } else if (opinion.isEmpty()) {
                    ToastUtil.show("请输入审核意见")
                } else {
                    mPresenter.refundVerifyGoods(refundBean?.refundId.toString(),checkStatus,opinion,firstMoney,finalMoney,method,backMoney)
                }
            } else if (opinion.isEmpty()) {
                ToastUtil.show("请输入审核意见")
            } else {
                mPresenter.refundVerifyGoods(refundBean?.refundId.toString(),checkStatus,opinion,firstMoney,finalMoney,method,backMoney)
            }
        }
    }


    companion object {
        @JvmStatic
        fun show(context: Context, refundBean: RefundBean.ListBean) {
            val intent = Intent(context, ServiceVerifyGoodsActivity::class.java)
            intent.putExtra(KEY_BEAN, refundBean)
            context.startActivity(intent)
        }

        /**
         * Intent key shared by show() and initArgs; both sides must use the same value.
         */
        val KEY_BEAN = "KEY_BEAN"
    }

    @SuppressLint("InflateParams")
    private fun showReasonDialog(options: ArrayList<String>) {
        // The dialog is built only on the first call. Later calls just show it again, with the
        // wheel left where it was and the options list from that first call.
        if (statusDialog == null) {
            view = LayoutInflater.from(this).inflate(R.layout.dia_picker, null)
            statusDialog = DialogUtil.getDialog(this, view, Gravity.BOTTOM, false)
            wheelView = view!!.findViewById(R.id.wv)
            tvCancel = view!!.findViewById(R.id.btnCancel)
            tvCancel!!.setOnClickListener { statusDialog!!.dismiss() }
            tvSubmit = view!!.findViewById(R.id.btnSubmit)
            tvSubmit!!.setOnClickListener {
                // A confirm tap counts only when isStop() is true, which the selection listener
                // below sets. Until then, the tap leaves the dialog open and changes nothing.
                if (wheelView!!.isStop()) {
                    tv_status.text = options[wheelView!!.currentItem]
                    // For example, currentItem 1 (reject) gives checkStatus "2".
                    checkStatus = (wheelView!!.currentItem+1).toString()
                    statusDialog!!.dismiss()
                }
            }
            wheelView!!.adapter = ArrayWheelAdapter(options)
            wheelView!!.setCyclic(false)
            wheelView!!.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(it: Int) {
                    wheelView!!.setIsStop(true)
                }

            })
            // The wheel starts on the first option, which is pass.
            wheelView!!.currentItem = 0
        }
        statusDialog!!.show()
    }

    @SuppressLint("InflateParams")
    private fun showMethodDialog(options: ArrayList<String>){
        if (dialog == null) {
            view = LayoutInflater.from(this).inflate(R.layout.dia_picker, null)
            dialog = DialogUtil.getDialog(this, view, Gravity.BOTTOM, false)
            methodWheelView = view!!.findViewById(R.id.wv)
            tvCancel = view!!.findViewById(R.id.btnCancel)
            tvCancel!!.setOnClickListener { dialog!!.dismiss() }
            tvSubmit = view!!.findViewById(R.id.btnSubmit)
            tvSubmit!!.setOnClickListener {
                if (methodWheelView!!.isStop()) {
                    Log.d("zhangsan",methodWheelView!!.currentItem.toString() )
                    tv_method.text = options[methodWheelView!!.currentItem]
                    // For example, currentItem 0 (exchange) gives method "1", which then skips the
                    // amount checks on submit.
                    method = (methodWheelView!!.currentItem+1).toString()
                    // Visibility is decided from the displayed label, so it stays tied to the text
                    // in methodList rather than to the code.
                    if (tv_method.text == "换货"){
                        ll_refund_money.visibility = View.GONE
                    } else {
                        ll_refund_money.visibility = View.VISIBLE
                    }
                    dialog!!.dismiss()
                }
            }
            methodWheelView!!.adapter = ArrayWheelAdapter(options)
            methodWheelView!!.setCyclic(false)
            methodWheelView!!.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(it: Int) {
                    methodWheelView!!.setIsStop(true)
                }

            })
            methodWheelView!!.currentItem = 0
        }
        dialog!!.show()
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {

            C.NET_REFUND_INFO -> {
                // Assumes the reply data is a RefundInfoBean; its imgs are converted before being
                // handed to the grid adapter.
                val bean = o?.data as RefundInfoBean
                tv_issue_desc.text = bean.issueDesc
                mAdapter?.replaceData(toImageBeans(bean.imgs))
            }

            C.NET_REFUND_VERIFY_GOODS -> {
                ToastUtil.show("审核成功")
                // Posts REFRESH_ORDER before finishing, so order screens listening on EventBus can
                // reload the reviewed entry.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
        }
    }

    /**
     * Copies only each image's url into a new ImageBean, keeping the order; an empty list gives an
     * empty result.
     */
    fun toImageBeans(imageBeans: List<RefundInfoBean.ImgsBean>): List<RefundDetailsBean.ImageBean> {
        var finalBeans = arrayListOf<RefundDetailsBean.ImageBean>()
        for (bean in imageBeans){
            finalBeans.add(RefundDetailsBean.ImageBean(bean.url))
        }
        return finalBeans
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

}
