/*
 * Shows the buyer's personal page, with the profile header, a badge count for each order state and
 * entries into the account pages. initView builds the toolbar and the status strip, draws the
 * login and verification state from the cached user, then asks the presenter for fresh user info
 * and order counts. Results return through getSuccess: user info is cached in SPUserInfo before
 * initData and userStatus re-read it, and counts feed the badges. A REFRESH_USER_INFO event
 * triggers another fetch. userStatus sets isChecking and isCompany, which the authentication click
 * handler reads.
 */
package com.fennoto.fly.hengli.feature.main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.BuyyerOrderCountBean
import com.fennoto.fly.hengli.bean.SPUserInfo
import com.fennoto.fly.hengli.bean.UserInfoBean
import com.fennoto.fly.hengli.feature.main.MainContract
import com.fennoto.fly.hengli.feature.main.MainPresenter
import com.fennoto.fly.hengli.feature.mine.AddrManagerActivity
import com.fennoto.fly.hengli.feature.mine.CouponActivity
import com.fennoto.fly.hengli.feature.mine.IdentityAuthenticationActivity
import com.fennoto.fly.hengli.feature.mine.IdentityAuthenticationCompanyAct
import com.fennoto.fly.hengli.feature.mine.MyCollectionActivity
import com.fennoto.fly.hengli.feature.mine.MyEvaluateActivity
import com.fennoto.fly.hengli.feature.mine.MyMessageActivity
import com.fennoto.fly.hengli.feature.mine.MyPartAct
import com.fennoto.fly.hengli.feature.mine.SettingActivity
import com.fennoto.fly.hengli.feature.mine.order.MyEnquiryPriceActivity
import com.fennoto.fly.hengli.feature.mine.order.MyOrderActivity
import com.bumptech.glide.Glide
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.BaseFragment
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.bean.SPUser
import com.peldevo.baselib.utils.StatusBarUtil

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的首页
 */
class MineFragment : BaseFragment<MainPresenter>(), MainContract.View, View.OnClickListener {


    /**
     * Set to true by userStatus when isCheck is "0" and to false when it is "2"; while it is true,
     * taps on the authentication entry are ignored.
     */
    var isChecking = false
    /**
     * Set by userStatus from customerType "1", only in the branch where isAuth is not "0"; it
     * picks which authentication activity opens.
     */
    var isCompany = false//是否是企业用户
    /**
     * Holds the view with id lin from the status strip that initToolBarStatus inflates.
     */
    var lin: LinearLayout? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * The presenter must be assigned before the two requests. userStatus first draws the page from
     * cached data, and the network replies redraw it later through getSuccess.
     */
    override fun initView() {
        mPresenter = MainPresenter(this)
        // Without this registration doEvent receives no events.
        EventBus.getDefault().register(this)
        initToolBarStatus()
        userStatus()
        mPresenter.getUserInfo()
        mPresenter.getOrderCount()
    }

    /**
     * MAIN thread mode means the refetch starts on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            // Other messages fall through and are ignored.
            C.REFRESH_USER_INFO -> mPresenter.getUserInfo()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()
        // Applies the translucent status bar again on every resume, matching
        // isApplyStatusBarTranslucency returning true.
        setTranslucentStatus(true)
    }

    /**
     * Reads only the cached bean. When nothing is cached, the header keeps whatever it already
     * shows.
     */
    override fun initData() {
        if (null != SPUserInfo.getUserInfoBean()) {
            val userInfo = SPUserInfo.getUserInfoBean()

            // A null or empty headUrl leaves the layout's default portrait in place.
            if (!TextUtils.isEmpty(userInfo.headUrl)) {
                Glide.with(mContext).load(userInfo.headUrl).into(view.findViewById<CircleImageView>(R.id.img_portrait))
            }
            // The elvis operator only checks for null, so an empty name is still shown instead of
            // the phone. In getSuccess, userStatus runs after this line and can replace the text
            // with the company name.
            view.findViewById<TextView>(R.id.tv_name).text =userInfo.name?:userInfo.phone
        }
    }

