/*
 * Shows an order's offline transfer details: the account code, the remark and a voucher image. The
 * order id and a String type flag come from the launch intent, and initData asks the presenter for
 * the pay info. getSuccess stores the response and fills the views from it. A type of "1" selects
 * the first* fields; any other value, null included, selects the final* fields. Tapping the image
 * previews the voucher chosen by the same rule.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PayInfoBean
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsContract
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsPresenter
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_pay_info.*

class PayInfoActivity : BaseActivity<PartsDetailsPresenter>(), PartsDetailsContract.View {

    // String flag compared against "1"; it is separate from the Int type parameter of getSuccess,
    // which is why that method writes this.type.
    private var type: String? = null
    private var orderId: String? = null
    // Null until the pay-info response arrives, so a tap before then previews a null path.
    private var payInfoBean:PayInfoBean?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_info
    }

    override fun initArgs(bundle: Bundle?) {
        // Example: show(ctx, "A1", "1") stores "1" here, so both the text views and the preview
        // use the first* fields.
        type = bundle?.getString(KEY_TYPED)
        orderId = bundle?.getString(KEY_ORDER_ID)
    }

    override fun initView() {
        super.initView()
        setup("线下转账", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        mPresenter=PartsDetailsPresenter(this)
    }

    override fun initData() {
        super.initData()
        // orderId is passed through as read, null included when the intent lacked it.
        mPresenter.getPayInfo(orderId)
    }

    override fun initEvent() {
        click(image).subscribe {
            var selectList = ArrayList<LocalMedia>()
            var localMedia = LocalMedia()
            // Must use the same test as getSuccess, or the preview would show a different voucher
            // from the one on screen.
            if (type == "1") {
                localMedia.path=payInfoBean?.firstVoucherUrl
            } else {
                localMedia.path=payInfoBean?.finalVoucherUrl
            }
            selectList.add(localMedia)
            PictureSelector.create(this@PayInfoActivity)
                    .externalPicturePreview(0, selectList)
        }
    }

    companion object {
        @JvmField
        var KEY_TYPED = "KEY_TYPED"
        @JvmField
        var KEY_ORDER_ID = "KEY_ORDER_ID"
        @JvmStatic
        fun show(context: Context, orderId: String, type: String) {
            var intent = Intent(context, PayInfoActivity::class.java)
            intent.putExtra(KEY_TYPED, type)
            intent.putExtra(KEY_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    // Only NET_GET_PAY_INFO is handled; other type codes leave the screen unchanged.
    override fun getSuccess(type: Int, t: ResultBean<*>?) {
        when(type){
            C.NET_GET_PAY_INFO->{
                payInfoBean= t?.data as PayInfoBean?
                if (this.type=="1"){
                    tv_account.text=payInfoBean?.firstAccountCode
                    tv_remark.text=payInfoBean?.firstRemark
                    Glide.with(this).load(payInfoBean?.firstVoucherUrl).into(findViewById<ImageView>(R.id.image))
                }else{
                    tv_account.text=payInfoBean?.finalAccountCode
                    tv_remark.text=payInfoBean?.finalRemark
                    Glide.with(this).load(payInfoBean?.finalVoucherUrl).into(findViewById<ImageView>(R.id.image))
                }
            }
        }
    }
}
