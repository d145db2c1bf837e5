/*
 * Lets a seller ship one order by one of four delivery methods. show() puts a method code and the
 * order bean into the intent, and initArgs reads them back. initView shows only the panel for that
 * method. initData asks the presenter for order details, and the first three rectInfos entries
 * fill the name, phone and address views and are cached in fields. On submit, the handler reads
 * the visible panel's fields and calls presenter.deliver with a mode string. getSuccess handles
 * both replies; a successful delivery broadcasts a refresh and closes DeliverGoodsActivity and
 * this screen.
 */
package com.fennoto.fly.hengli.feature.seller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerOrderBean
import com.fennoto.fly.hengli.bean.SellerOrderDetailsBean
import com.fennoto.fly.hengli.feature.seller.mvp.SellerContract
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.utils.AppManager
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class DeliverMethodActivity : BaseActivity<SellerPresenter>(),SellerContract.View {


    /**
     * deliver, wuliu, transport and self are the method codes that both initView and the submit
     * handler match against type; the extra keys are shared by show() and initArgs.
     */
    companion object {
        @JvmField
        val deliver = 0
        var KEY_ORDER_BEAN = "KEY_ORDER_BEAN"
            private set
        var KEY_METHOD = "KEY_METHOD"
            private set
        @JvmField
        var wuliu = 1
        @JvmField
        var transport = 2
        @JvmField
        var self = 3

        @JvmStatic
        fun show(context: Context, type: Int?, bean: SellerOrderBean.ListBean){
            val intent = Intent(context,DeliverMethodActivity::class.java)
            intent.putExtra(KEY_METHOD,type)
            intent.putExtra(KEY_ORDER_BEAN,bean)
            context.startActivity(intent)
        }
    }

    private var bean: SellerOrderBean.ListBean? = null
    /**
     * Defaults to 0, which equals deliver, so a missing method extra behaves as the deliver
     * method.
     */
    private var type = 0
    private var mName = ""
    private var mPhone = ""
    /**
     * Stays empty until the details reply arrives; the deliver, wuliu and transport submissions
     * send whatever it holds at click time.
     */
    private var mAddr = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_deliver_method
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun initArgs(bundle: Bundle?) {
        // The bundle must be non-null, so the screen needs launch extras; getInt returns 0 for a
        // missing key, which selects deliver.
        type = bundle!!.getInt(KEY_METHOD)
        bean = bundle.getSerializable(KEY_ORDER_BEAN) as SellerOrderBean.ListBean?
    }

    override fun initView() {
        super.initView()
        this.mPresenter = SellerPresenter(this)
        setup("发货", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // All four panels are hidden first so that at most one is visible; a type matching no code
        // leaves every panel hidden.
        hide()
        when(type){
            deliver ->{
                findViewById<LinearLayout>(R.id.ll_deliver).visibility = View.VISIBLE
            }
            wuliu ->{
                findViewById<LinearLayout>(R.id.ll_wuliu).visibility = View.VISIBLE
            }
            transport ->{
                findViewById<LinearLayout>(R.id.ll_transport).visibility = View.VISIBLE
            }
            self ->{
                findViewById<LinearLayout>(R.id.ll_self).visibility = View.VISIBLE
            }
        }

    }

    override fun initData() {
        // Requires the order bean from the intent; the reply comes back in getSuccess under
        // C.NET_GET_SELLER_ORDER_DETAILS.
        mPresenter.getSellerOrderDetails(bean!!.orderId.toString())

    }

    override fun initEvent() {
        click(findViewById<Button>(R.id.btn_submit)).subscribe(object : Consumer<Any> {
            override fun accept(o: Any?) {
                // The method maps to a mode string: deliver→"3", wuliu→"2", transport→"1",
                // self→"4". For example, type 2 sends "1" with empty company and number.
                when(type){
                    deliver ->{
                        val companyName = findViewById<EditText>(R.id.et_deliver_name).text.toString()
                        val deliverNumber = findViewById<EditText>(R.id.et_deliver_number).text.toString()

                        // No contact name or phone goes with this mode; company and tracking
                        // number come from the form, and the address is the cached mAddr.
                        mPresenter.deliver(bean!!.orderId.toString(),"3","","",companyName,deliverNumber,mAddr)
                    }
                    wuliu ->{
                        val company = findViewById<EditText>(R.id.et_wuliu_company).text.toString()
                        val number = findViewById<EditText>(R.id.et_wuliu_number).text.toString()
                        val linkman = findViewById<EditText>(R.id.et_wuliu_name).text.toString()
                        val phone = findViewById<EditText>(R.id.et_wuliu_phone).text.toString()

                        mPresenter.deliver(bean!!.orderId.toString(),"2",linkman,phone,company,number,mAddr)
                    }
                    transport ->{
                        val linkman = findViewById<EditText>(R.id.et_transport_name).text.toString()
                        val phone = findViewById<EditText>(R.id.et_transport_phone).text.toString()
                        mPresenter.deliver(bean!!.orderId.toString(),"1",linkman,phone,"","",mAddr)

                    }
                    self ->{
                        val addr = findViewById<EditText>(R.id.et_self_address).text.toString()
                        val linkman = findViewById<EditText>(R.id.et_self_name).text.toString()
                        val phone = findViewById<EditText>(R.id.et_self_phone).text.toString()
                        // Only this mode sends an address typed by the user instead of the cached
                        // mAddr.
                        mPresenter.deliver(bean!!.orderId.toString(),"4",linkman,phone,"","",addr)
                    }
                }
            }
        })
    }

    private fun hide() {
        findViewById<LinearLayout>(R.id.ll_deliver).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_transport).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_wuliu).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_self).visibility = View.GONE
    }


    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        // This type is the request code from the presenter, which shadows the delivery-method
        // field of the same name.
        when(type){
            C.NET_GET_SELLER_ORDER_DETAILS ->{
                val sellerOrderDetailsBean = o?.data as SellerOrderDetailsBean
                val rectInfo = sellerOrderDetailsBean.rectInfos
                // Indices 0, 1 and 2 are read as name, phone and address, so rectInfos needs at
                // least three entries.
                findViewById<TextView>(R.id.tv_name).text = rectInfo[0]
                findViewById<TextView>(R.id.tv_phone).text = rectInfo[1]
                findViewById<TextView>(R.id.tv_addr).text = rectInfo[2]

                mName = rectInfo[0]
                mPhone = rectInfo[1]
                mAddr = rectInfo[2]
            }
            C.NET_DELIVER ->{
                ToastUtil.show("发货成功")
                // The refresh event is posted before both screens close, so listeners get it even
                // after this screen finishes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                AppManager.getAppManager().finishActivity(DeliverGoodsActivity::class.java)
                finish()
            }
            else -> {
            }
        }
    }
}
