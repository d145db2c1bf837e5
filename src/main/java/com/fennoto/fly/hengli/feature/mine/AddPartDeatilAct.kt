/*
 * Records one machined part: three option pickers fill the cut-standard, incision and craft
 * fields, a photo is taken or picked and uploaded, and the save button sends the form to the
 * server. initView must run before initEvent, because the click handlers show pickers that
 * initView builds. A chosen image goes from onActivityResult to the upload presenter. getSuccess
 * receives both the upload result, which fills uploadBean and the preview, and the save result,
 * which closes the screen. uploadBean is the shared state: it decides what tapping the photo does
 * and whether saving is allowed.
 */
package com.fennoto.fly.hengli.feature.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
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
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_add_part_deatil.*
import java.io.File

class AddPartDeatilAct : BaseActivity<PricePresenter>(), PriceContract.View, PersonalDataContract.View {

    /**
     * Used only to upload the chosen image; its success callback also arrives in getSuccess, since
     * this activity implements both view contracts.
     */
    private var mUploadPresenter: PersonalDataPresenter? = null


    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, AddPartDeatilAct::class.java)
            context.startActivity(intent)
        }
    }

    private var mTechnologyOptions: OptionsPickerView<String>? = null
    private var mStandardOptions: OptionsPickerView<String>? = null
    private var mDifferenceOptions: OptionsPickerView<String>? = null
    private var uploadModel: ArrayList<UploadBean>? = null
    /**
     * Null means no photo is held; it is set only by a successful upload and cleared by the delete
     * icon.
     */
    var uploadBean: UploadBean? = null

    /**
     * Created once and reused, so each save overwrites the same keys rather than building a new
     * map.
     */
    private var saveMap: MutableMap<String, String>? = null
    private var standard: ArrayList<String>? = null
    private var difference: ArrayList<String>? = null
    private var technology: ArrayList<String>? = null

    /**
     * These stay empty until the matching picker is used, and are put into the save map unchanged
     * in that case.
     */
    private var standardId = ""
    private var differenceId = ""
    private var technologyId = ""

    override fun toggleOverridePendingTransition(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_add_part_deatil

    override fun initView() {
        super.initView()
        setup("添加加工零件明细", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // The order of entries in these lists matters, because each picker stores its selected
        // index plus one as the id sent to the server.
        standard = ArrayList()
        difference = ArrayList()
        technology = ArrayList()
        standard!!.add("国际N类")
        standard!!.add("按图纸要求")
        standard!!.add("其他")

        difference!!.add("按图纸要求")
        difference!!.add("其他")

        technology!!.add("火焰")
        technology!!.add("水切割")
        technology!!.add("激光")
        technology!!.add("线切割")
        technology!!.add("等离子")
        technology!!.add("按图纸要求")

        // Both presenters must exist before any click can trigger a save or an upload.
        mPresenter = PricePresenter(this)
        mUploadPresenter = PersonalDataPresenter(this)

        saveMap = HashMap()
        mStandardOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            tv_standard.text = standard!![options1]
            // For example, picking "其他" at index 2 gives standardId "3".
            standardId = (options1 + 1).toString()
        }).build<String>()
        mStandardOptions!!.setPicker(standard)
        mDifferenceOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            tv_difference.text = difference!![options1]
            // For example, picking "其他" at index 1 gives differenceId "2".
            differenceId = (options1 + 1).toString()
        }).build<String>()
        mDifferenceOptions!!.setPicker(difference)
        mTechnologyOptions = OptionsPickerBuilder(mContext, OnOptionsSelectListener { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            tv_technology.text = technology!![options1]
            // The id is 1-based, so "按图纸要求" (index 5) sends "6".
            technologyId = (options1 + 1).toString()
        }).build<String>()
        mTechnologyOptions!!.setPicker(technology)
    }

    override fun initEvent() {
        super.initEvent()
        // The pickers are shown with safe calls, so a tap before initView has built them does
        // nothing.
        click(tv_standard).subscribe { mStandardOptions?.show() }
        click(tv_difference).subscribe { mDifferenceOptions?.show() }
        click(tv_technology).subscribe { mTechnologyOptions?.show() }
        // With no photo held, a popup offers camera or gallery. With a photo held, the tap opens
        // an enlarged view of the uploaded url instead.
        click(iv_photo).subscribe {
            if (uploadBean == null) {
                val modifyPhotoPop = ModifyPhotoPop(this@AddPartDeatilAct)
                modifyPhotoPop.setOnTtemClickListener(object : ModifyPhotoPop.ItemClickListener {
                    override fun onItemClick(v: View?) {
                        when (v?.id) {
                            // The camera and gallery paths both use CHOOSE_REQUEST, so
                            // onActivityResult handles them the same way; only the gallery path
                            // asks for compression.
                            R.id.tv_take_photo -> PictureSelector.create(this@AddPartDeatilAct)
                                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .enableCrop(true)// 是否裁剪 true or false
                                    .selectionMode(PictureConfig.SINGLE)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                            R.id.tv_from_gallery -> PictureSelector.create(this@AddPartDeatilAct)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .selectionMode(PictureConfig.SINGLE)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .isCamera(true)// 是否显示拍照按钮 ture or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                    .enableCrop(true)// 是否裁剪 true or false
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .minimumCompressSize(200)
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                        }
                        // The popup closes after any click it reports, including one on a view
                        // that matches neither id.
                        modifyPhotoPop.dismiss()
                    }

                })
                modifyPhotoPop.showPopupWindow()
            } else {
                EnlargeAct.show(mContext, uploadBean?.url)
            }
        }
        // Clearing uploadBean makes the next photo tap reopen the chooser and makes save refuse
        // until a new upload succeeds.
        click(iv_delete).subscribe {
            iv_delete.visibility = View.INVISIBLE
            uploadBean = null
            iv_photo.setImageResource(R.mipmap.photo)
        }
        // Fields are checked in the order name, drawing number, photo, and only the first failure
        // is shown; the mark, thickness and picker choices are not checked.
        click(tv_save_part).subscribe {
            val partNumber = et_part_number.text.toString()//图号
            val partName = et_part_name.text.toString()//零件名称
            val partLogo = et_part_logo.text.toString()//标记
            val thickness = et_part_thickness.text.toString()//料厚

            if (TextUtils.isEmpty(partName)) {
                ToastUtil.show("请输入零件名称")
                return@subscribe
            }
            if (TextUtils.isEmpty(partNumber)) {
                ToastUtil.show("请输入图号")
                return@subscribe
            }
            if (uploadBean == null) {
                ToastUtil.show("请上传图片")
                return@subscribe
            }
            // Token and user id are read from stored preferences at save time, not when the screen
            // opens.
            val token: String = SPUser.getToken()
            saveMap!!.put("token", token)
            val userId: String = SPUser.getUserId()
            saveMap!!.put("currentMemberId", userId)
            saveMap!!.put("partName", partName)
            saveMap!!.put("markCode", partLogo)
            saveMap!!.put("drawCode", partNumber)
            saveMap!!.put("plateThickness", thickness)
            saveMap!!.put("cutStandardType", standardId)
            saveMap!!.put("inciseType", differenceId)
            saveMap!!.put("craftType", technologyId)
            saveMap!!.put("drawUrl", uploadBean!!.url)
            saveMap!!.put("drawName", uploadBean!!.name)

            // On success the presenter reports back through getSuccess with type SAVEPARTINFO.
            mPresenter.savePartInfo(saveMap)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so the previous photo state
        // stays as it was.
        if (null != data && Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    var localMedia: LocalMedia? = null
                    var path=""
                    // If the list had several entries, the path of the last one would win; the
                    // cropped path is used when the entry was cut.
                    for (indext in selectList.indices) {
                        localMedia = selectList[indext]
                        if (localMedia!!.isCut){
                            path = localMedia.cutPath
                        }else{
                            path = localMedia.path
                        }
                    }
                    // The upload result returns through getSuccess with type NET_UPLOAD_FILE.
                    mUploadPresenter!!.uploadFile(File(path))
                }
            }
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        super.getSuccess(type, o)
        // The type tells which presenter call succeeded, because both contracts deliver results to
        // this one method.
        when (type) {
            C.NET_UPLOAD_FILE//上传图片
            -> {
                // Only the first returned entry is kept. Its url drives the preview and the
                // enlarged view, and its url and name go into the save map.
                uploadModel = o?.data as ArrayList<UploadBean>
                uploadBean = uploadModel?.get(0)
                Glide.with(mContext).load(uploadBean?.url).into(iv_photo)
                // The delete icon becomes visible only once a photo has been uploaded, and it
                // hides again when that photo is removed.
                iv_delete.visibility = View.VISIBLE
            }
            C.SAVEPARTINFO//添加零件
            -> {
                ToastUtil.show("添加加工零件成功")
                // The screen closes only after the server confirms the save, so a failed save
                // leaves the entered form in place.
                finish()
            }

        }
    }
}
