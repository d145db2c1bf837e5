/*
 * Collects a seller's company base information and passes it to CompanySummaryActivity. The form
 * is filled by hand or restored from stored company data that the presenter loads. Tapping fields
 * opens helpers: a wheel dialog for company type, time pickers for the two dates, a bottom region
 * selector fed from a local address.json, and PictureSelector for three licence images, each
 * uploaded through the presenter as soon as it is picked. Network results come back through
 * getSuccess. The upload branch relies on checkPhotoType having been set by the pick in
 * onActivityResult, so the returned URL lands in the right slot. On btn_next the fields are
 * checked in a fixed order, and the first failure shows a toast; if all pass, a
 * SellerRegisterParamsBean is built and sent on together with the original "type" extra.
 */
package com.fennoto.fly.hengli.feature.account

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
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
import com.fennoto.fly.hengli.bean.CompanyBean
import com.fennoto.fly.hengli.bean.CompanyInfoBean
import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.account.mvp.LoginContract
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.view.LocalJsonResolutionUtils
import com.fennoto.fly.hengli.view.ToastUtil
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.listener.ArrayWheelAdapter
import com.peldevo.baselib.listener.WheelView
import com.peldevo.baselib.utils.DialogUtil
import com.peldevo.baselib.utils.GlideUtil
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import kotlinx.android.synthetic.main.activity_base_iinformation.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 基本信息提交页面
 * */
class BaseInformationActivity : BaseActivity<LoginPresenter>(), OnAddressSelectedListener, LoginContract.View, PriceContract.View {

