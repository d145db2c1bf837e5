/*
 * Shows one seller's offer and submits the choice of that seller, with an optional coupon.
 * initView registers on EventBus, then either hides the coupon row or asks the presenter for
 * coupons that fit totalCost and sid. getSuccess stores the returned couponBean and shows its
 * count. Tapping the row opens SelectCouponActivity. A picked coupon comes back through
 * onActivityResult into couponListBean, and a COUPON_USE_NULL event clears it. Submit sends the
 * offerId and the coupon id to selectSeller.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.CouponBean
import com.fennoto.fly.hengli.bean.OfferCompanyBean.ListBean
import com.fennoto.fly.hengli.feature.mine.mvp.CouponContract
import com.fennoto.fly.hengli.feature.mine.mvp.CouponPresenter
import com.fennoto.fly.hengli.feature.mine.order.CheckSellerListByEnPrice
import com.fennoto.fly.hengli.view.ToastUtil
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.utils.AppManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_seller_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SellerDetailsActivity : BaseActivity<CouponPresenter>(), CouponContract.View {

    companion object {
        @JvmField
        var KEY_BEAN = "KEY_BEAN"

        @JvmStatic
        fun show(context:Context, listBean:ListBean) {
            context.startActivity(Intent(context, SellerDetailsActivity::class.java).apply {
                putExtra(KEY_BEAN, listBean)
            })
        }
    }

    private var listBean: ListBean? = null
    private var couponBean: CouponBean? = null
    private var couponListBean: CouponBean.ListBean? = null
    private var imagePath: String? = ""

    override fun getLayoutId(): Int {
        mPresenter = CouponPresenter(this)
        return R.layout.activity_seller_details
    }

    override fun initArgs(bundle: Bundle?) {
        listBean = bundle?.getSerializable(KEY_BEAN) as ListBean?
    }

    override fun initView() {
        setup("选择卖家", R.mipmap.ic_black_back, {
            onBackPressed()
        })
        EventBus.getDefault().register(this)
        // When isCoupon equals "1", no coupon request is sent and only the no-coupon text shows;
        // otherwise the answer arrives in getSuccess.
        if (listBean?.isCoupon == "1") {
            tv_no_coupon.visibility = View.VISIBLE
            ll_coupon.visibility = View.GONE
        } else {
            mPresenter.getAvaliableCoupon(listBean?.totalCost.toString(), listBean?.sid.toString())

        }
    }

    /**
     * Runs on the main thread because it writes to tv_quantity; it handles the event that
     * SelectCouponActivity posts when the user picks no coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            C.COUPON_USE_NULL-> {
                couponListBean = null
                // Clearing couponListBean makes submit send an empty coupon id, and the label goes
                // back to the coupon count. Here only the loaded-coupon branch of getSuccess shows
                // ll_coupon, which sets couponBean first.
                tv_quantity.text = String.format(App.getStringText(R.string.quantity), couponBean!!.total)
            }
        }
    }

    override fun initEvent() {
        click(ll_coupon).subscribe {
            SelectCouponActivity.show(this, couponBean!!)
        }
        click(btn_submit).subscribe {
            // With no chosen coupon an empty string is sent, so selectSeller can tell that no
            // coupon is used.
            val couponId = if (couponListBean == null) "" else couponListBean?.couponId.toString()
            mPresenter.selectSeller(listBean!!.offerId.toString(), couponId)
        }
        click(image).subscribe{
            val selectList = ArrayList<LocalMedia>()
            val media = LocalMedia()
            media.path = imagePath
            selectList.add(media)
            // Previews the one offer image, at index 0 of a one-item list, in the picture
            // library's viewer.
            PictureSelector.create(this).externalPicturePreview(0, selectList)
        }
    }

    override fun initData() {
        imagePath = listBean?.offerUrl
        // Skips Glide when offerUrl is null or empty, so the image view keeps its layout default.
        if (!imagePath.isNullOrEmpty()) {
            Glide.with(this).load(imagePath).into(image)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so any request that returns COUPON_RESULT_CODE with
        // data is taken as a coupon pick.
        if (resultCode == SelectCouponActivity.COUPON_RESULT_CODE && data != null) {
            // After a pick, the label changes from the coupon count to the coupon's money amount
            // through the reduce_value string.
            couponListBean = data.getSerializableExtra(SelectCouponActivity.KEY_COUPAN_BEAN_SUB) as CouponBean.ListBean?
            // 使用优惠券
            tv_quantity.text = String.format(App.getStringText(R.string.reduce_value), couponListBean?.money)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when(type) {
            // seller selected
            C.NET_SELECT_SELLER -> {
                ToastUtil.show("选择成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_QUERY))
                // Also closes the seller list screen that AppManager tracks, after REFRESH_QUERY
                // asks listeners to reload, so both screens leave the stack.
                AppManager.getAppManager().finishActivity(CheckSellerListByEnPrice::class.java)
                finish()
            }

            // available coupons loaded
            C.NET_GET_AVALIABLE_COUPON -> {
                couponBean = o?.data as CouponBean?
                if (couponBean != null && couponBean!!.total > 0) {
                    ll_coupon.visibility = View.VISIBLE
                    tv_no_coupon.visibility = View.GONE
                    tv_quantity.text = String.format(App.getStringText(R.string.quantity), couponBean!!.total)
                } else {
                    tv_no_coupon.visibility = View.VISIBLE
                    ll_coupon.visibility = View.GONE
                }
            }
        }
    }

}
