/*
 * Drives an immediate-enquiry form. The user fills in a title, validity date, logistics option,
 * packing methods, delivery date, parts, address and description, and the next button turns them
 * into an ImmediateInquiryParamsBean. That bean goes to ChooseSellerActivity together with the
 * seller id. PackingMethodPop fills tv_bz and packingMethodBeans, a wheel dialog fills tv_wuliu,
 * two date pickers share pvCustomTime, and onActivityResult collects the parts JSON and the chosen
 * address. On submit the form reads both the visible labels and the fields these callbacks stored.
 */
package com.fennoto.fly.hengli.feature.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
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
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.AddressBean
import com.fennoto.fly.hengli.bean.ImmediateInquiryParamsBean
import com.fennoto.fly.hengli.bean.PackingMethodBean
import com.fennoto.fly.hengli.bean.PartParamsBean
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.feature.mine.AddPartDeatilAct
import com.fennoto.fly.hengli.feature.mine.AddrManagerActivity
import com.fennoto.fly.hengli.feature.mine.IdentityAuthenticationActivity
import com.fennoto.fly.hengli.feature.mine.IdentityAuthenticationCompanyAct
import com.fennoto.fly.hengli.feature.mine.pop.PackingMethodPop
import com.fennoto.fly.hengli.view.LocalJsonResolutionUtils
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.listener.ArrayWheelAdapter
import com.peldevo.baselib.listener.OnItemSelectedListener
import com.peldevo.baselib.listener.WheelView
import com.peldevo.baselib.utils.DialogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activeity_home_enquiry_price.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Hosts the form and also listens for the three-level region picker dialog.
 */