    /**
     * show puts the caller's type under the "type" extra. initData reads it back: 0 or 3 gives an
     * editable form with the commit area, and any other value gives a locked form that loads
     * stored data. initEvent binds no handlers when the value is 1.
     */
    companion object {
        @JvmStatic
        fun show(context: Context, type: Int) {
            val intent = Intent(context, BaseInformationActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * One picker is shared by the three init*TimePicker functions. Each click handler rebuilds it
     * right before calling show, so the picker on screen is always the one built last, and its
     * layout buttons dereference this field.
     */
    private var pvCustomTime: TimePickerView? = null
    /**
     * Built lazily on the first call to showCompTypeDialog and reused afterwards. view,
     * wvCompType, btnSubmit and btnCancel all belong to this one dialog.
     */
    private var dialog_CompType: Dialog? = null
    private var view: View? = null

    private var wvCompType: WheelView? = null
    private var btnSubmit: TextView? = null
    private var btnCancel: TextView? = null
    /**
     * Rebuilt on every tap of tv_compType. The cached dialog's adapter and submit listener still
     * hold the list from the first tap, and its contents are the same each time.
     */
    private var list_CompType: ArrayList<CompanyBean>? = null

    /**
     * Created in initView. The contact, authorisation and bank fields are copied into it from
     * stored data in getSuccess, and the form fields are copied in on btn_next.
     */
    private var bean: SellerRegisterParamsBean? = null

    /**
     * The company type code from the wheel (status) or from stored data. It is sent as text
     * through "" + compType, so 2 becomes "2".
     */
    private var compType: Int? = -1
    private var invoiceType: Int? = -1

    // 图片上传,checkPhotoType为0是营业执照，1是税务登记，2是组织机构代码
    private var checkPhotoType: Int? = 0
    /**
     * Hold the oid from the latest upload response for each slot. Only the url fields go into the
     * submitted bean.
     */
    private var yyzzId: Int? = -1
    private var swdjId: Int? = -1
    private var codeId: Int? = -1

    /**
     * 营业执照url
     */
    private var yyzzUrl: String? = null

    /**
     * 税务登记url
     */
    private var swdjUrl: String? = null

    /**
     * 组织机构代码url
     */
    private var codeUrl: String? = null

    /**
     * The list from the latest upload response. Only element 0 is read.
     */
    private var uploadModel : ArrayList<UploadBean>? = null

    //从哪个页面跳转过来的
    private var type: Int? = 0

    /** 所选省、市、区的名称和编码 */
    private var mProvinceName: String? = null
    /**
     * The ids and names are written either by onAddressSelected or by the stored-info branch of
     * getSuccess. On submit the ids fill province, ctye and area, and the names are prefixed to
     * the detail address.
     */
    private var mProvinceId: String? = null
    private var mCityName: String? = null
    private var mCityId: String? = null
    private var mAreaName: String? = null
    private var mAreaId: String? = null

    /**
     * Receives its province list through an AddressProvider that reads mDistrictBean, so
     * mDistrictBean must be parsed before the selector first asks for provinces.
     */
    private var mAddressSelector: AddressSelector? = null
    private var mDistrictBean: DistrictBean? = null

    /**
     * 地区的展示
     */
    private var mCityDialog: BottomDialog? = null

    /**
     * 已经提交过的信息
     * */
    private var companyInfoBean: CompanyInfoBean? = null

    /**
     * Layout whose views are reached through the synthetic imports, such as et_company and
     * cb_long.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_base_iinformation
    }

    /**
     * The presenter is created here, before the conditional getCompanyInfo call at the end of this
     * method needs it. The empty bean created here later receives copied fields in getSuccess.
     */
    override fun initView() {
        super.initView()
        // Title bar with a back icon that simply runs onBackPressed.
        setup("基本信息", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })
        mPresenter = LoginPresenter(this)
        bean = SellerRegisterParamsBean()

        // Reads the bundled address.json and parses it into a DistrictBean. Its region list is
        // what provideProvinces sends to the selector.
        val districtJson = LocalJsonResolutionUtils.getJson(mContext, "address.json")
        mDistrictBean = LocalJsonResolutionUtils.JsonToObject(districtJson, DistrictBean::class.java)
        mAddressSelector = AddressSelector(this)
        mAddressSelector!!.setAddressProvider(object : AddressProvider {
            override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<ProvinceBean>) {
                addressReceiver.send(mDistrictBean!!.region)
            }
        })
        // The bottom dialog hosts the selector, and picks are reported to onAddressSelected on
        // this activity.
        mCityDialog = BottomDialog(mContext)
        mCityDialog!!.init(mContext, mAddressSelector)
        mCityDialog!!.setOnAddressSelectedListener(this)
        // Earlier data is fetched only when the stored user's isCheck is "0" or "2". The response
        // arrives in getSuccess under C.NET_COMPANY_BASE_INFO.
        if(SPSellerUser.getUserInfo() != null && (TextUtils.equals(SPSellerUser.getUserInfo().isCheck, "2") || TextUtils.equals(SPSellerUser.getUserInfo().isCheck, "0")) ){
            mPresenter?.getCompanyInfo()
        }
    }

    /**
     * Every type other than 0 or 3 hides fl_commit, shows ll_cant_change, disables the text inputs
     * and requests the stored data. That request does not depend on the isCheck test in initView,
     * so both may fire. For example, type 2 gives a locked form filled from the server.
     */
    override fun initData() {
        super.initData()
        type = intent.getIntExtra("type", 0)
        if (type == 0 || type == 3) {
            fl_commit.visibility = View.VISIBLE
            ll_cant_change.visibility = View.GONE
        } else {
            fl_commit.visibility = View.GONE
            ll_cant_change.visibility = View.VISIBLE
            mPresenter?.getCompanyInfo()
            et_company.isEnabled = false
            et_legalName.isEnabled = false
            et_compRegistMoney.isEnabled = false
            tv_compLicenseDate.isEnabled = false
            et_compAddress.isEnabled = false
            et_businessScope.isEnabled = false
            et_creditCode.isEnabled = false
            et_registOffice.isEnabled = false
        }
    }

    /**
     * Reads type, which initData sets from the intent, so the guard only reflects the caller's
     * value when initData has already run. With type 1 no field reacts to taps and btn_next does
     * nothing.
     */
    override fun initEvent() {
        if(type != 1){
            // Offers nine entries with codes 0 to 8. The names carry a trailing space, and that
            // text, space included, is what gets written to tv_compType.
            click(tv_compType).subscribe {
            list_CompType = java.util.ArrayList()
            list_CompType!!.add(CompanyBean(0, "个体经营 "))
            list_CompType!!.add(CompanyBean(1, "私营独资企业 "))
            list_CompType!!.add(CompanyBean(2, "私营有限责任公司 "))
            list_CompType!!.add(CompanyBean(3, "私营股份有限公司 "))
            list_CompType!!.add(CompanyBean(4, "私营合伙企业 "))
            list_CompType!!.add(CompanyBean(5, "国有企业 "))
            list_CompType!!.add(CompanyBean(6, "集体企业 "))
            list_CompType!!.add(CompanyBean(7, "股份合作企业 "))
            list_CompType!!.add(CompanyBean(8, "联营企业 "))
            showCompTypeDialog(list_CompType!!)
            }

            // Hides the keyboard, then builds the licence validity picker, which runs from today
            // forward, before showing it.
            click(tv_compLicenseDate).subscribe {
                hide_keyboard_from(this, tv_compLicenseDate)
                initYxTimePicker()
                pvCustomTime!!.show()
            }

            click(fr_yyzz).subscribe {
                // PictureConfig.CHOOSE_REQUEST is the business licence slot in onActivityResult. Picks are
                // single images, cropped 1:1 and compressed.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(800)// 小于800kb的图片不压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }

            // Request code 2 is the tax registration slot in onActivityResult, which maps it to
            // checkPhotoType 1 and iv_swdj.
            click(fr_swdj).subscribe {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(800)// 小于800kb的图片不压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(2)
            }

            //组织机构选择图片
            click(fr_code).subscribe {
                // Request code 3 is the organisation code slot, which onActivityResult maps to
                // checkPhotoType 2 and iv_code.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(800)// 小于800kb的图片不压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(3)
            }

            // The selection comes back through onAddressSelected, which closes this dialog.
            click(tv_addrs).subscribe {
                mCityDialog!!.show()
            }

            // Builds the registration date picker, which spans from the year 1900 to about a year
            // ahead, and shows it. The chosen date is written to tv_compRegistDate.
            click(tv_compRegistDate).subscribe {
                hide_keyboard_from(this, tv_compRegistDate)
                initCustomTimePicker()
                pvCustomTime!!.show()
            }

            // Checking the long-term box clears the licence date. Picking a date in
            // initYxTimePicker unchecks the box, so at most one of the two is set.
            click(cb_long).subscribe {
                if (cb_long.isChecked) {
                    tv_compLicenseDate.text = ""
                }
            }

            // The checks run top to bottom and only the first failure is shown. For example, with
            // both company name and legal name empty, only "请输入公司名称" appears. The licence date may
            // be empty only when cb_long is checked. Of the three images, only the business
            // licence URL is required.
            click(btn_next).subscribe {
                when {
                    TextUtils.isEmpty(et_company.text.toString()) -> {
                        ToastUtil.show("请输入公司名称")
                    }
                    TextUtils.isEmpty(et_legalName.text.toString()) -> {
                        ToastUtil.show("请输入法定代表人")
                    }
                    TextUtils.isEmpty(tv_compType.text.toString()) -> {
                        ToastUtil.show("请选择公司类型")
                    }
                    TextUtils.isEmpty(et_compRegistMoney.text.toString()) -> {
                        ToastUtil.show("请输入公司注册资金")
                    }
                    TextUtils.isEmpty(tv_compRegistDate.text.toString()) -> {
                        ToastUtil.show("请选择成立日期")
                    }
                    TextUtils.isEmpty(tv_compLicenseDate.text.toString()) && !cb_long.isChecked -> {
                        ToastUtil.show("请输入营业执照有效期")
                    }
                    TextUtils.isEmpty(tv_addrs.text.toString()) -> {
                        ToastUtil.show("请选择地区")
                    }
                    TextUtils.isEmpty(et_compAddress.text.toString()) -> {
                        ToastUtil.show("请输入详细地址")
                    }
                    TextUtils.isEmpty(et_businessScope.text.toString()) -> {
                        ToastUtil.show("请输入公司经营范围")
                    }
                    TextUtils.isEmpty(et_creditCode.text.toString()) -> {
                        ToastUtil.show("请输入统一社会信用代码")
                    }
                    TextUtils.isEmpty(et_registOffice.text.toString()) -> {
                        ToastUtil.show("请输入登记机关")
                    }
                    // yyzzUrl is set only once an upload response or the stored data arrives. A
                    // picked image whose upload has not returned yet still fails here.
                    yyzzUrl == null -> {
                        ToastUtil.show("请上传营业执照")
                    }
                    TextUtils.isEmpty(tv_addrs.text.toString()) -> {
                        ToastUtil.show("请选择地址")
                    }
                    else -> {
                        // The bean normally already exists from initView, so the copied stored
                        // fields are kept.
                        if (bean == null) {
                            bean = SellerRegisterParamsBean()
                        }
                        bean!!.company = et_company.text.toString()
                        bean!!.legalName = et_legalName.text.toString()
                        bean!!.compType = "" + compType
                        // The registered capital text is parsed with toFloat, so "500" becomes
                        // 500.0f.
                        bean!!.compRegistMoney = et_compRegistMoney.text.toString().toFloat()
                        bean!!.compRegistDate = tv_compRegistDate.text.toString()
                        // "-1" marks a licence with no end date. The stored-info branch of
                        // getSuccess turns "-1" back into "长期有效".
                        if (cb_long.isChecked) {
                            bean!!.compLicenseDate = "-1"
                        } else {
                            bean!!.compLicenseDate = tv_compLicenseDate.text.toString()
                        }
                        bean!!.compAddress = et_compAddress.text.toString()
                        bean!!.businessScope = et_businessScope.text.toString()
                        bean!!.creditCode = et_creditCode.text.toString()
                        bean!!.registOffice = et_registOffice.text.toString()
                        // Builds a comma-joined list of invoice codes and trims the trailing
                        // comma. Both boxes give "0,1", only cb_zy gives "1", and neither gives
                        // "".
                        var invoiceTypes = ""
                        if (cb_pt.isChecked) {
                            invoiceTypes = invoiceTypes + "0,"
                        }
                        if (cb_zy.isChecked) {
                            invoiceTypes = invoiceTypes + "1,"
                        }
                        if (invoiceTypes.endsWith(",")) {
                            invoiceTypes = invoiceTypes.substring(0, invoiceTypes.length - 1)
                        }
                        bean!!.invoiceType = invoiceTypes
                        // The string template writes absent URLs as the text "null". For example,
                        // with only the licence uploaded the result is "u,null,null".
                        bean!!.licenseUrls = "$yyzzUrl,$swdjUrl,$codeUrl"
                        bean!!.province = mProvinceId
                        bean!!.ctye = mCityId
                        bean!!.area = mAreaId
                        // This replaces the detail address set earlier with province, city and
                        // area names followed by the typed text, so names A, B, C and text D give
                        // "ABCD". getSuccess strips that same prefix when reloading.
                        bean!!.compAddress = mProvinceName + mCityName + mAreaName + et_compAddress.text.toString()
                        Log.e(TAG_LOG, Gson().toJson(bean))
                        // Passes the intent's own type on, not the field, so the summary page sees
                        // the value the caller gave.
                        CompanySummaryActivity.show(mContext, bean, intent.getIntExtra("type", 0))
                    }
                }
            }
        }
    }

    /**
     * type here is the request kind passed by the presenter; it shadows the field of the same
     * name.
     */
    @SuppressLint("SetTextI18n")
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_UPLOAD_FILE -> {// 图片上传结果
                Log.e("Cxf", Gson().toJson(o))
                // The slot is chosen by checkPhotoType as it stands when this response is handled,
                // which is the value set by the most recent pick in onActivityResult.
                uploadModel = o!!.data as ArrayList<UploadBean>
                if(checkPhotoType == 0) {
                    yyzzId = uploadModel!![0].oid
                    yyzzUrl = uploadModel!![0].url
                }else if(checkPhotoType == 1){
                    swdjId = uploadModel!![0].oid
                    swdjUrl = uploadModel!![0].url
                }else if(checkPhotoType == 2){
                    codeId = uploadModel!![0].oid
                    codeUrl = uploadModel!![0].url
                }
            }
            C.NET_COMPANY_BASE_INFO -> {// 已提交的企业信息
                Log.e("Cxf", Gson().toJson(o))
                // Fills every field, shows the three stored images, and copies their URLs so the
                // required licence check passes without a new upload.
                companyInfoBean = o!!.data as CompanyInfoBean?
                et_company.setText( companyInfoBean!!.company)
                et_legalName.setText(companyInfoBean!!.legalName)
                et_compRegistMoney.setText(companyInfoBean!!.compRegistMoney)
                tv_compRegistDate.text = companyInfoBean!!.compRegistDate
                Glide.with(mContext).load(companyInfoBean!!.licenseUrl).into(iv_yyzz)
                yyzzUrl = companyInfoBean!!.licenseUrl
                iv_yyzz.visibility = View.VISIBLE
                Glide.with(mContext).load(companyInfoBean!!.license2Url).into(iv_swdj)
                swdjUrl = companyInfoBean!!.license2Url
                iv_swdj.visibility = View.VISIBLE
                Glide.with(mContext).load(companyInfoBean!!.license3Url).into(iv_code)
                codeUrl = companyInfoBean!!.license3Url
                iv_code.visibility = View.VISIBLE
                // "-1" and any one-character value show as "长期有效". Anything else keeps its first
                // 10 characters, so a "yyyy-MM-dd HH:mm:ss" value becomes "yyyy-MM-dd".
                val compLicenseDate = if (companyInfoBean?.compLicenseDate.toString() != "-1") {
                         if(companyInfoBean?.compLicenseDate.toString().length != 1) companyInfoBean?.compLicenseDate.toString().substring(0, 10) else "长期有效"
                     } else {
                         "长期有效"
                     }
                tv_compLicenseDate.text = compLicenseDate
                // Two spaces are not empty to TextUtils.isEmpty, so an empty stored address still
                // passes the detail-address check on submit.
                if(TextUtils.isEmpty(companyInfoBean!!.compAddress)){
                    et_compAddress.setText("  ")
                }else{
                    // Strips the province, city and area name prefix that btn_next puts in front,
                    // so only the detail part is editable.
                    et_compAddress.setText(companyInfoBean!!.compAddress.removePrefix(companyInfoBean!!.provinceName + companyInfoBean!!.ctyeName + companyInfoBean!!.areaName))
                }
                et_businessScope.setText(companyInfoBean!!.businessScope)
                et_creditCode.setText(companyInfoBean!!.creditCode)
                // Restores both the shown region and the ids and names, so resubmitting without
                // opening the region dialog keeps the stored area.
                tv_addrs.text = companyInfoBean!!.provinceName + companyInfoBean!!.ctyeName + companyInfoBean!!.areaName
                mProvinceId = companyInfoBean!!.province
                mProvinceName = companyInfoBean!!.provinceName
                mCityId = companyInfoBean!!.ctye
                mCityName = companyInfoBean!!.ctyeName
                mAreaId = companyInfoBean!!.area
                mAreaName = companyInfoBean!!.areaName
                et_registOffice.setText(companyInfoBean!!.registOffice)
                // Once data is loaded the invoice boxes are locked. Each one is ticked when its
                // code is among the stored comma-joined codes, so "0,1" ticks both.
                cb_pt.setClickable(false)
                cb_zy.setClickable(false)
                // A missing value becomes "", which splits into [""], so neither box is ticked.
                val invoiceTypes = companyInfoBean!!.invoiceType.orEmpty().split(",")
                if(invoiceTypes.contains("0")){
                    cb_pt.isChecked = true
                }
                if(invoiceTypes.contains("1")){
                    cb_zy.isChecked = true
                }
                when {
                    // These labels have no trailing space, unlike the wheel entries. A code
                    // outside 0 to 8 leaves tv_compType as it was.
                    companyInfoBean!!.compType == 0 -> {
                        tv_compType.text = "个体经营"
                    }
                    companyInfoBean!!.compType == 1 -> {
                        tv_compType.text = "私营独资企业"
                    }
                    companyInfoBean!!.compType == 2 -> {
                        tv_compType.text = "私营有限责任公司"
                    }
                    companyInfoBean!!.compType == 3 -> {
                        tv_compType.text = "私营股份有限公司"
                    }
                    companyInfoBean!!.compType == 4 -> {
                        tv_compType.text = "私营合伙企业"
                    }
                    companyInfoBean!!.compType == 5 -> {
                        tv_compType.text = "国有企业"
                    }
                    companyInfoBean!!.compType == 6 -> {
                        tv_compType.text = "集体企业"
                    }
                    companyInfoBean!!.compType == 7 -> {
                        tv_compType.text = "股份合作企业"
                    }
                    companyInfoBean!!.compType == 8 -> {
                        tv_compType.text = "联营企业"
                    }
                }
                // The stored code is what submit sends unless the user picks again from the wheel.
                compType = companyInfoBean!!.compType
                // Fields not edited on this page are carried in the bean so they reach the summary
                // page. If bean is null these assignments are skipped.
                bean?.compTel = companyInfoBean?.compTel
                bean?.compFax = companyInfoBean?.compFax
                bean?.authName = companyInfoBean?.authName
                bean?.authEndDate = companyInfoBean?.authEndDate
                bean?.linkname = companyInfoBean?.linkname
                bean?.linkEmail = companyInfoBean?.email
                bean?.linknameTel = companyInfoBean?.linknameTel
                bean?.bank = companyInfoBean?.bank
                bean?.bankcode = companyInfoBean?.bankCode
            }
        }
    }


