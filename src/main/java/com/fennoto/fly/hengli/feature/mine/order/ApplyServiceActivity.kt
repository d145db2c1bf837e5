/*
 * Collects an after-sales request for one order: a reason picked from a bottom wheel dialog, an
 * optional refund amount, a remark and up to five photos. On submit, selected photos are first
 * uploaded through the presenter, and getSuccess joins the returned ids into a comma-separated
 * string before calling doApplyService; with no photos, doApplyService runs directly with an empty
 * id string. A successful apply posts an order-refresh event and closes the screen. selectList is
 * shared by the picker result, the grid adapter and submit, while refundReason is set only by the
 * dialog's confirm button. The screen expects the extras written by show, which initArgs reads
 * back.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderBean
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.mine.order.adapter.GridImageAdapter
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.listener.ArrayWheelAdapter
import com.peldevo.baselib.listener.OnItemSelectedListener
import com.peldevo.baselib.listener.WheelView
import com.peldevo.baselib.utils.DialogUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/*
* 申请售后
* */
class ApplyServiceActivity : BaseActivity<OrderPresenter>(), OrderContract.View {

    private var mAdapter: GridImageAdapter? = null
    /**
     * Replaced as a whole by each picker result; the grid adapter shows this list and submit reads
     * each entry's compressPath.
     */
    private var selectList: List<LocalMedia> = ArrayList<LocalMedia>()
    private var orderBean: OrderBean.ListBean? = null
    /**
     * Controls whether the refund-amount field is shown and which type code ("2" or "1")
     * doApplyService sends.
     */
    private var isRefundMoney: Boolean = false //是否退款

