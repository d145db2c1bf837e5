/*
 * Confirmation screen shown after an inquiry is submitted, offering three exits. initView first
 * adds a toolbar and a status-bar spacer to rl, then binds the buttons. tv_price closes the
 * inquiry and seller screens through AppManager and opens a fresh inquiry form, tv_home restarts
 * MainAct in a cleared task, and ll_msg closes both screens and itself. Translucency is switched
 * on, so on Lollipop and later the toolbar is pushed down by the status-bar height.
 */
package com.fennoto.fly.hengli.feature.home

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.MainAct
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.peldevo.baselib.utils.AppManager
import com.peldevo.baselib.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_enquiry_success.*

class EnquiryPriceSuccessActivity : com.peldevo.baselib.base.BaseActivity<PricePresenter>() {
    var lin: LinearLayout? = null
    var edittext: EditText? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_enquiry_success
    }

    override fun initView() {
        initToolBarStatus()
        click(tv_price).subscribe {
            AppManager.getAppManager().finishActivity(EnquiryPriceActivity::class.java)
            AppManager.getAppManager().finishActivity(ChooseSellerActivity::class.java)
            startActivity(Intent(mContext, EnquiryPriceActivity::class.java))
            finish()
        }
        click(tv_home).subscribe {
            // NEW_TASK with CLEAR_TASK empties the task, so pressing back from home cannot return
            // to this screen or the inquiry flow.
            startActivity(Intent(mContext, MainAct::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        click(ll_msg).subscribe {
            AppManager.getAppManager().finishActivity(EnquiryPriceActivity::class.java)
            AppManager.getAppManager().finishActivity(ChooseSellerActivity::class.java)
            // No screen is started here, so the user lands on whatever lay beneath the inquiry
            // form.
            finish()
        }
    }

    override fun isApplyStatusBarTranslucency(): Boolean {
        return true
    }

    fun initToolBarStatus() {
        // Inflated without a parent, so its layout params are built by hand below.
        rl.addView(LayoutInflater.from(mContext).inflate(R.layout.toolbar_success, null).apply {
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                lp.topMargin = StatusBarUtil.getStatusBarHeight(mContext)
            } else {
                lp.topMargin = 0
            }
            layoutParams = lp
        })
        val statusView: View = LayoutInflater.from(mContext).inflate(R.layout.status_view, null)
        lin = statusView.findViewById(R.id.lin) as LinearLayout?
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(mContext))
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT) //靠左上角
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP) //靠左上角
        statusView.layoutParams = lp
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rl.addView(statusView)
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