    /**
     * Only RESULT_OK is handled. Request codes 2, 3 and PictureConfig.CHOOSE_REQUEST map to
     * checkPhotoType 1, 2 and 0. In each case the first selected item is previewed, then uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 ->  {
                    // 图片、视频、音频选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)// 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList != null && selectList.size != 0) {
                        val media = selectList[0]
                        // Uses the compressed path when compression ran, otherwise the crop path,
                        // since every pick is opened with cropping enabled.
                        val path = if (media.isCompressed)  media.compressPath else media.cutPath
                        // Must be set before upload_file so the response in getSuccess is stored
                        // in the tax registration slot.
                        checkPhotoType =1
                        GlideUtil.displayImage(mContext, path, iv_swdj)
                        iv_swdj.visibility = View.VISIBLE
                        mPresenter.upload_file(File(path))
                    }
                }
                3 ->  {
                    val selectList = PictureSelector.obtainMultipleResult(data)// 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList != null && selectList.size != 0) {
                        val media = selectList[0]
                        val path = if (media.isCompressed)  media.compressPath else media.cutPath
                        GlideUtil.displayImage(mContext, path, iv_code)
                        iv_code.visibility = View.VISIBLE
                        // Set before upload_file so getSuccess routes the response to the
                        // organisation code slot.
                        checkPhotoType =2
                        mPresenter.upload_file(File(path))
                    }
                }
                PictureConfig.CHOOSE_REQUEST -> {// 图片、视频、音频选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)// 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList != null && selectList.size != 0) {
                        val media = selectList[0]
                        val path = if (media.isCompressed) media.compressPath else media.cutPath
                        // Set before upload_file so getSuccess routes the response to the business
                        // licence slot.
                        checkPhotoType =0
                        GlideUtil.displayImage(mContext, path, iv_yyzz)
                        iv_yyzz.visibility = View.VISIBLE
                        mPresenter.upload_file(File(path))
                    }
                }
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }


    @SuppressLint("SetTextI18n")
    override fun onAddressSelected(province: ProvinceBean?, city: CityBean?, county: AreaBean?, street: Street?) {
        mCityDialog!!.dismiss()
        mProvinceName = province!!.city_name
        mProvinceId = province.region_code
        mCityName = city!!.city_name
        mCityId = city.region_code
        mAreaName = county!!.city_name
        mAreaId = county.region_code
        tv_addrs.text = province.city_name + city.city_name + county.city_name
    }

    /**
     * Submit only applies the choice while wvCompType reports isStop, a flag that the
     * item-selected listener sets to true. Cancel just dismisses the dialog.
     */
    private fun showCompTypeDialog(compTypes: ArrayList<CompanyBean>) {
        if (null == dialog_CompType) {
            view = LayoutInflater.from(this).inflate(R.layout.dia_picker, null)
            dialog_CompType = DialogUtil.getDialog(this, view, Gravity.BOTTOM, false)
            wvCompType = view!!.findViewById(R.id.wv)
            btnCancel = view!!.findViewById(R.id.btnCancel)
            btnCancel!!.setOnClickListener {
                dialog_CompType!!.dismiss()
            }
            btnSubmit = view!!.findViewById(R.id.btnSubmit)
            btnSubmit!!.setOnClickListener {
                if (wvCompType!!.isStop) {
                    // currentItem indexes compTypes, so index 2 writes "私营有限责任公司 " and sets
                    // compType to 2.
                    tv_compType.text = compTypes[wvCompType!!.currentItem].name
                    compType = compTypes[wvCompType!!.currentItem].status
                    dialog_CompType!!.dismiss()
                }
            }
            wvCompType!!.adapter = ArrayWheelAdapter(compTypes)
            wvCompType!!.setCyclic(false)
            wvCompType!!.setOnItemSelectedListener { index ->
                wvCompType!!.setIsStop(true)
            }
            // Set to the first item only when the dialog is built. Later shows keep the last
            // position.
            wvCompType!!.currentItem = 0
        }
        dialog_CompType!!.show()
    }

