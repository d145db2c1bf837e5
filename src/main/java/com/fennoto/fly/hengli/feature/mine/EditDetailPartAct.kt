/*
 * Edits an existing processing part. On open it loads the part's details by the id passed in the
 * Intent, then fills the text fields, the three picker labels and the drawing image, and keeps the
 * codes and the image in fields. Three presenters split the network work: PartsDetailsPresenter
 * loads the details, PersonalDataPresenter uploads a newly chosen image and PricePresenter saves.
 * Each result comes back through getSuccess and is told apart by its type constant. Saving checks
 * every field and the image, then sends them with the part id and the user's token; a successful
 * save closes the screen.
 */
package com.fennoto.fly.hengli.feature.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PartDetailsBean
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsContract
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsPresenter
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.feature.mine.pop.ModifyPhotoPop
import com.fennoto.fly.hengli.view.ToastUtil
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPUser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import java.io.File

/**
 * Implements three View contracts so that each presenter, built with this activity, can report to
 * the one getSuccess.
 */
class EditDetailPartAct : BaseActivity<PartsDetailsPresenter>(), PartsDetailsContract.View, PersonalDataContract.View, PriceContract.View {

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * Read from the Intent in initView and used twice: for the details request, and as the
     * "partId" entry on save.
     */
    private var partId: String = ""
    /**
     * The three codes are strings such as "1" or "3". They stay empty until the details load or
     * the user picks, and save refuses while any is empty.
     */
    private var standardId = ""
    private var differenceId = ""
    private var technologyId = ""
    /**
     * Holds the whole list from the last upload; only its first element is used.
     */
    private var uploadModel: ArrayList<UploadBean>? = null
    /**
     * Null means no image. The photo click opens the chooser when null and a full-size view when
     * not. The details load and an upload set it; delete clears it.
     */
    var uploadBean: UploadBean? = null
    private var mUploadPresenter: PersonalDataPresenter? = null
    /**
     * Created once in initView and reused by every save attempt; each attempt overwrites all
     * twelve keys.
     */
    private var saveMap: MutableMap<String, String>? = null
    private var mPicePresenter: PricePresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_detail_part
    }

    override fun initView() {
        super.initView()
        setup("加工零件明细", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        saveMap = HashMap()
        partId = intent.getStringExtra(KEY_PARTID)
        // mPresenter must be set before initData calls getPartsDetails.
        mPresenter = PartsDetailsPresenter(this)
        mUploadPresenter = PersonalDataPresenter(this)
        mPicePresenter = PricePresenter(this)
    }

    override fun initData() {
        super.initData()
        // The reply arrives in getSuccess as C.NET_GET_PARTS_DETAILS.
        mPresenter.getPartsDetails(partId)
    }

    override fun initEvent() {
        super.initEvent()
        // The three codes are picked as on AddPartDeatilAct, from its lists: each sends the
        // 1-based position of the entry picked.
        pick(R.id.tv_standard, arrayListOf("国际N类", "按图纸要求", "其他")) { standardId = it }
        pick(R.id.tv_difference, arrayListOf("按图纸要求", "其他")) { differenceId = it }
        pick(R.id.tv_technology, arrayListOf("火焰", "水切割", "激光", "线切割", "等离子", "按图纸要求")) { technologyId = it }
        click(findViewById<ImageView>(R.id.iv_photo)).subscribe {
            if (uploadBean == null) {
                val pop = ModifyPhotoPop(this)
                pop.setOnTtemClickListener(ModifyPhotoPop.ItemClickListener { view ->
                    when (view?.id) {
                        R.id.tv_take_photo -> {
                            // Camera and gallery both use CHOOSE_REQUEST, so onActivityResult
                            // handles either one.
                            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                                    .enableCrop(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                        }
                        R.id.tv_from_gallery -> {
                            // Unlike the camera branch, gallery picks are also compressed.
                            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .isZoomAnim(true)
                                    .enableCrop(true)
                                    .isGif(false)
                                    .compress(true)
                                    .minimumCompressSize(200)
                                    .freeStyleCropEnabled(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                        }
                        else -> {
                        }
                    }
                    // Dismissed after any tap, including ids not matched above.
                    pop.dismiss()
                })
                pop.showPopupWindow()
            } else EnlargeAct.show(mContext, uploadBean?.url)
        }
        click(findViewById<ImageView>(R.id.iv_delete)).subscribe {
            // Hides delete, drops the image and restores the placeholder; save then refuses until
            // a new image is uploaded.
            findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
            uploadBean = null
            findViewById<ImageView>(R.id.iv_photo).setImageResource(R.mipmap.photo)
        }
        click(findViewById<TextView>(R.id.tv_save_part)).subscribe {
            val partNumber = findViewById<EditText>(R.id.et_part_number).text.toString()
            val partName = findViewById<EditText>(R.id.et_part_name).text.toString()
            val partLogo = findViewById<EditText>(R.id.et_part_logo).text.toString()
            val partThickness = findViewById<EditText>(R.id.et_part_thickness).text.toString()
            // The checks run in order and the first failure shows its toast without sending
            // anything. Text is not trimmed, so input of only spaces passes.
            when {
                TextUtils.isEmpty(partName) -> ToastUtil.show("请输入零件名称")
                TextUtils.isEmpty(partLogo) -> ToastUtil.show("请输入牌号")
                TextUtils.isEmpty(partNumber) -> ToastUtil.show("请输入图号")
                TextUtils.isEmpty(partThickness) -> ToastUtil.show("请输入板厚")
                TextUtils.isEmpty(standardId) -> ToastUtil.show("请选择板材验收标准")
                TextUtils.isEmpty(differenceId) -> ToastUtil.show("请选择切割公差")
                TextUtils.isEmpty(technologyId) -> ToastUtil.show("请选择加工工艺")
                uploadBean == null -> ToastUtil.show("请上传图片")
                else -> {
                    saveMap!!["token"] = SPUser.getToken()
                    saveMap!!["currentMemberId"] = SPUser.getUserId()
                    saveMap!!["partName"] = partName
                    saveMap!!["markCode"] = partLogo
                    saveMap!!["drawCode"] = partNumber
                    saveMap!!["plateThickness"] = partThickness
                    saveMap!!["cutStandardType"] = standardId
                    saveMap!!["inciseType"] = differenceId
                    saveMap!!["craftType"] = technologyId
                    // The when branch above has already ruled out a null uploadBean.
                    saveMap!!["drawUrl"] = uploadBean!!.url
                    saveMap!!["drawName"] = uploadBean!!.name
                    saveMap!!["partId"] = partId
                    // On success the reply comes back as C.SAVEPARTINFO.
                    mPicePresenter!!.savePartInfo(saveMap)
                }
            }
        }
    }

    /**
     * Builds one picker per field and shows it on each click. On select it sets the label to
     * items[options1] and passes options1 + 1 as a string. For example, choosing "激光" at index 2
     * of the technology list stores "3", the same code getSuccess maps back to "激光".
     */
    private fun pick(field: Int, items: List<String>, picked: (String) -> Unit) {
        val view = findViewById<TextView>(field)
        val options = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, _, _, _ ->
            view.text = items[options1]
            picked((options1 + 1).toString())
        }).build<String>()
        // A single-level list, so only options1 is ever meaningful.
        options.setPicker(items)
        click(view).subscribe { options.show() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results and other request codes.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            var path = ""
            // The loop keeps the last item; with single selection mode that is the one chosen
            // image.
            for (localMedia in selectList) {
                // Uses the cropped file when a crop was made, otherwise the original path.
                if (localMedia.isCut) path = localMedia.cutPath
                else path = localMedia.path
            }
            // The reply arrives in getSuccess as C.NET_UPLOAD_FILE.
            mUploadPresenter!!.uploadFile(File(path))
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        super.getSuccess(type, o)
        // Each branch matches the presenter call that produced it: details load, file upload or
        // save.
        when (type) {
            C.NET_GET_PARTS_DETAILS -> {
                val data = o?.data as PartDetailsBean
                findViewById<EditText>(R.id.et_part_number).setText(data.drawCode)
                findViewById<EditText>(R.id.et_part_name).setText(data.partName)
                findViewById<EditText>(R.id.et_part_logo).setText(data.markCode)
                findViewById<EditText>(R.id.et_part_thickness).setText(data.plateThickness)
                // The codes map to labels in the same order as the picker lists. An unknown code
                // leaves the label as it was, but the code is still stored below.
                when (data.cutStandardType) {
                    "1" -> findViewById<TextView>(R.id.tv_standard).setText("国际N类")
                    "2" -> findViewById<TextView>(R.id.tv_standard).setText("按图纸要求")
                    "3" -> findViewById<TextView>(R.id.tv_standard).setText("其他")
                }
                when (data.inciseType) {
                    "1" -> findViewById<TextView>(R.id.tv_difference).setText("按图纸要求")
                    "2" -> findViewById<TextView>(R.id.tv_difference).setText("其他")
                }
                when (data.craftType) {
                    "1" -> findViewById<TextView>(R.id.tv_technology).setText("火焰")
                    "2" -> findViewById<TextView>(R.id.tv_technology).setText("水切割")
                    "3" -> findViewById<TextView>(R.id.tv_technology).setText("激光")
                    "4" -> findViewById<TextView>(R.id.tv_technology).setText("线切割")
                    "5" -> findViewById<TextView>(R.id.tv_technology).setText("等离子")
                    "6" -> findViewById<TextView>(R.id.tv_technology).setText("按图纸要求")
                }
                // Storing the loaded codes lets the user save without picking each option again.
                standardId = data.cutStandardType
                differenceId = data.inciseType
                technologyId = data.craftType
                Glide.with(mContext).load(data.drawUrl).into(findViewById<ImageView>(R.id.iv_photo))
                // Building an UploadBean from the stored drawing lets save resend the current URL
                // and name when the image is unchanged. It also switches the photo click to the
                // full-size view.
                uploadBean = UploadBean()
                uploadBean!!.name = data.drawName
                uploadBean!!.url = data.drawUrl
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            }
            C.NET_UPLOAD_FILE -> {
                // Only the first uploaded entry becomes the part's drawing.
                uploadModel = o?.data as ArrayList<UploadBean>
                uploadBean = uploadModel?.get(0)
                Glide.with(mContext).load(uploadBean?.url).into(findViewById<ImageView>(R.id.iv_photo))
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            }
            C.SAVEPARTINFO -> {
                ToastUtil.show("修改加工零件成功")
                // Closes the screen only after the server confirms the save.
                finish()
            }

        }
    }


    companion object {
        @JvmField
        var KEY_PARTID = "key_partid"
        @JvmStatic
        fun show(context: Context, partId: String) {
            val intent = Intent(context, EditDetailPartAct::class.java)
            intent.putExtra(KEY_PARTID, partId)
            context.startActivity(intent)
        }
    }
}
