/*
 * Shows one quotation image and opens it full-screen when tapped. One show() overload passes an
 * image URL, which initData loads straight into the ImageView. The other passes an offer id, so
 * initData asks the presenter for the price details instead. getSuccess then loads the returned
 * offerUrl and keeps it in imgUrl. The tap handler reads imgUrl at click time, so it previews
 * whichever URL is current.
 */
package com.fennoto.fly.hengli.feature.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PriceDetailsBean
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordContract
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordPresenter
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.functions.Consumer
import java.util.ArrayList

class PriceDetailsActivity : BaseActivity<ModifyPasswordPresenter>(),ModifyPasswordContract.View {

    companion object {
        @JvmField
        var KEY_IMG_URL = "KEY_IMG_URL"
        @JvmField
        var KEY_OFFER_ID = "KEY_OFFER_ID"

        var KEY_IS_ID = "KEY_IS_ID"
            private set



        @JvmStatic
        fun show(context: Context, imgUrl:String){
            val intent = Intent(context, PriceDetailsActivity::class.java)
            intent.putExtra(KEY_IMG_URL,imgUrl)
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context, offerid: String, isOfferId : Boolean){
            val intent = Intent(context, PriceDetailsActivity::class.java)
            intent.putExtra(KEY_OFFER_ID, offerid)
            intent.putExtra(KEY_IS_ID,isOfferId)
            context.startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_price_detail
    }

    private var imgUrl: String? = null

    private var offerId: String? = null

    private var isOfferId = false

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        this.mPresenter = ModifyPasswordPresenter(this)
        setup("报价明细", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
    }

    override fun initArgs(bundle: Bundle?) {
        imgUrl = bundle?.getString(KEY_IMG_URL)
        offerId = bundle?.getString(KEY_OFFER_ID)
        // The bundle must be non-null; both show() overloads supply extras. A missing KEY_IS_ID
        // reads as false.
        isOfferId = bundle!!.getBoolean(KEY_IS_ID)
    }

    override fun initData() {
        // Both a missing URL extra and an empty string take the fetch path using offerId.
        if(imgUrl.isNullOrEmpty()){
            mPresenter.getPriceDetail(offerId)
        }else{
            Glide.with(this).load(imgUrl).into(findViewById<ImageView>(R.id.image))
        }
    }

    override fun initEvent() {
        click(findViewById<ImageView>(R.id.image)).subscribe(object : Consumer<Any> {
            override fun accept(it: Any?) {
                // The preview list holds a single item, which is why the start index passed below
                // is 0.
                val localMedias = ArrayList<LocalMedia>()
                val localMedia = LocalMedia()
                localMedia.path = imgUrl
                localMedias.add(localMedia)
                PictureSelector.create(this@PriceDetailsActivity)
                        .externalPicturePreview(0, localMedias)
            }
        })
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when(type){
            C.NET_GET_PRICE_DETAIL -> {
                val priceDeatailsBean = o!!.data as PriceDetailsBean
                // The fetched URL is stored so that a later tap previews the same image that was
                // loaded.
                imgUrl = priceDeatailsBean.offerUrl
                if(!imgUrl.isNullOrEmpty()){
                    Glide.with(this).load(imgUrl).into(findViewById<ImageView>(R.id.image))
                }
            }
            else -> {
            }
        }
    }
}
