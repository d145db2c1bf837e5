/*
 * Lets the user pay the deposit ("FIRST") or final payment of one order by Alipay or WeChat, or
 * switch to offline payment. The order id and payment stage arrive as intent extras. Once the
 * layout is ready, the presenter loads the order details, and their result fills the amount text.
 * Pressing submit asks the presenter for encrypted signing data for the chosen channel. When that
 * result arrives through getSuccess, it is decrypted and handed to the matching payment SDK. The
 * isAlipay flag is set on click and read when the reply arrives, so it ties the two steps
 * together.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderDetailsBean
import com.fennoto.fly.hengli.bean.SignInfoBean
import com.fennoto.fly.hengli.bean.WeiXinPayBean
import com.fennoto.fly.hengli.bean.pay.PayResult
import com.fennoto.fly.hengli.feature.mine.order.UnderLinePayActivity
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.alipay.sdk.app.PayTask
import com.peldevo.aes.AES256Util
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.utils.Factory
import com.peldevo.baselib.utils.GsonUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.Timer
import java.util.TimerTask

import net.qiujuer.genius.kit.handler.Run
import net.qiujuer.genius.kit.handler.runable.Action

import org.greenrobot.eventbus.EventBus

class PayMethodActivity : BaseActivity<OrderPresenter>(), OrderContract.View {

    /**
     * Set on each submit click; it decides how the next tag-11017 reply is parsed, so a second
     * click before the reply arrives changes which SDK gets it.
     */
    private var isAlipay = false
    private var mOrderId: String? = null
    /**
     * Null until the tag-11015 reply arrives. A submit before then sends a null orderCode.
     */
    private var orderDetailsBean: OrderDetailsBean? = null
    /**
     * initArgs replaces this default with the extra, which may be null. Every check compares
     * against FIRST, so null or any other value is treated as the final payment.
     */
    private var payType: String? = FIRST

    companion object {

        @kotlin.jvm.JvmField
        var KEY_ORDER_ID = "KEY_ORDER_ID"
        @kotlin.jvm.JvmField
        var KEY_PAY_TYPE = "KEY_PAY_TYPE"

        @kotlin.jvm.JvmField
        var FIRST = "FIRST"
        @kotlin.jvm.JvmField
        var FINAL = "FINAL"

        @kotlin.jvm.JvmStatic
        fun show(context: Context, orderId: String, type: String) {
            val intent = Intent(context, PayMethodActivity::class.java)
            intent.putExtra(KEY_ORDER_ID, orderId)
            intent.putExtra(KEY_PAY_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_method
    }

    override fun initArgs(bundle: Bundle?) {
        mOrderId = bundle?.getString(KEY_ORDER_ID)
        // Read once; setData, the submit handler and the offline link all branch on this value.
        payType = bundle?.getString(KEY_PAY_TYPE)
    }

    override fun initView() {
        mPresenter = OrderPresenter(this)

        setup("支付订单", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
    }

    override fun initData() {

        // Its reply comes back through getSuccess with tag 11015.
        mPresenter.getOrderDetails(SPUser.getToken(), SPUser.getUserId(), mOrderId)

    }

    override fun initEvent() {

        click(findViewById<Button>(R.id.btn_submit)).subscribe {
            // With no radio button checked, the click does nothing.
            when (findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId) {
                R.id.rb_alipay -> {
                    isAlipay = true
                    if (payType == FIRST) {
                        mPresenter.getSignInfo("alipay", orderDetailsBean?.orderCode, "first")
                    } else {
                        mPresenter.getSignInfo("alipay", orderDetailsBean?.orderCode, "final")
                    }
                }
                R.id.rb_wechat -> {
                    isAlipay = false
                    if (payType == FIRST) {
                        mPresenter.getSignInfo("wechat", orderDetailsBean?.orderCode, "first")
                    } else {
                        mPresenter.getSignInfo("wechat", orderDetailsBean?.orderCode, "final")
                    }
                }
                else -> {
                }
            }
        }
        click(findViewById<TextView>(R.id.tv_underline)).subscribe {
            // payType is asserted non-null here, although initArgs can leave it null.
            UnderLinePayActivity.show(mContext, orderDetailsBean, payType!!)
        }

    }

    override fun getSuccess(type: Int, t: ResultBean<*>?) {
        when (type) {
            11015 -> {
                // The cast expects the data to be an OrderDetailsBean; anything else throws here.
                orderDetailsBean = t?.data as OrderDetailsBean
                setData(orderDetailsBean)
            }
            11017 -> {
                //向服务端请求支付订单的请求信息
                val content = AES256Util.decrypt(t?.data.toString(), "YOUR_AES_KEY")
                // The same decrypted content is parsed as SignInfoBean for Alipay or WeiXinPayBean
                // for WeChat, chosen by the flag from the last click.
                if (isAlipay) {
                    //支付宝支付
                    val signInfoBean = GsonUtil.parseJson(content, SignInfoBean::class.java)
                    val signInfo = signInfoBean.orderString
                    // payV2 blocks while the Alipay UI is shown, so it runs off the UI thread. Its
                    // result map is then handled back on the UI thread.
                    Factory.runOnAsync {
                        val alipay = PayTask(this@PayMethodActivity)
                        val result = alipay.payV2(signInfo, true)
                        Run.onUiAsync(Action {
                            val payResult = PayResult(result)
                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            val resultStatus = payResult.resultStatus
                            // Only status "9000" counts as success; every other status shows the
                            // failure toast. The screen closes in both cases.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtil.show("付款成功")
                                // The refresh event is posted 2000 ms later from the Timer's own
                                // thread, after finish() has already run, so subscribers receive
                                // it off the UI thread; the Timer then ends its thread.
                                val timer = Timer()
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        EventBus.getDefault().post(MessageEvent("REFRESH_ORDER"))
                                        timer.cancel()
                                    }
                                }, 2000)
                                finish()
                            } else {
                                ToastUtil.show("付款失败")
                                finish()
                            }
                        })
                    }
                } else {
                    //微信支付
                    val weixinPaybean = GsonUtil.parseJson(content, WeiXinPayBean::class.java)
                    // The API object is created and registered on the calling thread; only the
                    // request is built and sent in the background. The outcome is not handled in
                    // this class.
                    val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID")
                    Factory.runOnAsync {
                        val request: PayReq = PayReq()
                        request.appId = weixinPaybean.appid
                        request.partnerId = weixinPaybean.partnerid
                        request.prepayId = weixinPaybean.prepayid
                        request.packageValue = weixinPaybean.packages
                        request.nonceStr = weixinPaybean.noncestr
                        request.timeStamp = weixinPaybean.timestamp
                        request.sign = weixinPaybean.sign
                        iwxapi.sendReq(request)
                    }
                }
            }
        }
    }

    private fun setData(orderDetailsBean: OrderDetailsBean?) {
        findViewById<TextView>(R.id.tv_order_code).text = String.format(App.getStringText(R.string.order_code), orderDetailsBean?.orderCode)

        val orderMoney = orderDetailsBean?.orderMoney
        val firstRate = orderDetailsBean?.firstRate
        val firstMoney = orderDetailsBean?.firstMoney

        val finalRate = orderDetailsBean?.finalRate
        val finalMoney = orderDetailsBean?.finalMoney
        // Both strings get three values: the order total, the rate and the amount for this stage.
        // For example, a FIRST order fills pay_first with orderMoney, firstRate and firstMoney.
        if (payType == FIRST) {
            findViewById<TextView>(R.id.tv_pay_content).text = String.format(App.getStringText(R.string.pay_first), orderMoney, firstRate, firstMoney)
        } else {
            findViewById<TextView>(R.id.tv_pay_content).text = String.format(App.getStringText(R.string.pay_final), orderMoney, finalRate, finalMoney)
        }
    }

}
