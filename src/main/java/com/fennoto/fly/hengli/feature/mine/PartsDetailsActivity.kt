/*
 * Shows one machined part's drawing code, part name, mark code, plate thickness, cutting standard,
 * tolerance, process and drawing image. The data comes from one of two sources. One is a
 * serializable list item placed in the launch intent. When that is absent, it is a presenter
 * request keyed by part id and order id, whose result arrives in getSuccess. Both paths fill the
 * same views, and whichever supplied the data decides which drawing URL a tap on the image opens
 * in a full-screen preview.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PartDetailsBean
import com.fennoto.fly.hengli.bean.PartsListBean
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsContract
import com.fennoto.fly.hengli.feature.mine.mvp.PartsDetailsPresenter
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_parts_details.*

/**
 * 加工零件明细Activity
 */
class PartsDetailsActivity() : BaseActivity<PartsDetailsPresenter>(), PartsDetailsContract.View {

    // Both ids are used only when no list bean was passed, to request the details from the server.
    private var partId: String? = null
    private var orderId: String? = null
    // Set when the caller put a list item under KEY_PART_LIST_BEAN; non-null means the screen
    // renders from it without any network call.
    private var listBean: PartsListBean.ListBean? = null
    // Filled by getSuccess on the server path and left null on the list-bean path, which is why
    // the image tap checks listBean first.
    private var partDetailsBean: PartDetailsBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_parts_details
    }

    override fun initArgs(bundle: Bundle?) {
        partId = bundle?.getString(KEY_PART_ID)
        orderId = bundle?.getString(KEY_ORDER_ID)
        // The cast is to a nullable type, so a missing extra gives null instead of throwing, which
        // sends initData down the server path.
        listBean = intent.getSerializableExtra(KEY_PART_LIST_BEAN) as PartsListBean.ListBean?
    }
    override fun initView() {
        super.initView()
        setup("加工零件明细", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        // initData and getSuccess go through mPresenter, so it has to be assigned here before they
        // run.
        mPresenter = PartsDetailsPresenter(this)
    }

    override fun initData() {
        super.initData()
        // Example: a launch through show() puts only the two ids, so listBean is null and the else
        // branch requests the details; a caller that also adds the list item skips the request.
        if (listBean!=null) {
            tv_number.text=listBean?.drawCode
            tv_part_name.text=listBean?.partName
            tv_brand_name.text=listBean?.markCode
            tv_thickness.text=listBean?.plateThickness
            tv_standard.text=listBean?.cutStandardTypeStr
            tv_tolerance.text=listBean?.inciseTypeStr
            tv_technology.text=listBean?.craftTypeStr
            Glide.with(this@PartsDetailsActivity).load(listBean?.drawUrl)
                    .into(findViewById<ImageView>(R.id.image))
            // The !! is covered by the null check above; GONE rather than INVISIBLE means a hidden
            // tip takes no layout space.
            tv_tip.visibility = if (listBean!!.isShowTip) View.VISIBLE else View.GONE
        }else{
            mPresenter.getPartDetailsCommon(partId, orderId)
        }
    }

    override fun initEvent() {
        // Each tap builds a one-item list so the preview opens at index 0 with the current drawing
        // URL.
        click(image).subscribe {
            var selectList = ArrayList<LocalMedia>()
            var localMedia = LocalMedia()
            // Uses the list bean's URL if there is one, otherwise the fetched details, whose path
            // is null if the tap comes before the response.
            if (listBean!=null)localMedia.path=listBean?.drawUrl
            else localMedia.path=partDetailsBean?.drawUrl
            selectList.add(localMedia)
            PictureSelector.create(this@PartsDetailsActivity)
                    .externalPicturePreview(0, selectList)
        }
    }

    companion object {
        @JvmField
        var KEY_PART_LIST_BEAN="KEY_PART_LIST_BEAN"
        @JvmField
        var KEY_PART_ID = "KEY_PART_ID"
        @JvmField
        var KEY_ORDER_ID = "KEY_ORDER_ID"
        @JvmStatic
        fun show(context: Context, partId: String, orderId: String) {
            var intent = Intent(context, PartsDetailsActivity::class.java)
            intent.putExtra(KEY_PART_ID, partId)
            intent.putExtra(KEY_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    // Only the NET_GET_PARTS_DETAILS code is handled; results with any other type code are
    // ignored.
    override fun getSuccess(type: Int, t: ResultBean<*>?) {
        when (type) {
            C.NET_GET_PARTS_DETAILS->{
                // Kept in the field so a later image tap can preview this response's drawing URL.
                partDetailsBean=t?.data as PartDetailsBean?
                tv_number.text=partDetailsBean?.drawCode
                tv_part_name.text=partDetailsBean?.partName
                tv_brand_name.text=partDetailsBean?.markCode
                tv_thickness.text=partDetailsBean?.plateThickness
                tv_standard.text=partDetailsBean?.cutStandardTypeStr
                tv_tolerance.text=partDetailsBean?.inciseTypeStr
                tv_technology.text=partDetailsBean?.craftTypeStr
                Glide.with(this@PartsDetailsActivity).load(partDetailsBean?.drawUrl)
                        .into(findViewById<ImageView>(R.id.image))
                tv_tip.visibility = if (partDetailsBean!!.isShowTip) View.VISIBLE else View.GONE
            }
        }
    }



}
