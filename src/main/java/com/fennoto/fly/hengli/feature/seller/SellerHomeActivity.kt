/*
 * Seller home screen with an ad banner, enquiry and contract count badges, entries to other seller
 * screens, and logout. initData requests the order counts and the banner once. onResume requests
 * company info every time the screen comes to the front. Each result returns through getSuccess,
 * which picks its branch by the request-type constant from C. Every tap handler is an RxJava
 * subscription made on click(view) in initEvent, and most of them only open another screen.
 */
package com.fennoto.fly.hengli.feature.seller

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.BuyyerOrderCountBean
import com.fennoto.fly.hengli.bean.CompInfoBean
import com.fennoto.fly.hengli.bean.HomeBean
import com.fennoto.fly.hengli.feature.account.BaseInformationActivity
import com.fennoto.fly.hengli.feature.account.WelcomeActivity
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.feature.mine.MyMessageActivity
import com.fennoto.fly.hengli.feature.mine.SettingActivity
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.utils.AppManager
import com.peldevo.baselib.utils.GlideUtil

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_seller_home.*

import kotlin.jvm.JvmStatic

class SellerHomeActivity : BaseActivity<PricePresenter>(), PriceContract.View {
    companion object {
        @JvmStatic
        fun show(context: Context){
            val intent = Intent(context, SellerHomeActivity::class.java)
            context.startActivity(intent)
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_seller_home
    }

    override fun initView() {
        mPresenter = PricePresenter(this)
        // Each banner page is an ImageView filled by GlideUtil from the item's picUrl; a null
        // model passes a null URL.
        banner.setAdapter(object : BGABanner.Adapter<ImageView, HomeBean.AdverViewBean.ListBean> {
            override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: HomeBean.AdverViewBean.ListBean?, position: Int) {
                GlideUtil.displayImageBanner(mContext, model?.picUrl, itemView)
            }
        })

        // Banner items are not clickable
        banner.setDelegate(object : BGABanner.Delegate<View, HomeBean.AdverViewBean.ListBean> {
            override fun onBannerItemClick(banner: BGABanner?, itemView: View?, model: HomeBean.AdverViewBean.ListBean?, position: Int) {
            }
        })
    }

    override fun initData() {
        // These two results come back as NET_ORDER_COUNT and NET_BANNER_SELLER in getSuccess.
        mPresenter.getOrderCount()
        mPresenter.getBannerSeller("1", "2")
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume re-reads the company check state whenever the user comes back
        // to this screen, for example after resubmitting details.
        mPresenter.getCompInfo()
    }

    override fun initEvent() {
        click(ll_price).subscribe(Consumer {
            startActivity(Intent(mContext, SellerPriceActivity::class.java))
        })

        click(ll_contract).subscribe(Consumer {
            startActivity(Intent(mContext, SellerOrderListActivity::class.java))
        })

        // Both branches clear the alias with App.initAlias, finish every activity tracked by
        // AppManager and open WelcomeActivity. They differ only in whether the seller or the
        // ordinary stored user is logged out.
        click(ll_login_out).subscribe(Consumer {
            App.initAlias("")
            if (App.isSellerUser) {
                SPSellerUser.logout()
                AppManager.getAppManager().finishAllActivity()
                WelcomeActivity.show(mContext)
            } else {
                SPUser.logout()
                AppManager.getAppManager().finishAllActivity()
                WelcomeActivity.show(mContext)
            }
        })

        click(ll_message).subscribe(Consumer {
            MyMessageActivity.show(mContext)
        })

        click(ll_setting).subscribe(Consumer {
            SettingActivity.show(mContext)
        })

        click(ll_put_forward).subscribe(Consumer {
            PutForwardHisActivity.show(mContext)
        })

        click(ll_account_security).subscribe(Consumer {
            AccountSecurityActivity.show(mContext)
        })

        click(ll_converion_rate).subscribe(Consumer {
            ConversionRateActivity.show(mContext)
        })

        click(ll_perfect_data).subscribe(Consumer {
            CompleteInfoActivity.show(mContext)
        })
    }

    override fun getSuccess(type: Int, t: ResultBean<*>?) {
        when (type) {

            C.NET_GETCOMPINFO -> {
                val comp = t?.data as CompInfoBean
                // The rejection notice and its re-verify link appear only when isCheck equals "2";
                // any other value leaves tv_register as the layout defines it.
                if ("2" == comp.isCheck) {
                    val str = "审核未通过,<font color='#287CF6'>重新认证</font>"
                    tv_register.text = Html.fromHtml(str)
                    tv_register.visibility = View.VISIBLE
                    click(tv_register).subscribe(Consumer {
                        BaseInformationActivity.show(this, 3)
                    })
                }
            }
            C.NET_ORDER_COUNT -> {
                // The data is cast as nullable, so a response without data skips the badge update
                // instead of failing the cast.
                val countBean = t?.data as BuyyerOrderCountBean?
                if (countBean != null) {
                    setCount(tv_enquary, countBean.countEnquiry)
                    // The contract badge adds two counts; for example, 60 orders and 45 pacts give
                    // 105, which setCount shows as "99+".
                    setCount(tv_contract, countBean.countOrder + countBean.countPact)
                }
            }
            C.NET_BANNER_SELLER -> {
                val bannereBean = t?.data as HomeBean.AdverViewBean
                // Auto-play runs only when there are at least two items, so a single or empty list
                // stays still.
                if (bannereBean.list.size > 1) {
                    banner.setAutoPlayAble(true)
                } else {
                    banner.setAutoPlayAble(false)
                }
                banner.setData(bannereBean.list, null)
            }
        }
    }

    /**
     * 设置数字
     */
    private fun setCount(textView: TextView, count: Int) {
        // Counts of zero or below hide the badge. Counts from 1 to 99 show the number, and
        // anything above 99 shows "99+" (for example, 100 shows "99+").
        if (count > 0) {
            textView.visibility = View.VISIBLE
            textView.text = if (count > 99) "99+" else "$count"
        } else {
            textView.visibility = View.GONE
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
