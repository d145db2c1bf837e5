/*
 * Shows the user's profile (avatar, name, phone) and lets them replace the avatar. Data is loaded
 * through the presenter on start and whenever a matching EventBus message arrives. Results come
 * back in getSuccess, which caches them with SPUserInfo and renders them. The avatar change runs
 * in a fixed order: a popup starts a camera or gallery pick, onActivityResult uploads the chosen
 * file, the upload result feeds updatePortrait, and a successful update posts a refresh event and
 * reloads the profile.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Intent
import android.os.Environment
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SPUserInfo
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.bean.UserInfoBean
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.feature.mine.pop.ModifyPhotoPop
import com.fennoto.fly.hengli.view.ToastUtil
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.ArrayList

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人资料
 */
class PersonalDataActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {
    /**
     * 上传实体
     */
    private var uploadModel: ArrayList<UploadBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data
    }

    override fun initView() {
        super.initView()
        // The presenter is built with this activity as its view, so its network results arrive in
        // getSuccess.
        mPresenter = PersonalDataPresenter(this)
        setup("个人资料", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.menu_personal_data)
        toolbar.setOnMenuItemClickListener {
            startActivity(Intent(mContext, IdentityAuthenticationCompanyAct::class.java))
            // The menu click opens the company identity screen and then returns false, reporting
            // the click as not consumed.
            false
        }
    }

    /**
     * 接收刷新个人资料的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(messageEvent: MessageEvent) {
        // Only messages equal to the companion constant trigger a reload; all other posted
        // MessageEvents are ignored.
        if (messageEvent.message == MESSAGE_REFREASH_PERSONAL_DATA)
            mPresenter.getUserInfo()
    }

    override fun initData() {
        super.initData()
        mPresenter.getUserInfo()
        click(findViewById<LinearLayout>(R.id.ll_modify_name))
                .subscribe {
                    startActivity(Intent(mContext, ModifyNameActivity::class.java))
                }
    }

    /**
     * 初始化用户信息
     */
    private fun initUserInfo(userInfoBean: UserInfoBean) {
        //头像
        Glide.with(this)
                .load(userInfoBean?.headUrl)
                .into(findViewById<CircleImageView>(R.id.image_portrait))

        //姓名
        findViewById<TextView>(R.id.tv_real_name).text = userInfoBean.name
        //账号
        findViewById<TextView>(R.id.tv_account).text = userInfoBean.phone
    }

    override fun initEvent() {
        findViewById<LinearLayout>(R.id.ll_portrait).setOnClickListener {
            val modifyPhotoPop = ModifyPhotoPop(this)
            // Each branch starts the picker with PictureConfig.CHOOSE_REQUEST, so camera and
            // gallery results reach the same branch in onActivityResult.
            modifyPhotoPop.setOnTtemClickListener {
                when (it?.id) {
                    R.id.tv_take_photo ->
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .setOutputCameraPath(Environment.getExternalStorageDirectory().toString() + "/CustomPath")//自定义拍照保存路径
                                .forResult(PictureConfig.CHOOSE_REQUEST)

                    R.id.tv_from_gallery ->
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                .maxSelectNum(4)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .enableCrop(true)// 是否裁剪 true or false
                                .isGif(false)// 是否显示gif图片 true or false
                                .compress(true)// 是否压缩 true or false
                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .forResult(PictureConfig.CHOOSE_REQUEST)
                }
                // The popup is dismissed after any item click, including ids matching neither
                // branch.
                modifyPhotoPop.dismiss()
            }

            modifyPhotoPop.showPopupWindow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        if (data != null && resultCode == RESULT_OK) {
            // Results with other request codes, with no data, or whose result code is not
            // RESULT_OK are ignored.
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST ->//拍照或相册选择回来
                {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    var portraitPath: String = ""
                    // The loop keeps only the last item's path, preferring the crop output when
                    // that item was cropped; in single-selection mode the list holds one item.
                    for (localMedia in selectList) {
                        if (localMedia.isCut)
                            portraitPath = localMedia.cutPath
                        else
                            portraitPath = localMedia.path
                    }
                    // Starts the chain: the upload reply arrives in getSuccess as NET_UPLOAD_FILE.
                    mPresenter.uploadFile(File(portraitPath))
                }
            }
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
        //上传对象
            C.NET_UPLOAD_FILE -> {
                uploadModel = o?.data as ArrayList<UploadBean>
                // Only the URL of the first uploaded entry becomes the new portrait; the reply
                // arrives as NET_UPDATE_PORTRAIT.
                mPresenter.updatePortrait(uploadModel?.get(0)?.url)
            }
        //更新头像
            C.NET_UPDATE_PORTRAIT -> {
                ToastUtil.show("头像设置成功")
                // The refresh is posted for other subscribers, and this screen then reloads its
                // own data directly.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_USER_INFO))
                mPresenter.getUserInfo()
            }
        //用户信息
            C.NET_GET_USER_INFO -> {
                // The fetched profile is stored locally before it is drawn, so other readers of
                // SPUserInfo see the same values shown here.
                var userInfoBean = o?.data as UserInfoBean
                //将个人数据保存到本地
                SPUserInfo.saveUserInfoBean(userInfoBean)
                initUserInfo(userInfoBean)
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean = false

    // Registration (from creation until destruction) is what lets doEvent receive posted MessageEvents.
    override fun isBindEventBusHere() = true

    companion object {
        /**
         * JvmField exposes the message key as a plain static field, so Java code can read it
         * without a getter.
         */
        @JvmField
        var MESSAGE_REFREASH_PERSONAL_DATA = "MESSAGE_REFREASH_PERSONAL_DATA"
    }
}
