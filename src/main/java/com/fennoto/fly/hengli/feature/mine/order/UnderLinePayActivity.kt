/*
 * Records an offline bank-transfer payment for an order's first or final installment. show passes
 * the order details and a pay type from PayMethodActivity. initView creates the presenter and
 * requests the payee's company, bank and account number, which getSuccess displays. Picking an
 * image through PictureSelector previews and uploads it, and the URL returned by the upload
 * becomes photoId. Submit checks that an account and a photoId are present, then calls payFirst or
 * payFinal with the matching amount. On success it posts a refresh event, asks AppManager to close
 * PayMethodActivity, and finishes.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderDetailsBean
import com.fennoto.fly.hengli.bean.PayDetailsBean
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.mine.PayMethodActivity
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.utils.AppManager
import com.peldevo.baselib.utils.GlideUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.android.synthetic.main.activity_underline_pay.*
import java.io.File
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 线下代付款
 */
class UnderLinePayActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {

    companion object {

        val KEY_DETAIL_BEAN = "KEY_DETAIL_BEAN"

        @JvmStatic
        fun show(context: Context, orderDetailsBean: OrderDetailsBean?, type: String) {
            val intent = Intent(context, UnderLinePayActivity::class.java)
            intent.putExtra(PayMethodActivity.KEY_PAY_TYPE, type)
            intent.putExtra(KEY_DETAIL_BEAN, orderDetailsBean)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_underline_pay
    }

    /**
     * FIRST is only the starting value, because initArgs overwrites it with the intent's value. A
     * type equal to neither FIRST nor FINAL makes submit do nothing once validation passes.
     */
    private var payType: String? = PayMethodActivity.FIRST
    override fun initArgs(bundle: Bundle?) {
        payType = bundle?.getString(PayMethodActivity.KEY_PAY_TYPE)
        orderDetailsBean = bundle?.getSerializable(KEY_DETAIL_BEAN) as OrderDetailsBean?
    }

    override fun initView() {
        super.initView()
        mPresenter = PersonalDataPresenter(this)
        setup("线下转账", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        // The payee bank details are requested as soon as the view is set up. Their reply is
        // handled under NET_GET_PAY_DETAILS.
        mPresenter.getPayDetails(orderDetailsBean?.orderId.toString())
    }

    override fun initData() {
        click(btn_submit).subscribe {
            val orderId = orderDetailsBean?.orderId.toString()
            val firstMoney = orderDetailsBean?.firstMoney.toString()
            val finalMoney = orderDetailsBean?.finalMoney.toString()
            // Every submission from this screen sends type "1".
            val type = "1"
            val account: String = et_account.text.toString()
            val remark: String = et_remark.text.toString()
            if (account.isEmpty()) {
                ToastUtil.show("请输入账户")
            } else if (photoId.isNullOrEmpty()) {
                ToastUtil.show("请上传凭证")
            } else {
                if (payType == PayMethodActivity.FIRST) {
                    mPresenter.payFirst(orderId, firstMoney, type, account, photoId!!, remark)
                } else if (payType == PayMethodActivity.FINAL) {
                    mPresenter.payFinal(orderId, finalMoney, type, account, photoId!!, remark)
                }
            }
        }
        click(frame_add).subscribe {
            // Opens the gallery with camera, crop and compression enabled. The selection comes
            // back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).selectionMode(1)
                    .maxSelectNum(4).minSelectNum(1).imageSpanCount(4)
                    .previewImage(true).isCamera(true).isZoomAnim(true).enableCrop(true)
                    .isGif(false).compress(true).minimumCompressSize(200)
                    .freeStyleCropEnabled(true).forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    private var orderDetailsBean: OrderDetailsBean? = null
    private var uploadBean: UploadBean? = null
    private var photoId: String? = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            var imagePath = ""
            // Each pass overwrites imagePath, so only the last selected item is shown and
            // uploaded. Cropped items use cutPath and the others use compressPath.
            for (localMedia in selectList) {
                // 图片的path
                imagePath = if (localMedia.isCut) {
                    localMedia.cutPath
                } else {
                    localMedia.compressPath
                }
            }
            GlideUtil.displayImage(mContext, imagePath, image)
            image.visibility = View.VISIBLE
            mPresenter.uploadFile(File(imagePath))
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_PAY_FIRST -> {
                ToastUtil.show("付款成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                // Both payment results take the same steps. REFRESH_ORDER tells EventBus
                // subscribers to reload orders, and the method picker is closed together with this
                // screen.
                AppManager.getAppManager().finishActivity(PayMethodActivity::class.java)
                finish()
            }

            C.NET_PAY_FINAL -> {
                ToastUtil.show("付款成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                AppManager.getAppManager().finishActivity(PayMethodActivity::class.java)
                finish()
            }
            C.NET_UPLOAD_FILE -> {
                // Only the first entry of the returned list is used, and its url becomes the
                // photoId sent with payFirst or payFinal.
                val uploadModel = o?.data as ArrayList<UploadBean>
                uploadBean = uploadModel[0]
                photoId = uploadBean?.url.toString()
            }
            C.NET_GET_PAY_DETAILS -> {
                val payDetails = o?.data as PayDetailsBean
                tv_company.text = payDetails.company
                tv_bank_name.text = payDetails.bank
                tv_bank_number.text = payDetails.bankCode
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
