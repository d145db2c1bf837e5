/*
 * Shows the seller's screen for confirming that a buyer's payment has arrived. On start it asks
 * the presenter for the payment record and for the order details. The results come back through
 * getSuccess, keyed by request type, which fills in the account, the remark and the voucher image
 * and caches both beans. The confirm button sends a final flag taken from the cached details; on
 * success it posts a refresh event and closes. The dial button and the image tap read the cached
 * payment record and voucher path, so they depend on the query having returned first.
 */
package com.fennoto.fly.hengli.feature.seller

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.ConfirmMoneyBean
import com.fennoto.fly.hengli.bean.SellerOrderBean.ListBean
import com.fennoto.fly.hengli.bean.SellerOrderDetailsBean
import com.fennoto.fly.hengli.feature.seller.mvp.SellerContract
import com.fennoto.fly.hengli.feature.seller.mvp.SellerPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus

/**
 * 确认收款
 */
class ConfirmReceiveActivity : BaseActivity<SellerPresenter>(), SellerContract.View {
    companion object {
        @JvmField
        var KEY_ORDER_BEAN = "KEY_ORDER_BEAN"
        @JvmStatic
        fun show(context: Context, listBean: ListBean) {
            val intent = Intent(context, ConfirmReceiveActivity::class.java)
            intent.putExtra(KEY_ORDER_BEAN, listBean)
            context.startActivity(intent)
        }
    }

    /**
     * Order chosen by the caller; its orderId is the argument to all three presenter requests.
     */
    private var listBean: ListBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm_receive
    }

    override fun initArgs(savedInstanceState: Bundle?) {
        listBean = savedInstanceState?.getSerializable(KEY_ORDER_BEAN) as ListBean?
    }

    override fun initView() {
        super.initView()
        // The presenter must exist before initData, which issues requests through it.
        mPresenter = SellerPresenter(this)
        setup("确认收款", R.mipmap.ic_black_back) { onBackPressed() }
    }

    /**
     * Filled by the order-details response and read only when confirm is tapped.
     */
    private var sellerOrderDetails: SellerOrderDetailsBean? = null
    override fun initData() {
        mPresenter.confirmMoneyQuery(listBean?.orderId.toString(), listBean?.orderStatus)
        mPresenter.getSellerOrderDetails(listBean?.orderId.toString())
        click(findViewById<Button>(R.id.btn_confirm_receive)).subscribe {
            // Any isFinal other than "1" sends "2", including a null value when the details have
            // not loaded yet; for example, "0" becomes "2".
            val isFinal = if (sellerOrderDetails?.isFinal == "1") "1" else "2"
            mPresenter.confirmMoney(listBean?.orderId.toString(), isFinal)
        }
        click(findViewById<Button>(R.id.btn_connect)).subscribe {
            // Dials the number from the payment record; before that query returns, confirmBean is
            // still null.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + confirmBean?.getuPhone()))
            mContext.startActivity(dialIntent)

        }
        click(findViewById<ImageView>(R.id.image)).subscribe {
            // Previews only when the payment query supplied a non-empty voucher URL.
            if (!photoPath.isNullOrEmpty()) {
                val list = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.path = photoPath
                list.add(media)
                PictureSelector.create(this)//全屏预览图片
                        .externalPicturePreview(0, list)
            }
        }
    }

    private var confirmBean: ConfirmMoneyBean? = null
    private var photoPath: String? = null
    /**
     * Dispatches on the request-type constant so that each response lands in its own branch.
     */
    override fun getSuccess(type: Int, result: ResultBean<*>?) {
        when (type) {
            C.NET_CONFIRM_MONEY_QUERY -> {
                confirmBean = result?.data as ConfirmMoneyBean

                findViewById<TextView>(R.id.tv_account).text = confirmBean?.accountCode
                findViewById<TextView>(R.id.tv_remarks).text = confirmBean?.remark

                // Kept in a field so that the image click can preview the same URL later.
                photoPath = confirmBean?.voucherUrl
                if (!photoPath.isNullOrEmpty()) {
                    Glide.with(mContext).load(photoPath).into(findViewById<ImageView>(R.id.image))
                }
            }
            C.NET_CONFIRM_MONEY -> {
                ToastUtil.show("确认成功")
                // Posts C.REFRESH_ORDER on the default bus before the screen finishes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
            C.NET_GET_SELLER_ORDER_DETAILS -> {
                sellerOrderDetails = result?.data as SellerOrderDetailsBean
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
