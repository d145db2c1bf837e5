/*
 * Hosts four tab screens in one container and switches between them as the bottom RadioGroup
 * selection changes. setSelect opens a transaction, hides every tab fragment made so far, then
 * adds the chosen one on first use or shows it again, and commits. Tab fragments are made lazily
 * and kept in fields, so each tab keeps its state while another is shown. Each switch also sets
 * the status bar style for that tab, and the companion show method starts this activity.
 */
package com.fennoto.fly.hengli.feature

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.widget.RadioGroup
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.main.MainPresenter
import com.fennoto.fly.hengli.feature.main.fragment.HomeFragment
import com.fennoto.fly.hengli.feature.main.fragment.InformationFragment
import com.fennoto.fly.hengli.feature.main.fragment.MineFragment
import com.fennoto.fly.hengli.feature.h5.BaseH5Fragment
import com.peldevo.baselib.base.BaseActivity
import kotlin.jvm.JvmStatic

class MainAct : BaseActivity<MainPresenter>() {

    /**
     * Position of the last tab picked through the RadioGroup; the initial setSelect(0) does not
     * set it.
     */
    private var preSelect: Int = 0
    private var mFraHome: Fragment? = null
    private var mFraRm: Fragment? = null
    private var mFraInformation: Fragment? = null
    private var mFraMy: Fragment? = null
    /**
     * A fresh transaction is put here on each setSelect call, and it is used only until the commit
     * at the end of that call.
     */
    private var transaction: FragmentTransaction? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        // After a recreate the fragment manager has restored the tab fragments; they are taken
        // back here, so setSelect shows them instead of adding new ones on top.
        for (f in supportFragmentManager.fragments) when (f) {
            is HomeFragment -> mFraHome = f
            is InformationFragment -> mFraInformation = f
            is BaseH5Fragment -> mFraRm = f
            is MineFragment -> mFraMy = f
        }
        // Called directly, before the listener is attached, so the first screen does not depend on
        // a checked-change event.
        setSelect(0) // 初始化第一个界面
        findViewById<RadioGroup>(R.id.rg_select).setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                if (group.getChildAt(i).id == checkedId) {
                    setSelect(i) //这是选中的按钮坐标//每次切换时赋值
                    preSelect = i
                    break
                }
            }
        }
    }

    fun setSelect(i: Int) {
        transaction = supportFragmentManager.beginTransaction()//开启一个事务
        // Hiding all existing tabs first leaves only the chosen one visible; switching from 0 to 3
        // hides home, then adds MineFragment on first use.
        hideFragment(transaction!!)
        // i is the RadioGroup child position, not its id, so the children must stay in the order
        // home, information, rumen (入门), mine.
        when (i) {
            0 -> {
                setTranslucentStatus(false)
                // Assigning systemUiVisibility replaces every flag at once, and only this tab sets
                // the light status bar flag.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 用于界面状态栏
                if (mFraHome == null)
                    mFraHome = HomeFragment().apply {
                        transaction!!.add(R.id.fl_content, this)
                    }
                else
                    transaction!!.show(mFraHome)
            }
            1 -> {
                setTranslucentStatus(false)
                if (mFraInformation == null)
                    mFraInformation = InformationFragment().apply {
                        transaction!!.add(R.id.fl_content, this)
                    }
                else
                    transaction!!.show(mFraInformation)
            }
            2 -> {
                setTranslucentStatus(false)
                if (mFraRm == null) {
                    mFraRm = BaseH5Fragment.newInstance("https://www.portal.example/h5/single.html?id=2").apply {
                        transaction!!.add(R.id.fl_content, this)
                    }
                } else
                    transaction!!.show(mFraRm)
            }
            3 -> {
                // Only the mine tab asks for a translucent status bar.
                setTranslucentStatus(true)
                if (mFraMy == null)
                    mFraMy = MineFragment().apply {
                        transaction!!.add(R.id.fl_content, this)
                    }
                else
                    transaction!!.show(mFraMy)
            }
        }
        // Allowing state loss lets a tab switch commit even after state is saved, though that
        // change can be lost if the activity is later restored.
        transaction!!.commitAllowingStateLoss()
    }

    /**
     * Only fragments already made are hidden, because a null field means that tab was never added.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        if (mFraHome != null) {
            transaction.hide(mFraHome)
        }
        if (mFraRm != null) {
            transaction.hide(mFraRm)
        }
        if (mFraInformation != null) {
            transaction.hide(mFraInformation)
        }
        if (mFraMy != null) {
            transaction.hide(mFraMy)
        }
    }


    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, MainAct::class.java)
            context.startActivity(intent)
        }
    }

}
