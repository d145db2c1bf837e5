/*
 * Lets the user pick one coupon from a CouponBean passed in by the caller, or choose none. show()
 * starts the screen for a result with the bean under KEY_COUPAN_BEAN. initArgs reads the bean back
 * and initView gives its list to a CouponAdapter. initEvent then hooks the adapter's item clicks,
 * so the adapter must already exist or the ?. call attaches nothing. A tapped coupon is returned
 * as the activity result, while the no-coupon button reports through EventBus instead.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.CouponBean
import com.fennoto.fly.hengli.bean.CouponBean.ListBean
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.mine.adapter.CouponAdapter
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.bean.MessageEvent

import java.util.ArrayList

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_select_coupon.*

import org.greenrobot.eventbus.EventBus

class SelectCouponActivity : BaseActivity<LoginPresenter>() {
    companion object {
        @JvmField
        var KEY_COUPAN_BEAN = "KEY_COUPAN_BEAN"
        @JvmField
        var KEY_COUPAN_BEAN_SUB = "KEY_COUPAN_BEAN_SUB"

        @JvmField
        var COUPON_REQUEST_CODE = 10086
        @JvmField
        var COUPON_RESULT_CODE = 10087

        /**
         * The caller must be a BaseActivity because the chosen coupon comes back through its
         * onActivityResult, started under COUPON_REQUEST_CODE.
         */
        @JvmStatic
        fun show(context: BaseActivity<*>, couponBean: CouponBean) {
            context.startActivityForResult(Intent(context, SelectCouponActivity::class.java).apply {
                putExtra(KEY_COUPAN_BEAN, couponBean)
            }, COUPON_REQUEST_CODE)
        }
    }

    private var couponBean: CouponBean? = null
    private var listBeans: ArrayList<ListBean>? = null
    private var couponAdapter: CouponAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_coupon
    }

    override fun initArgs(bundle: Bundle?) {
        couponBean = bundle!!.getSerializable(KEY_COUPAN_BEAN) as CouponBean
    }

    override fun initView() {
        setup("选择优惠券", R.mipmap.ic_black_back, {
            onBackPressed()
        })

        // If couponBean is null, listBeans stays null and that null is passed on to the adapter.
        listBeans = couponBean?.list as ArrayList<ListBean>?
        recycler.layoutManager = LinearLayoutManager(mContext)
        couponAdapter = CouponAdapter(listBeans, false)
        recycler.adapter = couponAdapter
    }

    override fun initEvent() {
        couponAdapter?.setOnItemClickListener({ adapter, view, position ->
            val intent = Intent()
            val sub = adapter.getItem(position) as ListBean
            intent.putExtra(KEY_COUPAN_BEAN_SUB, sub)
            // The receiving screen checks for this custom COUPON_RESULT_CODE, not RESULT_OK,
            // before it reads the coupon under KEY_COUPAN_BEAN_SUB.
            setResult(COUPON_RESULT_CODE, intent)

            finish()
        })
        click(tv_use_null).subscribe {
            // No result is set here, so the caller gets the default cancelled result; the choice
            // of no coupon travels only as the C.COUPON_USE_NULL event.
            EventBus.getDefault().post(MessageEvent(C.COUPON_USE_NULL))
            finish()
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false;
    }

}
