/*
 * Collects a recipient name, phone number, province/city/district and detail text for a new
 * address, or prefills them from an existing AddressBean.ListBean, and submits them through
 * AddrPresenter. initArgs reads the optional bean, initView loads the region tree from
 * address.json into an AddressSelector hosted by a BottomDialog, and initData fills the form from
 * the bean. The dialog's onAddressSelected callback stores the chosen region names and codes in
 * the activity's fields. The submit handler reads the form, validates it and calls addAddress. On
 * C.NET_ADD_ADDRESS success the screen closes and posts a refresh event.
 */
package com.fennoto.fly.hengli.feature.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.fennoto.fly.hengli.feature.mine.mvp.AddrContract
import com.fennoto.fly.hengli.feature.mine.mvp.AddrPresenter
import com.fennoto.fly.hengli.view.LocalJsonResolutionUtils
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent

import kotlinx.android.synthetic.main.activity_add_addr.*

import org.greenrobot.eventbus.EventBus

class AddAddrActivity : BaseActivity<AddrPresenter>(), AddrContract.View, OnAddressSelectedListener {

    /**
     * Set together by onAddressSelected; initData restores only the three IDs, so when editing the
     * names stay null unless the region is picked again.
     */
    private var mProvinceName: String?=null
    private var mCityName: String?=null
    private var mAreaName: String?=null
    private var mProvinceId: String?=null
    private var mCityId: String?=null
    private var mAreaId: String?=null

    companion object {
        /**
         * The same key is written by show and read in initArgs, so both must agree.
         */
        @JvmField
        var  KEY_ADDRESS_BEAN="KEY_ADDRESS_BEAN"
        @JvmStatic
        fun show(context: Context,bean:AddressBean.ListBean){
            val intent = Intent(context,AddAddrActivity::class.java)
            intent.putExtra(KEY_ADDRESS_BEAN,bean)
            context.startActivity(intent)
        }
    }

    private var addressBean: AddressBean.ListBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_add_addr
    }
    /**
     * 城市选择
     */
    private var mCityDialog: BottomDialog? = null

    private var mDistrictBean: DistrictBean?=null
    private var mAddressSelector: AddressSelector?=null

    override fun initArgs(bundle: Bundle?) {
        bundle?.let {
            // Without the extra, addressBean stays null, so initData fills nothing and submit
            // sends an empty addrId.
            addressBean = it.getSerializable(KEY_ADDRESS_BEAN) as AddressBean.ListBean?
        }
    }

    override fun initView() {
        mPresenter = AddrPresenter(this)
        setup("新增地址", R.mipmap.ic_black_back, View.OnClickListener {
            onBackPressed()
        })

        val districtJson = LocalJsonResolutionUtils.getJson(mContext, "address.json")
        // provideProvinces dereferences mDistrictBean with !!, so if parsing yields null the app
        // crashes when the dialog asks for provinces.
        mDistrictBean = LocalJsonResolutionUtils.JsonToObject(districtJson, DistrictBean::class.java)

        this.mAddressSelector = AddressSelector(this)
        mAddressSelector!!.setAddressProvider(object : AddressProvider {
            override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<ProvinceBean>?) {
                addressReceiver!!.send(mDistrictBean!!.region)
            }

        })

        this.mCityDialog = BottomDialog(mContext)
        // The selector and the listener are attached here, before initEvent can call show.
        mCityDialog!!.init(mContext,  mAddressSelector)
        mCityDialog!!.setOnAddressSelectedListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onAddressSelected(province: ProvinceBean?, city: CityBean?, county: AreaBean?, street: Street?) {
        // All three levels are dereferenced with !!, so a selection missing a city or district
        // throws. The label joins the names with no separator, so province A, city B and district
        // C show as "ABC".
        mCityDialog!!.dismiss()

        mProvinceName=province!!.city_name
        mProvinceId=province.region_code
        mCityName=city!!.city_name
        mCityId=city.region_code
        mAreaName=county!!.city_name
        mAreaId=county.region_code

        tv_district.text = "${province.city_name}${city.city_name}${county.city_name}"
    }


    override fun initData() {
        addressBean?.let {
            et_name.setText(addressBean?.recName)
            et_mobile.setText(addressBean?.recPhone)
            tv_district.text=addressBean?.areaStr
            et_detail.setText(addressBean?.detailAdress)
            // "0" means default, the same encoding used on submit, so the box is ticked for "0". A
            // null isDefault throws.
            cb_default.isChecked=addressBean?.isDefault!!.equals("0")

            // tv_district already holds areaStr, so submit passes the region check with these IDs
            // without reopening the dialog.
            mProvinceId=addressBean?.province
            mCityId=addressBean?.city
            mAreaId=addressBean?.area
        }
    }

    override fun initEvent() {
        click(tv_district).subscribe {
            mCityDialog!!.show()
        }

        click(btn_submit).subscribe {
            val name = et_name.text.toString()
            val phone = et_mobile.text.toString()
            val addrassStr = tv_district.text.toString()
            val detailsStr = et_detail.text.toString()
            val  isDefault=if (cb_default.isChecked) "0" else "1"//是否是默认地址 0：默认 1：非默认
            // Stays empty for a new address; otherwise it holds the existing addressId as a
            // string.
            var addrId=""
            addressBean?.let {
                addrId=addressBean?.addressId.toString()
            }

            // Checks run in form order and only the first empty field is reported; the phone
            // format is not checked.
            if (TextUtils.isEmpty(name)){
                ToastUtil.show("请输入姓名")
            }else if (TextUtils.isEmpty(phone)){
                ToastUtil.show("请输入手机号码")
            }else if (TextUtils.isEmpty(addrassStr)){
                ToastUtil.show("请选择省市区")
            }else if (TextUtils.isEmpty(detailsStr)){
                ToastUtil.show("请输入详细地址")
            }else mPresenter.addAddress(addrId, mProvinceId, mCityId, mAreaId,
                    detailsStr, "000000", name, phone, isDefault)
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when(type){
            C.NET_ADD_ADDRESS ->{
                // Posting REFREASH_ADDRESS lets a subscribed address list reload. Other result
                // types are ignored.
                finish()
                EventBus.getDefault().post(MessageEvent(AddrManagerActivity.REFREASH_ADDRESS))
            }
            else -> {
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean =false
    override fun isApplyStatusBarTranslucency(): Boolean =false
}
