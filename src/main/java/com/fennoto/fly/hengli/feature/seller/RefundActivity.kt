/*
 * Shows the refund breakdown for one order and lets the user confirm the refund, optionally with
 * an uploaded voucher image. The flow runs through the presenter: initData asks for the refund
 * details, and getSuccess stores the reply in refundQueryRsp and fills the three payment sections.
 * Picking an image goes through onActivityResult, which previews and uploads it; the upload reply
 * sets photoId. The submit button then sends the queried refundId, the typed account and photoId,
 * and a successful confirm broadcasts an order refresh and closes the screen.
 */
package com.fennoto.fly.hengli.feature.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.RefundBean
import com.fennoto.fly.hengli.bean.RefundQueryRsp
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.utils.GlideUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.android.synthetic.main.activity_refund.*

import org.greenrobot.eventbus.EventBus

class RefundActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {

    /**
     * Bean passed in by show; only its refundId is read, to start the query.
     */
    private var refundBean: RefundBean.ListBean? = null

    /**
     * Stays null until the refund query succeeds; the submit handler reads its refundId, so
     * submitting earlier sends the text "null".
     */
    private var refundQueryRsp: RefundQueryRsp? = null

    private var uploadBean: UploadBean? = null

    /**
     * Empty until an upload succeeds, and sent as is on submit, so confirming without a picture
     * passes an empty id.
     */
    private var photoId = ""

    companion object {
        val KEY_REFUND_BEAN = "KEY_REFUND_BEAN"

        @JvmStatic
        fun show(context: Context, refundBean: RefundBean.ListBean) {
            val intent = Intent(context, RefundActivity::class.java)
            intent.putExtra(KEY_REFUND_BEAN, refundBean)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_refund


    override fun initView() {
        super.initView()
        // The presenter is created here, and initData and the click handlers call it, so this must
        // run before them.
        mPresenter = PersonalDataPresenter(this)
        setup("退款", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
    }

    override fun initArgs(bundle: Bundle?) {
        // A nullable cast, so a missing extra leaves refundBean null instead of throwing.
        this.refundBean = bundle?.getSerializable(KEY_REFUND_BEAN) as RefundBean.ListBean?
    }

    override fun initData() {
        // With a null bean, Kotlin's toString on null sends the query with the string "null".
        mPresenter.refundQuery(refundBean?.refundId.toString())
    }

    override fun initEvent() {
        click(btn_submit).subscribe {
            // The account text is read at click time, so edits made up to the tap are sent.
            val offlineRefundAccount = et_underline_account.text.toString()
            mPresenter.confirmRefund(refundQueryRsp?.refundId.toString(), offlineRefundAccount, photoId)
        }

        click(frame_add).subscribe {
            // Opens the gallery with camera, cropping and compression; the picked image comes back
            // in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(4)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .isGif(false)
                    .compress(true)
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    var imagePath = ""
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    // Each pass overwrites imagePath, so only the last item's path is kept,
                    // preferring the cropped file when the item was cut.
                    for (localMedia in selectList) {
                        imagePath = if (localMedia.isCut) {
                            localMedia.cutPath
                        } else {
                            localMedia.path
                        }
                    }
                    GlideUtil.displayImage(this@RefundActivity.mContext, imagePath, image)
                    image.visibility = View.VISIBLE
                    val imgFile = File(imagePath)
                    // The upload reply arrives in getSuccess as NET_UPLOAD_FILE, which is where
                    // photoId gets set.
                    mPresenter.uploadFile(imgFile)
                }
            }
        }


    }

    private fun showRefundQuery() {
        tv_total_money.text = String.format(App.getStringText(R.string.value_second), refundQueryRsp?.applyRefundMoney)
        // Each section appears only when its amount is above zero; for example, onlineMoneyFirst 0
        // hides ll_first.
        if (refundQueryRsp != null && refundQueryRsp!!.onlineMoneyFirst > 0) {
            tv_first.text = String.format(App.getStringText(R.string.value_second), refundQueryRsp?.onlineMoneyFirst)
            // "2" and "3" map to their own labels, and any other value, including null, falls back
            // to the third label.
            tv_first_path.text = when (refundQueryRsp!!.onlineFirstType) {
                "2" -> "支付宝"
                "3" -> "微信"
                else -> "储蓄卡"
            }
            tv_first__refund_account.text = refundQueryRsp?.firstTradeNo
        } else {
            ll_first.visibility = View.GONE
        }

        if (refundQueryRsp != null && refundQueryRsp!!.onlineMoneyFinal > 0) {
            tv_final.text = String.format(App.getStringText(R.string.value_second), refundQueryRsp?.onlineMoneyFinal)
            tv_final_path.text = when (refundQueryRsp!!.onlineFinalType) {
                "2" -> "支付宝"
                "3" -> "微信"
                else -> "储蓄卡"
            }
            tv_final_refund_account.text = refundQueryRsp?.finalTradeNo
        } else {
            ll_final.visibility = View.GONE
        }


        if (refundQueryRsp != null && refundQueryRsp!!.offlineRefundMoney > 0) {
            tv_underline.text = String.format(App.getStringText(R.string.value_second), refundQueryRsp?.offlineRefundMoney)
            tv_underling_path.text = refundQueryRsp?.offlineRefundVoucher
        } else {
            // INVISIBLE, unlike the GONE used above, keeps the offline section's space in the
            // layout.
            ll_underline.visibility = View.INVISIBLE
        }

    }

    /**
     * Dispatches on the request type the presenter reports, so one callback serves the query, the
     * confirm and the upload.
     */
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_REFUND_QUERY -> {
                refundQueryRsp = o?.data as RefundQueryRsp?
                showRefundQuery()
            }
            C.NET_CONFIRM_REFUND -> {
                ToastUtil.show("退款成功")
                // Subscribers listening for REFRESH_ORDER can reload order data before this screen
                // finishes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
            C.NET_UPLOAD_FILE -> {
                // Only the first uploaded entry is used; its oid becomes the photo id sent on
                // submit.
                uploadBean = (o?.data as ArrayList<UploadBean>)[0]
                photoId = uploadBean?.oid.toString()
            }


        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
