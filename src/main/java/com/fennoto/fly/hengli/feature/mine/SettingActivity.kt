/*
 * Shows the settings screen, with the buyer or seller block visible depending on App.isSellerUser,
 * and opens the profile, password, help, evaluation and service screens from click streams.
 * MainPresenter fetches the customer-service number in initView. The reply comes back through
 * getSuccess into serviceTel, which the service dialog and its call button read. Logout clears the
 * alias and the stored login for the current role, closes every activity AppManager tracks, then
 * opens WelcomeActivity.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SPUserInfo
import com.fennoto.fly.hengli.bean.ServiceTelBean
import com.fennoto.fly.hengli.feature.account.WelcomeActivity
import com.fennoto.fly.hengli.feature.h5.BaseH5Activity
import com.fennoto.fly.hengli.feature.main.MainContract
import com.fennoto.fly.hengli.feature.main.MainPresenter
import com.fennoto.fly.hengli.feature.seller.SellerEvaluateActivity
import com.fennoto.fly.hengli.view.dialog.DialogKeFu
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.utils.AppManager

import kotlinx.android.synthetic.main.activity_setting.*

/**
 * Des: 设置
 */
class SettingActivity : BaseActivity<MainPresenter>(), MainContract.View {
    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    // Null until the NET_GET_SERVICE_TEL reply reaches getSuccess, so a service dialog opened
    // before then is given null.
    private var serviceTel: String? = null

    override fun getLayoutId() = R.layout.activity_setting

    override fun initView() {
        mPresenter = MainPresenter(this)
        // The request is asynchronous and its answer lands in getSuccess, possibly after the user
        // has already opened the service dialog.
        mPresenter.getServiceTel()
        setup("设置", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        if (App.isSellerUser) {
            ll_buyer_data.visibility = View.GONE
            ll_seller_data.visibility = View.VISIBLE
        } else {
            ll_buyer_data.visibility = View.VISIBLE
            ll_seller_data.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        click(tv_personal_data).subscribe {
            // A customerType of "1" opens the company form and any other value opens the personal
            // one.
            if (SPUser.getUserInfo().customerType == "1") {
                PersonalDataCompanyAct.show(mContext)
            } else {
                startActivity(Intent(mContext, PersonalDataActivity::class.java))
            }

        }
        //修改密码
        click(tv_modify_password).subscribe {
            startActivity(Intent(mContext, ModifyPasswordActivity::class.java))
        }
        //关于我们
        click(tv_about_us).subscribe {
            BaseH5Activity.show(mContext, "https://www.app-host.example/h5/single.html", "关于我们")
        }
        click(tv_help).subscribe {
            BaseH5Activity.show(mContext, "https://www.app-host.example/h5/single.html?id=3", "帮助中心")
        }
        click(tv_check_evaluate).subscribe {
            SellerEvaluateActivity.show(mContext)
        }
        click(tv_service).subscribe {
            // A new dialog is built on every tap, so it gets serviceTel as it stands at that
            // moment, while the call button below reads the field again when pressed.
            val dialogKeFu = DialogKeFu(mContext, R.style.custom_dialog, serviceTel)
            dialogKeFu.callView.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in (none before it has
                // arrived). It places no call and needs no call permission.
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${serviceTel ?: ""}"))
                mContext.startActivity(dialIntent)
            }
            dialogKeFu.cannelView.setOnClickListener {
                dialogKeFu.cancel()
            }
            dialogKeFu.show()
        }
        click(tv_log_out).subscribe {
            App.initAlias("")
            // The branches differ only in which store is logged out and in the buyer's cached
            // profile also being cleared. Both finish every tracked activity before starting
            // WelcomeActivity, so the welcome screen is started after the others close rather than
            // being closed with them.
            if (App.isSellerUser) {
                SPSellerUser.logout()
                AppManager.getAppManager().finishAllActivity()
                WelcomeActivity.show(mContext)
            } else {
                SPUser.logout()
                // The profile goes with the login, so Mine shows nothing of this buyer to the next.
                SPUserInfo.saveUserInfoBean(null)
                AppManager.getAppManager().finishAllActivity()
                WelcomeActivity.show(mContext)
            }
        }
    }

    // Only the service-number reply is handled here, and every other type is ignored.
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_SERVICE_TEL -> {
                val serviceTelBean: ServiceTelBean = o?.data as ServiceTelBean
                serviceTel = serviceTelBean.phone
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
