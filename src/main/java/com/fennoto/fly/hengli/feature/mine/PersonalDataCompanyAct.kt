/*
 * Shows a company user's profile as an editable form and saves it through PersonalDataPresenter.
 * The current profile is fetched on start, and getSuccess routes each network result by its type
 * constant. The region is chosen in a bottom dialog fed from a bundled address JSON. The province,
 * city and area ids are shared by three methods: the loaded profile fills them, the address dialog
 * overwrites them, and the commit button reads them. Changing the avatar runs in a chain: a picked
 * image is uploaded, the first returned URL is set as the portrait, and the profile is then
 * reloaded.
 */
package com.fennoto.fly.hengli.feature.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button

import com.tortelin.cityselect.AddressProvider
import com.tortelin.cityselect.AddressSelector
import com.tortelin.cityselect.BottomDialog
import com.tortelin.cityselect.OnAddressSelectedListener
import com.tortelin.cityselect.model.AreaBean
import com.tortelin.cityselect.model.CityBean
import com.tortelin.cityselect.model.DistrictBean
import com.tortelin.cityselect.model.ProvinceBean
import com.tortelin.cityselect.model.Street
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.bean.UserInfoCompany
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.feature.mine.pop.ModifyPhotoPop
import com.fennoto.fly.hengli.view.LocalJsonResolutionUtils
import com.fennoto.fly.hengli.view.ToastUtil
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import java.io.File

import kotlinx.android.synthetic.main.activity_personal_data_company.*

import org.greenrobot.eventbus.EventBus

/**
 * @description 个人资料  企业
 */
class PersonalDataCompanyAct : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View, OnAddressSelectedListener {

    /**
     * Holds the list returned by the last file upload; only its first entry's url is used, as the
     * new portrait.
     */
    private var uploadModel: ArrayList<UploadBean>? = null

    private var mProvinceName: String? = null
    /**
     * Each of the three region ids is set either from the loaded profile or from the address
     * dialog; the commit handler refuses to submit unless all three are non-empty.
     */
    private var mProvinceId: String? = null

    private var mCityName: String? = null
    private var mCityId: String? = null

    private var mAreaName: String? = null
    private var mAreaId: String? = null