    /**
     * The dialog views are inflated once, on the first showReasonDialog call, and reused after
     * that.
     */
    private var view: View? = null
    private var reasonDialog: Dialog? = null
    private var wheelView: WheelView? = null
    private var tvCancel: TextView? = null
    private var tvSubmit: TextView? = null
    private var reasonList: ArrayList<String>? = null//申请售后原因list
    /**
     * Holds the position of the chosen reason as a string (for example "3"), not its text; it
     * stays null until a choice is confirmed.
     */
    private var refundReason: String? = null //申请售后原因
    private var uploadModel: ArrayList<UploadBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_service
    }

    override fun initArgs(bundle: Bundle?) {
        // Both values come from the keys that show writes; the `!!` throws if the activity starts
        // without a bundle.
        orderBean = bundle?.getSerializable(KEY_ORDER_BEAN) as OrderBean.ListBean?
        isRefundMoney = bundle?.getBoolean(KEY_IS_REFUND_MONEY)!!
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun initView() {
        mPresenter = OrderPresenter(this)
        setup("申请售后", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })

        // Orders with status "2" get no photo section, so selectList stays empty and submit skips
        // the upload.
        if (orderBean!!.orderStatus == "2") {
            findViewById<LinearLayout>(R.id.ll_picture).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_order_code).text = String.format(App.getStringText(R.string.order_code), orderBean?.orderCode)
        findViewById<LinearLayout>(R.id.ll_refund_money).visibility = if (isRefundMoney) View.VISIBLE else View.GONE

        // Four columns match the picker's imageSpanCount(4), and setSelectMax(5) matches its
        // maxSelectNum(5).
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(mContext, 4)
        mAdapter = GridImageAdapter(mContext, onAddPicClickListener)
        mAdapter?.setList(selectList)
        mAdapter?.setSelectMax(5)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_order_money).text = String.format(App.getStringText(R.string.contract_money), orderBean?.orderMoney)
        // The refund field starts empty and only shows refundStr as a hint, so doApplyService
        // still sees an empty amount until the user types one.
        findViewById<EditText>(R.id.et_refundMoney).hint = orderBean?.refundStr
    }

    override fun initEvent() {
        click(findViewById<TextView>(R.id.tv_reason)).subscribe({
            // The position of each entry is what gets sent as refundReason, so reordering this
            // list changes the values sent for the same text.
            reasonList = ArrayList<String>()
            reasonList!!.add("与卖家协商一致退款")
            reasonList!!.add("退运费")
            reasonList!!.add("大小/尺寸/重量与商品描述不符")
            reasonList!!.add("牌号/规格与描述不符")
            reasonList!!.add("少发/漏发")
            reasonList!!.add("包装/商品破损")
            reasonList!!.add("未按约定时间发货")
            reasonList!!.add("发票问题")
            reasonList!!.add("卖家发错货")
            reasonList!!.add("其他")
            showReasonDialog(reasonList!!)
        })
        //提交
        click(findViewById<Button>(R.id.btn_submit)).subscribe({
            // compressPath is filled because the picker runs with compress(true); upload success
            // continues in getSuccess.
            val files = ArrayList<File>()
            if (!selectList.isEmpty()) {
                for (media in selectList) {
                    files.add(File(media.compressPath))
                }
                mPresenter.uploadFile(files)
            } else {
                doApplyService("")
            }
        })
    }

    override fun getSuccess(type: Int, resultBean: ResultBean<*>?) {
        when (type) {
            C.NET_UPLOAD_FILE -> {
                uploadModel = resultBean?.data as ArrayList<UploadBean>?
                val stringBuffer = StringBuffer()
                // Example: uploaded items with oid 12 and 34 build "12,34,", and the trailing
                // comma is then removed to give "12,34".
                for (it in uploadModel!!) {
                    stringBuffer.append(it.oid).append(",")
                }
                //去掉末尾多余的逗号
                val ids = stringBuffer.deleteCharAt(stringBuffer.toString().length - 1).toString()
                doApplyService(ids)
            }
            C.NET_APPLY_SERVICE -> {
                // Other screens listening for REFRESH_ORDER reload their order lists before this
                // screen closes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
        }
    }

    //提交售后请求
    fun doApplyService(ids: String) {
        // Both fields are read at submit time, which can come after an upload, so later edits are
        // included.
        val refundMoney: String = findViewById<EditText>(R.id.et_refundMoney).text.toString()
        val remark: String = findViewById<EditText>(R.id.et_remark).text.toString()
        // Only refund requests require an amount; the non-refund call still passes the field's
        // text, which may be empty.
        if (isRefundMoney) { //退款
            if (refundMoney.isEmpty()) {
                ToastUtil.show("请输入退款金额")
                return
            }
            mPresenter.applyService(orderBean?.orderId.toString(), "2", refundMoney, refundReason, remark, ids)
        } else {
            mPresenter.applyService(orderBean?.orderId.toString(), "1", refundMoney, refundReason, remark, ids)
        }
    }

    @SuppressLint("InflateParams")
    private fun showReasonDialog(reasons: ArrayList<String>) {
        // The first call captures `reasons` in the confirm listener and wheel adapter, so later
        // calls reuse that first list.
        if (reasonDialog == null) {
            view = LayoutInflater.from(this).inflate(R.layout.dia_picker, null)
            reasonDialog = DialogUtil.getDialog(this, view, Gravity.BOTTOM, false)
            wheelView = view!!.findViewById(R.id.wv)
            tvCancel = view!!.findViewById(R.id.btnCancel)
            tvCancel!!.setOnClickListener(View.OnClickListener {
                reasonDialog!!.dismiss()
            })

            tvSubmit = view!!.findViewById(R.id.btnSubmit)
            tvSubmit!!.setOnClickListener(View.OnClickListener {
                // Confirm does nothing while isStop is false, and only onItemSelected sets it to
                // true in this code.
                if (wheelView!!.isStop) {
                    findViewById<TextView>(R.id.tv_reason).text = reasons[wheelView!!.currentItem]
                    // The text shows the reason, but only its index is stored for the request.
                    refundReason = wheelView!!.currentItem.toString()
                    reasonDialog!!.dismiss()
                }

            })

            // Non-cyclic, so the wheel stops at the first and last reasons.
            wheelView!!.setAdapter(ArrayWheelAdapter(reasons))
            wheelView!!.setCyclic(false)
            wheelView!!.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(it: Int) {
                    wheelView!!.setIsStop(true)
                }
            })
            wheelView!!.currentItem = 0
        }

        // Later calls skip the setup above and just show the existing dialog again.
        reasonDialog!!.show()
    }

    /**
     * 图片选择
     */
    private val onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            // selectionMedia(selectList) preselects the current photos, so the result holds the
            // whole new selection; it comes back through onActivityResult with CHOOSE_REQUEST.
            PictureSelector.create(this@ApplyServiceActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(5)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns another result code, leaving the previous selection
        // untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    for (media in selectList) {
                        Log.i("图片-----》", media.path)
                    }
                    mAdapter?.setList(selectList)
                    // The adapter gets the new list object, so it must be set again before
                    // refreshing.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    companion object {
        @JvmField
        var KEY_ORDER_BEAN = "KEY_ORDER_BEAN"
        @JvmField
        var KEY_IS_REFUND_MONEY = "KEY_IS_REFUND_MONEY" //是否退款

        @JvmStatic
        fun show(context: Context, orderBean: OrderBean.ListBean?, isRefundMoney: Boolean) {
            val intent = Intent(context, ApplyServiceActivity::class.java)
            intent.putExtra(KEY_ORDER_BEAN, orderBean)
            intent.putExtra(KEY_IS_REFUND_MONEY, isRefundMoney)
            context.startActivity(intent)
        }
    }
}