    /**
     * Holds the last date formatted by getTime, in the form yyyy-MM-dd.
     */
    var pickedDate: String? = ""

    /**
     * Formats with yyyy-MM-dd, stores the result in pickedDate and returns the same string.
     */
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        pickedDate = format.format(date)
        return format.format(date)
    }

    //送货时间选择器
    @SuppressLint("SetTextI18n")
    private fun initDeliveryTimePicker() {//Dialog 模式下，在底部弹出
        // Calendar months are 0-based, so the +1 on the month pushes both bounds one month later.
        // The range starts a month from today and ends a month after the date 100 days ahead. The
        // chosen date goes to tv_compRegistDate.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        //设置起始时间
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH)+1, selectedDate.get(Calendar.DAY_OF_MONTH))
        val endDate = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.DATE, 100)//往后100天
        endDate.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH)+1, end.get(Calendar.DAY_OF_MONTH))
        pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
            tv_compRegistDate.text = getTime(date)
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time) { v1 ->
                    val tvSubmit = v1.findViewById<View>(R.id.tv_finish) as TextView
                    val ivCancel = v1.findViewById<View>(R.id.iv_cancel) as TextView
                    tvSubmit.setOnClickListener {
                        pvCustomTime!!.returnData()
                        pvCustomTime!!.dismiss()
                    }
                    ivCancel.setOnClickListener { pvCustomTime!!.dismiss() }
                }
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(-0xDB5263)
                .build()
    }

    /**
     * 注册成立时间选择器
     * */
    private fun initCustomTimePicker() {//Dialog 模式下，在底部弹出
        // Calendar is lenient, so day 0 of January 1900 rolls back to the last day of the previous
        // month. The end adds 15 days, then one year and one month, giving about thirteen months
        // and a half from today.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        //设置起始时间
        startDate.set(1900, 0, 0)
        val endDate = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.DATE, 15)//往后15天
        endDate.set(end.get(Calendar.YEAR)+1, end.get(Calendar.MONTH)+1, end.get(Calendar.DAY_OF_MONTH))
        // Writes the formatted date into tv_compRegistDate through getTime.
        pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
            tv_compRegistDate.text = getTime(date)
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
                        val ivCancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                        tvSubmit.setOnClickListener(View.OnClickListener { pvCustomTime!!.returnData()
                            pvCustomTime!!.dismiss() })
                        ivCancel.setOnClickListener(View.OnClickListener { pvCustomTime!!.dismiss() })
                    }
                })
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(-0xDB5263)
                .build()
    }

    /**
     * 营业执照有效期选择器
     * */
    private fun initYxTimePicker() {//Dialog 模式下，在底部弹出
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        //设置起始时间
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
        val endDate = Calendar.getInstance()
        val end = Calendar.getInstance()
        // 36000 days ahead is the upper bound, with the month kept 0-based on both bounds.
        end.add(Calendar.DATE, 36000)//约100年
        endDate.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))
        // A chosen date also unchecks cb_long, which keeps the two validity options exclusive.
        pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
            tv_compLicenseDate.text = getTime(date)
            cb_long.isChecked = false
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    // Same finish and cancel wiring as the other pickers. Only finish writes the
                    // date into tv_compLicenseDate.
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
                        val ivCancel = v.findViewById<View>(R.id.iv_cancel) as TextView
                        tvSubmit.setOnClickListener { pvCustomTime!!.returnData()
                            pvCustomTime!!.dismiss() }
                        ivCancel.setOnClickListener { pvCustomTime!!.dismiss() }
                    }
                })
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(-0xDB5263)
                .build()
    }
    /*
    * 隐藏软键盘
    * */
    private fun hide_keyboard_from(context: Context, view: View) {
        // Uses the given view's window token. HIDE_NOT_ALWAYS leaves a keyboard that was forced
        // open by the user.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
