/*
 * Collects a company's verification details, up to three license images and a province, city and
 * area choice, and submits them through PricePresenter.authUser. initView parses the bundled
 * address.json into the region tree behind an AddressSelector in a bottom dialog, and may request
 * saved company info to prefill the form. Each image slot opens a single-image cropping gallery;
 * onActivityResult records the slot in checkPhotoType and passes the file to
 * LoginPresenter.upload_file. getSuccess handles submission, prefill and upload results by type,
 * writing the image URLs and region IDs and names that the commit handler later reads.
 */
package com.fennoto.fly.hengli.feature.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.fennoto.fly.hengli.bean.AddressBean
import com.fennoto.fly.hengli.bean.CompInfoBean
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.account.mvp.LoginContract
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.view.LocalJsonResolutionUtils
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.utils.GlideUtil
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.android.synthetic.main.activity_identity_authen_company.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements both contract views because two presenters are driven: mPresenter (LoginPresenter)
 * for file uploads and mPricePresenter for loading company info and submitting.
 */
class IdentityAuthenticationCompanyAct : BaseActivity<LoginPresenter>(), OnAddressSelectedListener, PriceContract.View, LoginContract.View {
    private var addressBean: AddressBean.ListBean? = null

    private var mProvinceName: String? = null
    private var mProvinceId: String? = null
    private var mCityName: String? = null
    private var mCityId: String? = null
    private var mAreaName: String? = null
    private var mAreaId: String? = null

    private var mPricePresenter: PricePresenter? = null
    private var mDistrictBean: DistrictBean? = null
    private var mAddressSelector: AddressSelector? = null
    private var mCityDialog: BottomDialog? = null
    /**
     * Created in initView and reused on every commit; put overwrites existing keys, so a second
     * commit replaces the earlier values rather than adding to them.
     */
    private var map: MutableMap<String, String>? = null
    /**
     * Holds only the most recent pick, so an upload result is applied to whichever slot was chosen
     * last.
     */
    private var checkPhotoType = 0//0营业执照 1 税务登记 2 机构代码证

