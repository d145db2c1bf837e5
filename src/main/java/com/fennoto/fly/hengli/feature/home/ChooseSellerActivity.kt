/*
 * Lets the user pick sellers for an inquiry and then submit it. initView reads the inquiry form
 * and a preselected seller id from the intent, binds one shared ArrayList to the adapter and asks
 * the presenter for the seller list. getSuccess refills that same list and preselects the matching
 * seller, and after a submitted inquiry it opens the success screen. initData wires the row
 * toggles, the default and link checkboxes, and the submit button, which turns the selection into
 * a comma-separated seller string. initData dereferences adapter with !!, so it relies on initView
 * having run first.
 */
package com.fennoto.fly.hengli.feature.home

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.ImmediateInquiryParamsBean
import com.fennoto.fly.hengli.bean.SellerModel
import com.fennoto.fly.hengli.feature.home.adapter.ChooseSellerAdapter
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_choose_seller.*

class ChooseSellerActivity : com.peldevo.baselib.base.BaseActivity<PricePresenter>(), PriceContract.View {
    private var adapter: ChooseSellerAdapter? = null
    // Same instance handed to the adapter, so it is cleared and refilled in place rather than
    // reassigned.
    private var list: ArrayList<SellerModel.ListBean>? = null
    private var sellerIds: String? = null
    private var mSellerModel: SellerModel? = null
    private var mParamsBean: ImmediateInquiryParamsBean? = null
    private var sellerId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_seller
    }

    override fun initView() {
        setup("选择卖家", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // The seller id is read only alongside "jsons"; otherwise sellerId keeps its initial value
        // and markSellerSelected's uid match decides what gets preselected.
        if (intent.hasExtra("jsons")) {
            // Form filled on the previous screen; only its sellers field is set here before
            // submission.
            mParamsBean = intent.getSerializableExtra("jsons") as ImmediateInquiryParamsBean?
            sellerId = intent.getStringExtra(EnquiryPriceActivity.KEY_SELLER_ID)

        }
        mPresenter = PricePresenter(this)

        list = ArrayList()
        rv_content.layoutManager = LinearLayoutManager(mContext)
        adapter = ChooseSellerAdapter(list)
        rv_content.adapter = adapter
        // The answer comes back through getSuccess with type C.NET_GET_SELLER_LIST.
        mPresenter.getSellerList("1", "100")
    }

    override fun initData() {
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (!item_cb_default.isChecked)//选中默认时，不允许手动选择卖家
            {
                list!![position].isSelect = !list!![position].isSelect
                adapter.notifyDataSetChanged()
            }
        }

        item_cb_default.setOnClickListener {
            // Checking default drops every manual pick and reveals the link box; unchecking hides
            // the link box and its description but leaves the link box's checked state as it was.
            if (item_cb_default.isChecked) {
                item_cb_linke.visibility = View.VISIBLE
                list?.forEach {
                    it.isSelect = false
                }
                adapter?.notifyDataSetChanged()
            } else {
                item_cb_linke.visibility = View.GONE
                tv_des.visibility = View.GONE

            }

        }

        item_cb_linke.setOnClickListener {
            if (item_cb_linke.isChecked)
                tv_des.visibility = View.VISIBLE
            else
                tv_des.visibility = View.GONE
        }


        click(tv_submit).subscribe {
            sellerIds = ""
            // Builds a string with a trailing comma: rows with uids 5 and 9 selected give "5,9,",
            // which is trimmed to "5,9" below.
            list!!.indices.filter { list!![it].isSelect }.forEach { sellerIds += list!![it].uid.toString() + "," }
            val openCi: String = run {
                // A hidden link box counts as unchecked even if its checked state survived, so
                // openCi is "0" only when the box is both visible and checked.
                if (item_cb_linke.visibility == View.VISIBLE && item_cb_linke.isChecked)
                    "0"
                else
                    "1"
            }
            if (sellerIds!!.isNotEmpty()) {
                sellerIds = sellerIds!!.substring(0, sellerIds!!.length - 1)
                mParamsBean!!.sellers = sellerIds
                Log.e(TAG_LOG, Gson().toJson(mParamsBean))
                mPresenter.immediateInquiry(mParamsBean!!.enquiryTitle, mParamsBean!!.endTime, mParamsBean!!.detailAddress, mParamsBean!!.innerPrice, mParamsBean!!.transType, mParamsBean!!.packType, mParamsBean!!.deliveryEndTime, mParamsBean!!.remark, mParamsBean!!.parts, mParamsBean!!.sellers, mParamsBean!!.packDesc, openCi)
            } else {
                // With no rows selected, the default choice is sent as the seller value "-1".
                if (item_cb_default.isChecked) {
                    sellerIds = "-1"
                    mParamsBean!!.sellers = sellerIds
                    Log.e(TAG_LOG, Gson().toJson(mParamsBean))
                    mPresenter.immediateInquiry(mParamsBean!!.enquiryTitle, mParamsBean!!.endTime, mParamsBean!!.detailAddress, mParamsBean!!.innerPrice, mParamsBean!!.transType, mParamsBean!!.packType, mParamsBean!!.deliveryEndTime, mParamsBean!!.remark, mParamsBean!!.parts, mParamsBean!!.sellers, mParamsBean!!.packDesc, openCi)

                } else
                    ToastUtil.show("请选择卖家")
            }

        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_SELLER_LIST -> {
                Log.e(TAG_LOG, Gson().toJson(o!!.data))
                // Refills in place so the adapter, which holds this list, sees the new rows.
                list!!.clear()
                mSellerModel = o.data as SellerModel?
                list!!.addAll(mSellerModel!!.list)
                markSellerSelected(list)
                adapter!!.notifyDataSetChanged()
            }
            C.NET_IMMEDIATEINQUIRY -> {
                // This screen is not finished here; the success screen closes it through
                // AppManager.
                startActivity(Intent(mContext, EnquiryPriceSuccessActivity::class.java))
            }
            else -> {
            }
        }
    }

    // Only sets flags to true for rows whose uid string equals sellerId; it never clears a
    // selection.
    fun markSellerSelected(list: ArrayList<SellerModel.ListBean>?) {
        list?.forEach {
            if (it.uid.toString() == sellerId)
                it.isSelect = true
        }
    }
    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