    /**
     * Parsed once in initView from the bundled JSON; its region list is handed to the selector as
     * the top-level provinces.
     */
    private var mDistrictBean: DistrictBean? = null
    private var mAddressSelector: AddressSelector? = null
    private var mCityDialog: BottomDialog? = null

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, PersonalDataCompanyAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // The presenter must exist before initData and the click handlers call mPresenter.
        mPresenter = PersonalDataPresenter(this)
        setup("个人资料", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })

        //获取地址json
        val json = LocalJsonResolutionUtils.getJson(mContext, "address.json")
        this.mDistrictBean = LocalJsonResolutionUtils.JsonToObject(json, DistrictBean::class.java)
        this.mAddressSelector = AddressSelector(this)
        this.mAddressSelector!!.setAddressProvider(object : AddressProvider {
            override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<ProvinceBean>) {
                // Runs when the selector asks for provinces, which happens after the JSON has
                // already been parsed above.
                addressReceiver.send(mDistrictBean!!.region)
            }
        })
        this.mCityDialog = BottomDialog(mContext)
        // Wires the selector into the dialog and registers this activity, so a finished pick
        // arrives in onAddressSelected.
        this.mCityDialog!!.init(mContext, this.mAddressSelector)
        this.mCityDialog!!.setOnAddressSelectedListener(this)

        // The fields are checked in form order; the first empty one shows its own toast and stops
        // the submit.
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            val companyName = et_company_user.text.toString()
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.show("请输入公司名称")
                return@setOnClickListener
            }

            val address = tv_addr.text.toString()
            if (TextUtils.isEmpty(address)) {
                ToastUtil.show("请选择公司地址")
                return@setOnClickListener
            }
            // A non-empty address text does not prove the ids are set, because the text and the
            // ids come from separate fields, so the ids are checked on their own.
            if (TextUtils.isEmpty(mProvinceId) || TextUtils.isEmpty(mCityId) || TextUtils.isEmpty(mAreaId)) {
                ToastUtil.show("请选择省市区")
                return@setOnClickListener
            }

            val detail_addr = et_detail_addr.text.toString()
            if (TextUtils.isEmpty(detail_addr)) {
                ToastUtil.show("请输入详细地址")
                return@setOnClickListener
            }

            val contacts = et_contacts.text.toString()
            if (TextUtils.isEmpty(contacts)) {
                ToastUtil.show("请输入联系人姓名")
                return@setOnClickListener
            }

            val phone = et_phone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入联系电话")
                return@setOnClickListener
            }

            val account = et_account.text.toString()
            if (TextUtils.isEmpty(account)) {
                ToastUtil.show("请输入账号")
                return@setOnClickListener
            }

            // The non-null assertions hold here, because TextUtils.isEmpty returns true for null
            // and the ids passed that check.
            mPresenter.updateUserInfo2(companyName, mProvinceId!!, mCityId!!, mAreaId!!, detail_addr, contacts, phone, account)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAddressSelected(province: ProvinceBean?, city: CityBean?, county: AreaBean?, street: Street?) {
        this.mCityDialog!!.dismiss()

        // All three levels are dereferenced with !!, so this expects the selector to report a
        // province, city and area; the street argument is ignored.
        mProvinceName = province!!.city_name
        mProvinceId = province.region_code

        mCityName = city!!.city_name
        mCityId = city.region_code

        mAreaName = county!!.city_name
        mAreaId = county.region_code

        // Joins the names with no separator, so province "A", city "B" and area "C" display as
        // "ABC".
        tv_addr.text = province.city_name + city.city_name + county.city_name
    }

    override fun initData() {
        // The loaded profile comes back through getSuccess under NET_USER_INFO_COMPANY and then
        // fills the form.
        mPresenter.getUserInfoCompany()
    }

    override fun initEvent() {
        // 点击修改头像
        ll_portrait.setOnClickListener {
            // The camera path and the gallery path both use CHOOSE_REQUEST, so both images end up
            // in onActivityResult.
            val modifyPhotoPop = ModifyPhotoPop(this@PersonalDataCompanyAct)
            modifyPhotoPop.setOnTtemClickListener { v ->
                when (v?.id) {
                    R.id.tv_take_photo//相机
                    -> PictureSelector.create(this@PersonalDataCompanyAct)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    R.id.tv_from_gallery//相册
                    -> PictureSelector.create(this@PersonalDataCompanyAct)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(4).minSelectNum(1).imageSpanCount(4)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(true)//裁剪
                            .isGif(false)
                            .compress(true)
                            .minimumCompressSize(200)
                            .freeStyleCropEnabled(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                }
                // The popup is dismissed after any item click, including clicks that match neither
                // id.
                modifyPhotoPop.dismiss()
            }
            modifyPhotoPop.showPopupWindow()
        }

        // Opening the dialog relies on initView having already created mCityDialog.
        click(tv_addr).subscribe {
            this.mCityDialog!!.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result with data is handled; a cancel or any other request code
        // is ignored.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片或拍照
            val selectList = PictureSelector.obtainMultipleResult(data)
            // The path is chosen per item in this order: the cropped path if the image was cut,
            // otherwise the original path when there is no compressed one, otherwise the
            // compressed path. If several items come back, the last one wins.
            var compressPath = ""
            for (media in selectList) {
                if (media.isCut) {
                    compressPath = media.cutPath
                } else if (media.compressPath == null) {
                    compressPath = media.path
                } else {
                    compressPath = media.compressPath
                }
            }
            // The existence check is only logged; the upload is started either way.
            val exists = File(compressPath).exists()
            Log.d("test", "${exists}")
            mPresenter.uploadFile(File(compressPath))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data_company
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * Dispatches on the request-type constant that the presenter passes with each successful
     * response.
     */
    override fun getSuccess(type: Int, data: ResultBean<*>?) {
        when (type) {
            // 获取用户信息(企业)
            C.NET_USER_INFO_COMPANY -> {
                var userInfoCompany = data?.data as UserInfoCompany
                initUserInfo(userInfoCompany)
            }
            // This result closes the screen silently, while NET_UPDATE_USER_INFO_NEW (the result
            // type the commit button's request is expected to produce) shows a toast first.
            C.NET_UPDATE_USER_INFO -> finish()
            // 上传文件
            C.NET_UPLOAD_FILE -> {
                uploadModel = data?.data as ArrayList<UploadBean>
                val uploadBean = uploadModel?.get(0)
                // The uploaded file's URL is what gets saved as the portrait; the image itself is
                // sent only once.
                mPresenter.updatePortrait(uploadBean?.url)
            }
            // 修改头像
            C.NET_UPDATE_PORTRAIT -> {
                ToastUtil.show("头像设置成功")
                EventBus.getDefault().post(MessageEvent(C.REFRESH_USER_INFO))
                // Fetching the profile again makes initUserInfo reload image_photo from the new
                // headUrl.
                mPresenter.getUserInfoCompany()
            }
            C.NET_UPDATE_USER_INFO_NEW -> {
                ToastUtil.show("更新成功")
                // The event asks any EventBus subscriber of REFRESH_USER_INFO to reload, before
                // this screen closes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_USER_INFO))
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUserInfo(userInfoCompany: UserInfoCompany?) {
        Glide.with(this)
                .load(userInfoCompany?.headUrl)
                .into(image_photo)
        et_company_user.setText(userInfoCompany?.company)
        // The address text is built from the server's three region names in the same unseparated
        // form that onAddressSelected uses.
        tv_addr.setText("${userInfoCompany?.provinceName}${userInfoCompany?.ctyeName}${userInfoCompany?.areaName}")
        // The server's ids are copied here, so the form can be resubmitted without reopening the
        // address dialog.
        mProvinceId = userInfoCompany?.province
        mCityId = userInfoCompany?.ctye
        mAreaId = userInfoCompany?.area
        et_detail_addr.setText(userInfoCompany?.compAddress)
        et_contacts.setText(userInfoCompany?.authName)
        et_phone.setText(userInfoCompany?.compTel)
        et_account.setText(userInfoCompany?.authPhone)
    }

}