    private var uploadModel: ArrayList<UploadBean>? = null

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identity_authen_company
    }

    override fun initView() {
        super.initView()
        setup("身份认证", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // Must exist before any commit tap, since the commit handler dereferences map with !!.
        map = HashMap()
        val districtJson = LocalJsonResolutionUtils.getJson(mContext, "address.json")
        // Parsed once per screen; the provider below sends its region list as the province level.
        mDistrictBean = LocalJsonResolutionUtils.JsonToObject(districtJson, DistrictBean::class.java)

        mAddressSelector = AddressSelector(this)
        mAddressSelector!!.setAddressProvider(
                object : AddressProvider {
                    override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<ProvinceBean>?) {
                        // The whole region list is passed at once as the first selector level.
                        addressReceiver!!.send(mDistrictBean!!.region)
                    }
                }
        )
        mCityDialog = BottomDialog(mContext)
        mCityDialog!!.init(mContext, mAddressSelector)
        // Registers this activity so the final choice arrives in onAddressSelected.
        mCityDialog!!.setOnAddressSelectedListener(this)
        mPricePresenter = PricePresenter(this)
        mPresenter = LoginPresenter(this)
        // Saved company info is requested only when isCheck is "2" or "0"; for any other value the
        // form starts empty.
        if (TextUtils.equals(SPUser.getUserInfo().isCheck, "2") || TextUtils.equals(SPUser.getUserInfo().isCheck, "0")) {
            mPricePresenter?.getCompInfo()
        }
    }

    override fun initEvent() {
        // The three pickers return under request codes PictureConfig.CHOOSE_REQUEST, 2 and 3.
        click(frame_yyzz).subscribe { PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).enableCrop(true).compress(true).minimumCompressSize(800).withAspectRatio(1, 1).forResult(PictureConfig.CHOOSE_REQUEST) }
        // Same picker settings as the slot above; only the request code differs, which is how
        // onActivityResult tells the slots apart.
        click(frame_swdj).subscribe { PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).enableCrop(true).compress(true).minimumCompressSize(800).withAspectRatio(1, 1).forResult(2) }
        click(frame_jgdm).subscribe { PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).enableCrop(true).compress(true).minimumCompressSize(800).withAspectRatio(1, 1).forResult(3) }

        // The chosen region comes back through onAddressSelected, which also closes this dialog.
        click(tv_address).subscribe { mCityDialog!!.show() }

        click(btn_commit).subscribe {
            var companyName = et_company_name.text.toString()
            var creditCode = et_creditCode.text.toString()
            var legalName = et_legalName.text.toString()
            var bankName = et_bankName.text.toString()
            var bankCode = et_account.text.toString()
            var detailsAddr = et_detail_addr.text.toString()
            var autoPerson = et_auth_person.text.toString()
            var phone = et_phone.text.toString()
            // Checks run top to bottom and stop at the first empty field, so only one toast shows
            // per tap. Bank name, account and the image URLs are not checked here.
            when {
                TextUtils.isEmpty(companyName) -> ToastUtil.show("请输入企业名称")
                TextUtils.isEmpty(legalName) -> ToastUtil.show("请输入法人姓名")
                TextUtils.isEmpty(creditCode) -> ToastUtil.show("请输入信用代码")
                TextUtils.isEmpty(mProvinceName) -> ToastUtil.show("请输入所在地区")
                TextUtils.isEmpty(detailsAddr) -> ToastUtil.show("请输入详细地址")
                TextUtils.isEmpty(autoPerson) -> ToastUtil.show("请输入授权人姓名")
                TextUtils.isEmpty(phone) -> ToastUtil.show("请输入手机号")
                else -> {
                    map!!.put("company", companyName)
                    map!!.put("legalName", legalName)
                    // The first URL is always appended, and the other two only when non-empty.
                    // Example: yyzzUrl "a", swdjUrl "", codeUrl "c" gives "a,c".
                    var sb = StringBuilder()
                    sb.append(yyzzUrl)
                    if (!TextUtils.isEmpty(swdjUrl)) {
                        sb.append(",").append(swdjUrl)
                    }
                    if (!TextUtils.isEmpty(codeUrl)) {
                        sb.append(",").append(codeUrl)
                    }
                    Log.d("test", sb.toString())
                    map!!.put("licenseUrls", sb.toString())
                    // The IDs are set together with the names checked above, either by
                    // onAddressSelected or by the 10010 prefill. The empty-name check therefore
                    // also guards these non-null assertions.
                    map!!.put("province", mProvinceId!!)
                    map!!.put("ctye", mCityId!!)
                    map!!.put("area", mAreaId!!)
                    // Names are joined with no separator. Example: "A" + "B" + "C" + "12 Road"
                    // gives "ABC12 Road". The 10010 prefill strips this same region prefix off
                    // again.
                    map!!.put("compAddress", mProvinceName + mCityName + mAreaName + detailsAddr)
                    map!!.put("creditCode", creditCode)
                    map!!.put("authPhone", phone)
                    map!!.put("bank", bankName)
                    map!!.put("bankcode", bankCode)
                    map!!.put("authName", autoPerson)
                    // The outcome is handled in getSuccess under C.NET_AUTHUSER.
                    mPricePresenter?.authUser(map)
                }
            }
        }
    }

    /**
     * The URL fields start as empty strings so that TextUtils.isEmpty skips unset optional slots
     * when licenseUrls is built. They are filled by an upload result or by the prefill.
     */
    private var yyzzId: Int? = -1
    private var swdjId: Int? = -1
    private var codeId: Int? = -1
    private var yyzzUrl: String? = ""
    private var swdjUrl: String? = ""
    private var codeUrl: String? = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, and every field keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {   // 图片选择结果回调
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        val localMedia: LocalMedia = selectList[0]
                        // If compression ran, the compressed file is used; otherwise the crop
                        // output is used, since cropping is enabled for all three pickers.
                        val endPath: String = if (localMedia.isCompressed) localMedia.compressPath else localMedia.cutPath
                        // Set before the upload call because the upload result does not say which
                        // slot it belongs to.
                        checkPhotoType = 0
                        mPresenter.upload_file(File(endPath))
                    }
                }
                2 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        val localMedia: LocalMedia = selectList[0]
                        val endPath: String = if (localMedia.isCompressed) localMedia.compressPath else localMedia.cutPath
                        checkPhotoType = 1
                        mPresenter.upload_file(File(endPath))
                    }
                }
                3 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        val localMedia: LocalMedia = selectList[0]
                        val endPath: String = if (localMedia.isCompressed) localMedia.compressPath else localMedia.cutPath
                        checkPhotoType = 2
                        mPresenter.upload_file(File(endPath))
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAddressSelected(province: ProvinceBean?, city: CityBean?, county: AreaBean?, street: Street?) {
        // All three levels are assumed non-null; the names and IDs are stored together so that the
        // commit's empty-name check covers the IDs too.
        mCityDialog!!.dismiss()
        mProvinceName = province!!.city_name
        mProvinceId = province!!.region_code
        mCityName = city!!.city_name
        mCityId = city!!.region_code
        mAreaName = county!!.city_name
        mAreaId = county!!.region_code
        // Shown in the same joined form that the commit prefixes to the detail address.
        tv_address.text = province!!.city_name + city!!.city_name + county!!.city_name
    }

    /**
     * Result types: 20011 means submission accepted, 10010 means saved company info loaded, and
     * 12003 means an upload finished.
     */
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_AUTHUSER -> {
                ToastUtil.show("提交成功")
                // Posts a REFRESH_USER_INFO event before the screen is closed.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_USER_INFO))
                finish()
            }
            C.NET_GETCOMPINFO -> {
                var compInfo: CompInfoBean = o?.data as CompInfoBean
                if (compInfo != null) {
                    et_company_name.setText(compInfo.company)
                    // Showing the saved images and copying their URLs lets a resubmission keep
                    // them without new uploads. For each slot, the placeholder icon and text are
                    // hidden.
                    GlideUtil.displayImage(mContext, compInfo.licenseUrl, iv_yyzz)
                    iv_yyzz.visibility = View.VISIBLE
                    iv_yyzz1.visibility = View.GONE
                    tv_yyzz.visibility = View.GONE
                    yyzzUrl = compInfo.licenseUrl

                    GlideUtil.displayImage(mContext, compInfo.license2Url, iv_swdj)
                    iv_swdj.visibility = View.VISIBLE
                    iv_swdj1.visibility = View.GONE
                    tv_swdj1.visibility = View.GONE
                    swdjUrl = compInfo.license2Url

                    GlideUtil.displayImage(mContext, compInfo.license3Url, iv_code)
                    iv_code.visibility = View.VISIBLE
                    iv_jgdm1.visibility = View.GONE
                    tv_jgdm1.visibility = View.GONE
                    codeUrl = compInfo.license3Url
                }
                et_creditCode.setText(compInfo.creditCode)
                et_legalName.setText(compInfo.legalName)
                et_bankName.setText(compInfo.bank)
                et_account.setText(compInfo.bankcode)

                // Rebuilt the same way the commit builds the compAddress prefix, so removePrefix
                // recovers the detail part. Example: "ABC12 Road" minus "ABC" gives "12 Road". If
                // the stored address does not start with the region, it is shown unchanged.
                val region = compInfo.provinceName + compInfo.ctyeName + compInfo.areaName
                tv_address.setText(region)
                et_detail_addr.setText(compInfo.compAddress?.removePrefix(region))
                et_auth_person.setText(compInfo.authName)
                et_phone.setText(compInfo.authPhone)

                // Restoring both the IDs and the names lets a commit pass validation and the !!
                // assertions without reopening the region picker.
                mProvinceId = compInfo.province
                mCityId = compInfo.ctye
                mAreaId = compInfo.area

                mProvinceName = compInfo.provinceName
                mCityName = compInfo.ctyeName
                mAreaName = compInfo.areaName
            }

            C.NET_UPLOAD_FILE -> {
                Log.e("Cxf", Gson().toJson(o))
                // The response is a list, and only its first element is used.
                uploadModel = o!!.data as ArrayList<UploadBean>?
                if (checkPhotoType == 0) {
                    yyzzId = uploadModel!!.get(0).oid
                    yyzzUrl = uploadModel!!.get(0).url
                    GlideUtil.displayImage(mContext, yyzzUrl, iv_yyzz)
                    iv_yyzz.visibility = View.VISIBLE
                    iv_yyzz1.visibility = View.GONE
                    tv_yyzz.visibility = View.GONE
                } else if (checkPhotoType == 1) {
                    swdjId = uploadModel!!.get(0).oid
                    swdjUrl = uploadModel!!.get(0).url
                    GlideUtil.displayImage(mContext, swdjUrl, iv_swdj)
                    iv_swdj.visibility = View.VISIBLE
                    iv_swdj1.visibility = View.GONE
                    tv_swdj1.visibility = View.GONE
                } else if (checkPhotoType == 2) {
                    codeId = uploadModel!!.get(0).oid
                    codeUrl = uploadModel!!.get(0).url
                    GlideUtil.displayImage(mContext, codeUrl, iv_code)
                    iv_code.visibility = View.VISIBLE
                    iv_jgdm1.visibility = View.GONE
                    tv_jgdm1.visibility = View.GONE
                }
            }
        }
    }
}