    /**
     * Each click stream's subscriber opens the target page. The price, evaluate, message and part
     * entries use the target's static show helper instead of a plain Intent.
     */
    override fun initEvent() {
        click(view.findViewById(R.id.ll_address))
                .subscribe { startActivity(Intent(mContext, AddrManagerActivity::class.java)) }
        click(view.findViewById(R.id.ll_all_order))
                .subscribe { startActivity(Intent(mContext, MyOrderActivity::class.java))
                }
        click(view.findViewById(R.id.ll_price))
                .subscribe { MyEnquiryPriceActivity.show(mContext) }
        click(view.findViewById(R.id.ll_contract))
                .subscribe { startActivity(Intent(mContext, MyOrderActivity::class.java)) }
        click(view.findViewById(R.id.ll_collection))
                .subscribe { startActivity(Intent(mContext, MyCollectionActivity::class.java)) }
        // Nothing opens while a review is pending. Otherwise isCompany chooses the company form or
        // the personal form.
        click(view.findViewById(R.id.tv_authentication))
                .subscribe {
                    if(!isChecking){
                        if(isCompany){
                            startActivity(Intent(mContext, IdentityAuthenticationCompanyAct::class.java));
                        }else{
                            startActivity(Intent(mContext, IdentityAuthenticationActivity::class.java));
                        }
                    }
                }
        click(view.findViewById(R.id.ll_coupon))
                .subscribe { startActivity(Intent(mContext, CouponActivity::class.java)) }
        click(view.findViewById(R.id.ll_my_evaluate))
                .subscribe { MyEvaluateActivity.show(mContext) }
        click(view.findViewById(R.id.ll_message))
                .subscribe { MyMessageActivity.show(mContext) }
        click(view.findViewById(R.id.ll_my_part))
                .subscribe { MyPartAct.show(mContext) }

        // These five order-state rows go through onClick below rather than click streams.
        view.findViewById<LinearLayout>(R.id.ll_wait_evaluate).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_wait_received).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_last_payment).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_first_payment).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_first_qd).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each row opens the order list with a fixed index argument. A null view matches no
        // branch, so nothing happens.
        when (v?.id) {
            R.id.ll_wait_evaluate -> MyOrderActivity.show(context, 4)
            R.id.ll_wait_received -> MyOrderActivity.show(context, 4)
            R.id.ll_last_payment -> MyOrderActivity.show(context, 3)
            R.id.ll_first_payment -> MyOrderActivity.show(context, 2)
            R.id.ll_first_qd -> MyOrderActivity.show(context, 1)
        }
    }

    /**
     * Dispatches on the request-type constant the presenter passes back. Types that are not listed
     * are ignored.
     */
    override fun getSuccess(type: Int, resultBean: ResultBean<*>?) {
        when (type) {
            C.NET_GET_USER_INFO -> {
                // The cast is to a non-null type, so it throws if resultBean or its data is null.
                val userInfoBean = resultBean?.data as UserInfoBean
                // Must be saved first, because initData and userStatus read from SPUserInfo, not
                // from this local.
                SPUserInfo.saveUserInfoBean(userInfoBean)
                initData()
                userStatus()
            }
            C.NET_ORDER_COUNT -> {
                // The nullable cast lets a missing payload skip every badge update.
                val buyyerOrderCountBean = resultBean?.data as BuyyerOrderCountBean?
                buyyerOrderCountBean?.let {
                    setCount(view.findViewById(R.id.tv_wait_first), it.notFirst)
                    setCount(view.findViewById(R.id.tv_wait_final), it.notFinal)
                    setCount(view.findViewById(R.id.tv_wait_receive), it.notAddress)
                    setCount(view.findViewById(R.id.tv_wait_evaluate), it.notRece)
                    setCount(view.findViewById(R.id.tv_order_count), it.countOrder)
                    setCount(view.findViewById(R.id.tv_enquary_count), it.countEnquiry)
                    // The contract badge shows the sum of order and pact counts, so countOrder 3
                    // and countPact 2 show 5.
                    setCount(view.findViewById(R.id.tv_contract_count), it.countOrder + it.countPact)
                    setCount(view.findViewById(R.id.tv_wait_qd), it.countPact)
                }
            }
        }
    }

    /**
     * Hides the badge at zero or below and caps the text, so 0 is hidden, 7 shows "7" and 150
     * shows "99+".
     */
    private fun setCount(textView: TextView, count: Int) {
        if (count > 0) {
            textView.visibility = View.VISIBLE
            textView.text = if (count > 99) "99+" else count.toString()
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Tells BaseFragment to apply status bar translucency for this page.
     */
    override fun isApplyStatusBarTranslucency(): Boolean {
        return true
    }


    /**
     * Adds the toolbar to the top of rl, and a tap anywhere on it opens settings. On Lollipop and
     * above, its top margin equals the status bar height so it sits below the status strip. On
     * older versions the margin is 0.
     */
    fun initToolBarStatus() {
        val toolbar = LayoutInflater.from(getActivity()).inflate(R.layout.toolbar_mine, null)
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        click(toolbar).subscribe { SettingActivity.show(mContext) }
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lp.topMargin = StatusBarUtil.getStatusBarHeight(context)
        } else {
            lp.topMargin = 0
        }
        toolbar.layoutParams = lp
        this.view.findViewById<RelativeLayout>(R.id.rl).addView(toolbar)

        // This strip is exactly as tall as the status bar and is added to rl only on Lollipop and
        // above. Below that it is inflated and lin is assigned, but it is never attached.
        val statusView = LayoutInflater.from(getActivity()).inflate(R.layout.status_view, null)
        lin= statusView.findViewById(R.id.lin)
        val statusLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(context))
        statusLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        statusLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        statusView.layoutParams = statusLp
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.view.findViewById<RelativeLayout>(R.id.rl).addView(statusView)
        }
    }

    /**
     * When logged out, only ll_no_login is shown. When logged in with no cached bean, nothing
     * changes. When isAuth is "0", customerType picks the company or personal panel. Any other
     * isAuth value falls to the verification branch.
     */
    fun userStatus() {
        if (SPUser.isLogin()) {
            if (null != SPUserInfo.getUserInfoBean()) {
                //已登录
                if ("0" == SPUserInfo.getUserInfoBean().isAuth) {
                    // A null customerType, or a value other than "1" or "2", leaves every panel as
                    // it was.
                    val customerType = SPUserInfo.getUserInfoBean().customerType
                    if(null!=customerType){
                        when (customerType) {
                            "1" -> {//企业
                                view.findViewById<LinearLayout>(R.id.ll_geren).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.ll_qiye).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.ll_unauthorized).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.ll_no_login).visibility = View.GONE

                                // Overwrites the name initData set, so the company name is shown
                                // for these users.
                                view.findViewById<TextView>(R.id.tv_name).text=SPUserInfo.getUserInfoBean().company

                            }
                            "2" -> {//个人
                                view.findViewById<LinearLayout>(R.id.ll_geren).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.ll_qiye).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.ll_unauthorized).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.ll_no_login).visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // isCheck "0" gives the pending label and blocks taps, and "2" gives the
                    // failed label and allows retrying. Any other value keeps the current label
                    // and isChecking.
                    if (TextUtils.equals(SPUserInfo.getUserInfoBean().isCheck, "0") || TextUtils.equals(SPUserInfo.getUserInfoBean().isCheck, "2")) {
                        view.findViewById<LinearLayout>(R.id.ll_geren).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.ll_qiye).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.ll_unauthorized).visibility = View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.ll_no_login).visibility = View.GONE

                        if (TextUtils.equals(SPUserInfo.getUserInfoBean().isCheck, "0")) {
                            view.findViewById<TextView>(R.id.tv_authentication).text = "审核中"
                            isChecking = true
                        } else if (TextUtils.equals(SPUserInfo.getUserInfoBean().isCheck, "2")) {
                            view.findViewById<TextView>(R.id.tv_authentication).text = "审核失败"
                            isChecking = false
                        }

                    }else if(!TextUtils.equals(SPUserInfo.getUserInfoBean().isCheck, "1") && SPUserInfo.getUserInfoBean().isCheck == null){
                        // Reached only when isCheck is null, and sets the label that invites
                        // verification.
                        view.findViewById<TextView>(R.id.tv_authentication).text = "立即认证"
                    }
                    // Both branches show ll_unauthorized and hide ll_no_login whatever the check
                    // result was. Only isCompany differs.
                    if(TextUtils.equals(SPUserInfo.getUserInfoBean().customerType, "1")){
                        isCompany = true
                        view.findViewById<LinearLayout>(R.id.ll_unauthorized).visibility=View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.ll_no_login).visibility=View.GONE
                    }else{
                        isCompany = false
                        view.findViewById<LinearLayout>(R.id.ll_unauthorized).visibility=View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.ll_no_login).visibility=View.GONE
                    }

                }

            }


        } else {
            //未登录
            view.findViewById<LinearLayout>(R.id.ll_geren).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_qiye).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_unauthorized).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_no_login).visibility = View.VISIBLE

        }
    }
}