class EnquiryPriceActivity : BaseActivity<PricePresenter>(),
    OnAddressSelectedListener {

    /**
     * Address returned by AddrManagerActivity; its addressId becomes the enquiry's detail address
     * on submit.
     */
    private var addressBean: AddressBean.ListBean? = null

    private var pop: PackingMethodPop? = null
    /**
     * Last confirmed selection from the packing popup, reused on submit to map names to pack-type
     * codes.
     */
    private var packingMethodBeans: List<PackingMethodBean>? = null
    /**
     * wvWuliu, the two buttons, dialog_wuliu and view are all created together on the first
     * showWuliuDialog call and reused afterwards.
     */
    private var wvWuliu: WheelView? = null
    private var btnSubmit: TextView? = null
    private var btnCancel: TextView? = null
    private var dialog_wuliu: Dialog? = null
    private var view: View? = null
    private var listWuliu: ArrayList<String>? = null
    /**
     * Raw JSON of the chosen parts as returned under "partjson", sent unchanged; listParams holds
     * its parsed form.
     */
    private var parts: String? = null
    private var mCityName: String? = null
    private var mProvinceId: String? = null
    private var mProvinceName: String? = null

    @SuppressLint("SetTextI18n")
    override fun onAddressSelected(
        province: ProvinceBean?,
        city: CityBean?,
        county: AreaBean?,
        street: Street?
    ) {
        // Closes the region dialog first, then stores the name and region code of each level; the
        // !! on province, city and county means a pick missing any level throws.
        mCityDialog!!.dismiss()
        mProvinceName = province!!.city_name
        mProvinceId = province.region_code
        mCityName = city!!.city_name
        mCityId = city.region_code
        mAreaName = county!!.city_name
        mAreaId = county.region_code
        // The label joins the three names with no separator.
        tv_addr!!.setText(province.city_name + city.city_name + county.city_name)
    }

    //市ID
    private var mCityId: String? = null
    //区名
    private var mAreaName: String? = null
    //区ID
    private var mAreaId: String? = null

    /**
     * Region tree parsed from the bundled address.json in initView and handed to the selector as
     * its province list.
     */
    private var mDistrictBean: DistrictBean? = null

    //省市区三级联动
    private var mAddressSelector: AddressSelector? = null
    private var mCityDialog: BottomDialog? = null
    /**
     * Shared by both date pickers; each init call replaces it, so the most recently built picker
     * is the one shown and whose buttons act.
     */
    private var pvCustomTime: TimePickerView? = null



    override fun getLayoutId(): Int {
        return R.layout.activeity_home_enquiry_price
    }

    override fun initArgs(bundle: Bundle?) {
        if (bundle != null) {
            // Only read when a bundle is present; otherwise sellerid keeps its empty default and
            // is forwarded empty to ChooseSellerActivity.
            sellerid = bundle.getString(KEY_SELLER_ID)
        }
    }

    private var listParams: ArrayList<PartParamsBean>? = null

    private var mParamsBean: ImmediateInquiryParamsBean? = null

    var sellerid = ""
    /**
     * True only when the stored customer type equals "1"; decides which identity-authentication
     * screen the link opens.
     */
    private var isCompany = false

    companion object {
        @JvmField
        var KEY_SELLER_ID = "KEY_SELLER_ID"

        /**
         * Entry point; the seller id travels under KEY_SELLER_ID and is read back in initArgs.
         */
        @JvmStatic
        fun show(context: Context ,sellerId:String){
            val intent = Intent(context, EnquiryPriceActivity::class.java)
            intent.putExtra(KEY_SELLER_ID ,sellerId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setup("立即询价", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // ll_hint is hidden only when isAuth is exactly "0"; a guest ("") sees it.
        if (SPUser.getIsAuth() == "0") {
            ll_hint!!.visibility = View.GONE
        }
        //解析省市区三级数据
        val fileName = "address.json"
        val districtJson = LocalJsonResolutionUtils.getJson(mContext, fileName)
        mDistrictBean = LocalJsonResolutionUtils.JsonToObject(districtJson, DistrictBean::class.java)
        mAddressSelector = AddressSelector(this)
        // The provider sends the whole region list of the parsed tree as provinces.
        mAddressSelector!!.setAddressProvider(object : AddressProvider {
            override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<ProvinceBean>) {
                addressReceiver.send(mDistrictBean!!.region)
            }
        })

        // The dialog wraps the selector and reports picks back to onAddressSelected.
        mCityDialog = BottomDialog(mContext!!)
        mCityDialog!!.init(mContext, mAddressSelector)
        mCityDialog!!.setOnAddressSelectedListener(this)

        if (TextUtils.equals(SPUser.getCustomerType(),"1")){
            isCompany = true
        }else{
            isCompany = false
        }
        // Underlines the link text through HTML markup.
        tv_identity_check.text =  Html.fromHtml("<u>实名认证</u>")

    }

    override fun initEvent() {
        pop = PackingMethodPop(mContext)
        click(tv_bz!!).subscribe {
            pop!!.showPopupWindow()
        }
        // Runs for any clicked view in the popup; only tv_confirm copies the selection into tv_bz,
        // and every path except the missing-text case ends in dismiss.
        pop!!.setOnTtemClickListener { clicked ->
            when (clicked!!.id) {
                R.id.tv_confirm -> {
                    packingMethodBeans = pop!!.getSelectList()
                    var stringBuffer = StringBuffer()
                    for (bean in packingMethodBeans!!) {
                        // An entry named "其他" contributes its typed text instead of its name and
                        // must have some; otherwise a toast shows and the listener returns before
                        // dismiss, so the popup stays open.
                        if (TextUtils.equals(bean.name, "其他")) {
                            if (bean.other == null || bean.other.length == 0) {
                                ToastUtil.show("请输入包装方式")
                                return@setOnTtemClickListener
                            }
                            stringBuffer.append(bean.other)
                        } else {
                            stringBuffer.append(bean.name)
                        }
                        stringBuffer.append(",")
                    }
                    var packing = stringBuffer.toString()
                    // Drops the trailing separator: two picked methods give "A,B," which becomes
                    // "A,B".
                    if (packing.endsWith(",")) {
                        packing = packing.substring(0, stringBuffer.toString().length - 1)
                    }

                    // An empty selection leaves the previous label as it was.
                    if (packing.length > 0) {
                        tv_bz!!.setText(packing)
                    }
                }
            }
            pop!!.dismiss()
        }


        // Rebuilds the two logistics options on each click, but the dialog keeps the list from its
        // first creation.
        click(tv_wuliu).subscribe {
            listWuliu = ArrayList()
            listWuliu!!.add("买家自提")
            listWuliu!!.add("卖家运输")
            showWuliuDialog(listWuliu!!)
        }
        // Request code 1 routes the parts result to onActivityResult; the current listParams go
        // along as an extra.
        click(tv_lj).subscribe {
            var intent = Intent(mContext, CheckPartListActivity::class.java).putExtra(
                    "listParams",
                    listParams
                )
            startActivityForResult(intent, 1)
        }
        // The chosen address comes back through onActivityResult with RESULT_CODE_ADDRESS.
        click(tv_addr).subscribe {
            AddrManagerActivity.show(this, true)
        }
        // Hides the keyboard so it does not cover the picker, and builds a fresh validity picker
        // before each show.
        click(tv_yx_data)
            .subscribe {
                hideKeyboardFrom(this, tv_yx_data);
                initValidityTimePicker()
                pvCustomTime!!.show()

            }
        click(tv_delivery_time)
            .subscribe {
                hideKeyboardFrom(this, tv_delivery_time);
                initDeliveryTimePicker()
                pvCustomTime!!.show()

            }

        // Opens the company or the personal authentication screen depending on isCompany from
        // initView.
        click(tv_identity_check).subscribe {

            if (isCompany){
                startActivity( Intent(mContext, IdentityAuthenticationCompanyAct::class.java))
            }else{
                startActivity( Intent(mContext, IdentityAuthenticationActivity::class.java))
            }
        }

        click(tv_add_part).subscribe {
            AddPartDeatilAct.show(mContext)

        }

        // Checks run in order and only the first empty field gets a toast; the bean is built only
        // when all seven checks pass.
        click(tv_next).subscribe {
            if (TextUtils.isEmpty(et_title!!.text.toString())) {
                ToastUtil.show("请输入标题")
            } else if (TextUtils.isEmpty(tv_yx_data!!.text.toString())) {
                ToastUtil.show("请选择询价单有效期")
            } else if (TextUtils.isEmpty(tv_wuliu!!.text.toString())) {
                ToastUtil.show("请选择物流方式")
            } else if (TextUtils.isEmpty(tv_bz!!.text.toString())) {
                ToastUtil.show("请选择包装方式")
            } else if (TextUtils.isEmpty(tv_delivery_time!!.text.toString())) {
                ToastUtil.show("请选择交货时间")
            } else if (TextUtils.isEmpty(parts)) {
                ToastUtil.show("请选择零件")
            } else if (TextUtils.isEmpty(tv_bz_desc!!.text.toString())) {
                ToastUtil.show("请描述您的问题")
            } else {
                mParamsBean = ImmediateInquiryParamsBean()
                val packTypeIds = StringBuffer()

                // Maps names to pack-type codes: "其他" sets "6" plus its text as pack description,
                // "无" sets "5", and the four other known names collect ids 1 to 4 in a comma list.
                for (packingMethodBean in packingMethodBeans!!)
                    if (TextUtils.equals(packingMethodBean.getName(), "其他")) {
                        mParamsBean!!.setPackDesc(packingMethodBean.getOther())
                        mParamsBean!!.setPackType("6")

                    } else if (TextUtils.equals(packingMethodBean.getName(), "无")) {
                        mParamsBean!!.setPackType("5")
                    } else if (TextUtils.equals(packingMethodBean.getName(), "纸盒")) {
                        packTypeIds.append("1" + ",")
                    } else if (TextUtils.equals(packingMethodBean.getName(), "纸箱")) {
                        packTypeIds.append("2" + ",")
                    } else if (TextUtils.equals(packingMethodBean.getName(), "木托")) {
                        packTypeIds.append("3" + ",")
                    } else if (TextUtils.equals(packingMethodBean.getName(), "木箱")) {
                        packTypeIds.append("4" + ",")
                    }
                // When any of ids 1–4 was collected, the joined list (for example "1,3" from ids 1
                // and 3) replaces whatever packType the loop set.
                var packageTypeId = packTypeIds.toString()
                if (packageTypeId.length > 0) {
                    packageTypeId = packageTypeId.substring(0, packTypeIds.toString().length - 1)

                    mParamsBean!!.setPackType(packageTypeId)
                }

                mParamsBean!!.setEnquiryTitle(et_title!!.text.toString())
                mParamsBean!!.setEndTime(tv_yx_data!!.text.toString())
                // With no address picked, no address id is sent.
                mParamsBean!!.setDetailAddress(addressBean?.addressId?.toString() ?: "")
                mParamsBean!!.setInnerPrice("")
                // The first logistics option maps to "1"; any other label maps to "2".
                mParamsBean!!.setTransType(if (tv_wuliu!!.text == "买家自提") "1" else "2")
                mParamsBean!!.setDeliveryEndTime(tv_delivery_time!!.text.toString())
                mParamsBean!!.setParts(parts)
                // The description goes first in the remark, then the optional remark.
                mParamsBean!!.setRemark(tv_bz_desc!!.text.toString() + (if (TextUtils.isEmpty(et_remark!!.text)) "" else "\n" + et_remark!!.text))
                Log.e(TAG_LOG, Gson().toJson(mParamsBean))
                startActivity(
                    Intent(mContext, ChooseSellerActivity::class.java).putExtra(
                        "jsons",
                        mParamsBean
                    ).putExtra(KEY_SELLER_ID, sellerid)
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parts result is accepted only with RESULT_OK from request 1.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // parts keeps the JSON string for submission, while listParams receives the parsed
            // list.
            parts = data!!.getStringExtra("partjson")
            listParams = Gson().fromJson<java.util.ArrayList<PartParamsBean>>(
                parts,
                object : TypeToken<java.util.ArrayList<PartParamsBean>>() {

                }.type
            )
            // Shows the count through the select_count format; a null parse shows 0.
            tv_lj!!.text = String.format(
                App.getStringText(R.string.select_count),
                listParams?.size ?: 0
            )
        }

        // The address result is matched on its result code alone, whatever the request code.
        if (data != null && resultCode == AddrManagerActivity.RESULT_CODE_ADDRESS) {
            addressBean =
                    data.getSerializableExtra(AddrManagerActivity.KEY_ADDRESS_BEAN) as AddressBean.ListBean
            tv_addr!!.text = addressBean!!.detailAdress
        }

    }


    private fun showWuliuDialog(listWuliu: ArrayList<String>) {
        // Builds the dialog only on the first call; later calls just show it again, and the wheel
        // stays where it was left.
        if (dialog_wuliu == null) {
            view = LayoutInflater.from(this).inflate(R.layout.dia_picker, null)
            dialog_wuliu = DialogUtil.getDialog(this, view, Gravity.BOTTOM, false)
            wvWuliu = view!!.findViewById(R.id.wv)
            btnCancel = view!!.findViewById(R.id.btnCancel)
            btnCancel!!.setOnClickListener {
                dialog_wuliu!!.dismiss()
            }
            btnSubmit = view!!.findViewById(R.id.btnSubmit)
            // Submit writes the option under the wheel only once isStop() reports true, which the
            // selection listener sets; otherwise the tap is ignored and the dialog stays open.
            btnSubmit!!.setOnClickListener {
                if (wvWuliu!!.isStop()) {
                    tv_wuliu!!.text = listWuliu!![wvWuliu!!.getCurrentItem()]
                    dialog_wuliu!!.dismiss()
                }
            }
            val adapter = ArrayWheelAdapter(listWuliu!!)
            wvWuliu!!.setAdapter(adapter)//设置显示数据
            wvWuliu!!.setCyclic(false)
            wvWuliu!!.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(it: Int) {
                    wvWuliu!!.setIsStop(true)
                }
            })
            // Starts on the first option.
            wvWuliu!!.setCurrentItem(0)
        }
        dialog_wuliu!!.show()
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

    /**
     * Logs the picked millis and formats to yyyy-MM-dd, so the label holds the date only, without
     * time of day.
     */
    private fun getTime(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.getTime())
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }


    /**
     * Uses the window token of the passed view; the HIDE_NOT_ALWAYS flag leaves a keyboard that
     * was shown with SHOW_FORCED.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 交货日期时间选择器 配置
     */
    private fun initDeliveryTimePicker() {

        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // The range starts today; setting year, month and day to today's values keeps the current
        // time of day.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
        val endDate = Calendar.getInstance()
        val  afterDate = Calendar.getInstance()
        afterDate.add(Calendar.DAY_OF_MONTH,100)
        endDate.set(afterDate.get(Calendar.YEAR)+10, afterDate.get(Calendar.MONTH), afterDate.get(Calendar.DAY_OF_MONTH))

        //时间选择器 ，自定义布局
        pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            tv_delivery_time!!.text = getTime(date)//选中事件回调
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById(R.id.tv_finish) as TextView
                        val ivCancel = v.findViewById(R.id.iv_cancel) as TextView
                        // returnData fires the OnTimeSelectListener before dismiss; cancel only
                        // dismisses, leaving the label unchanged.
                        tvSubmit.setOnClickListener {
                            pvCustomTime!!.returnData()
                            pvCustomTime!!.dismiss()
                        }
                        ivCancel.setOnClickListener {
                            pvCustomTime!!.dismiss()

                        }
                    }
                })
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的
                .setDividerColor(0xFF24AD9D.toInt())
                .build()


    }

    /**
     * 有效期时间选择器 配置
     */
    private fun initValidityTimePicker() {

        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
        val endDate = Calendar.getInstance()
        val  afterDate = Calendar.getInstance()
        // The validity window runs from today through 15 days ahead, with no extra years added, so
        // the validity date is at most 15 days away.
        afterDate.add(Calendar.DAY_OF_MONTH,15)
        endDate.set(afterDate.get(Calendar.YEAR), afterDate.get(Calendar.MONTH), afterDate.get(Calendar.DAY_OF_MONTH))

        //时间选择器 ，自定义布局
        pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            tv_yx_data!!.text = getTime(date)//选中事件回调
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById(R.id.tv_finish) as TextView
                        val ivCancel = v.findViewById(R.id.iv_cancel) as TextView
                        tvSubmit.setOnClickListener {
                            pvCustomTime!!.returnData()
                            pvCustomTime!!.dismiss()
                        }
                        ivCancel.setOnClickListener {
                            pvCustomTime!!.dismiss()

                        }
                    }
                })
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的
                .setDividerColor(0xFF24AD9D.toInt())
                .build()


    }
}
