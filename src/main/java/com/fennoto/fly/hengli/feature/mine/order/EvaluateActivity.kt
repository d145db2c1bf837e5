/*
 * Lets the user rate an order, write a text review and attach up to five photos, then submits the
 * evaluation through OrderPresenter. The order arrives as a serialized extra that show stores and
 * initArgs reads back. Photos come from the PictureSelector gallery, return in onActivityResult,
 * and are kept in selectList, which the grid adapter displays. On submit with photos, the files
 * are uploaded first, and the evaluate call is made from getSuccess once the upload ids arrive;
 * without photos, evaluate is called at once with an empty id string. A successful evaluation
 * posts a refresh event on EventBus and closes the screen.
 */
package com.fennoto.fly.hengli.feature.mine.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.OrderBean
import com.fennoto.fly.hengli.bean.SPUserInfo
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.mine.order.adapter.GridImageAdapter
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.utils.GlideUtil
import com.peldevo.baselib.utils.RoundedImageView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.greenrobot.eventbus.EventBus

class EvaluateActivity : BaseActivity<OrderPresenter>(), OrderContract.View {

    override fun getLayoutId(): Int = R.layout.activity_evaluate

    private var mAdapter: GridImageAdapter? = null

    private var orderBean: OrderBean.ListBean? = null


    /**
     * Holds the upload response list; it is read only inside the same getSuccess branch that fills
     * it.
     */
    private var uploadModel: ArrayList<UploadBean>? = null
    /**
     * The media currently picked. It starts empty and is replaced whole by each gallery result. It
     * is also handed back to the picker as the preselection, so reopening the gallery keeps
     * earlier picks.
     */
    private var selectList: List<LocalMedia> = ArrayList()
    /**
     * Rating as text. It stays empty until the rating bar first changes, and submit refuses to
     * proceed while it is empty.
     */
    private var score: String = ""

    override fun initArgs(bundle: Bundle?) {

        // Read back under the same key that show uses for the extra. A null bundle leaves
        // orderBean null.
        orderBean = bundle?.getSerializable(KEY_ORDER_BEAN) as OrderBean.ListBean?
    }

    override fun initView() {
        // The presenter must exist before any click can reach uploadFile or evaluate.
        mPresenter = OrderPresenter(this)

        setup("评价", R.mipmap.ic_black_back, View.OnClickListener { this@EvaluateActivity.onBackPressed() })

        GlideUtil.displayImage(mContext, SPUserInfo.getUserInfoBean().headUrl ?: "", findViewById<RoundedImageView>(R.id.image))
        findViewById<TextView>(R.id.tv_name).text = orderBean?.getsName()
    }

    override fun initData() {


        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(mContext, 4)
        mAdapter = GridImageAdapter(mContext, onAddPicClickListener)
        mAdapter?.setList(selectList)
        // This limit of five matches maxSelectNum in the picker, so the grid and the gallery agree
        // on the cap.
        mAdapter?.setSelectMax(5)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
    }

    override fun initEvent() {
        findViewById<MaterialRatingBar>(R.id.ratingbar)
                .setOnRatingChangeListener { ratingBar, rating ->
                    score = rating.toString()
                    // Half-star ratings are rounded up: 3.5 gives "3.5", which ends in "5", so the
                    // bar is set to 4.0. Whole values such as "4.0" end in "0" and are left as
                    // they are.
                    val ratingStr = rating.toString()
                    // 半星评分向上补成整星
                    if (!ratingStr.isNullOrEmpty()) {
                        if (ratingStr.endsWith("5")) {
                            findViewById<MaterialRatingBar>(R.id.ratingbar)
                                    .rating = (ratingStr.toFloat() + 0.5).toFloat()
                        }
                    }
                }

        click(findViewById<Button>(R.id.btn_submit))
                .subscribe {
                    if (TextUtils.isEmpty(score)) {
                        ToastUtil.show("请选择评分")
                    } else {
                        val files = ArrayList<File>()
                        // The compressed file path is used because the picker is configured with
                        // compress(true).
                        if (selectList.isNotEmpty()) {
                            for (media in selectList) {
                                files.add(File(media.compressPath))
                            }
                            // Only the upload starts here; the evaluate call follows in
                            // getSuccess, because it needs the ids the upload returns.
                            mPresenter.uploadFile(files)
                        } else {
                            val content = findViewById<EditText>(R.id.et_content).text.toString()
                            // The empty ids argument is the no-image case of the same evaluate
                            // call made after an upload.
                            mPresenter.evaluate(orderBean?.orderId.toString(), score, content, "")
                        }
                    }
                }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_UPLOAD_FILE -> {
                // The upload response data is taken as the list of uploaded entries, one per file
                // sent.
                uploadModel = o?.data as ArrayList<UploadBean>
                // Joins each oid with a trailing comma, then drops the last comma: oids 12 and 15
                // give "12,15," and then "12,15".
                val stringBuffer = StringBuffer()
                for (uploadBean in uploadModel!!) {
                    stringBuffer.append(uploadBean.oid).append(",")
                }
                // 移除字符串中的最后一个逗号
                val ids = stringBuffer.deleteCharAt(stringBuffer.toString().length - 1).toString()
                val content = findViewById<EditText>(R.id.et_content).text.toString()
                mPresenter.evaluate(orderBean?.orderId.toString(), score, content, ids)
            }
            C.NET_EVALUATE -> {
                ToastUtil.show("评论成功")
                // Posts REFRESH_ORDER so that subscribers can reload their order data before this
                // screen finishes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * Passed to the adapter in initData; tapping the grid's add cell opens the gallery.
     */
    private val onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            // The request code CHOOSE_REQUEST is what onActivityResult matches to recognise this
            // result.
            PictureSelector.create(this@EvaluateActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(5)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

        }
    }

    companion object {

        @JvmField
        var KEY_ORDER_BEAN = "KEY_ORDER_BEAN"

        @JvmStatic
        fun show(context: Context, orderBean: OrderBean.ListBean?) {
            val intent = Intent(context, EvaluateActivity::class.java)
            // The order travels as an extra under KEY_ORDER_BEAN, which initArgs reads back as a
            // Serializable.
            intent.putExtra(KEY_ORDER_BEAN, orderBean)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick does not return RESULT_OK, so selectList and the grid keep their
        // previous contents.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    for (media in selectList) {
                        Log.i("图片-----》", media.path)
                    }
                    // The adapter gets the new list reference first, and only then is told to
                    // redraw.
                    mAdapter?.setList(selectList)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
