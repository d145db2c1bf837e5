/*
 * Lets the user pick the buyer or seller role and clears the picture cache once storage permission
 * is granted. Choosing a role sets BaseLibApp.isSellerUser. When that role already has a stored
 * user, the matching home screen opens and the stored phone is passed to App.initAlias. Otherwise
 * LoginActivity opens with the role string under KEY_TYPE. This screen stays in the back stack
 * after a role is picked, and only the close and tv_to_main clicks finish it.
 */
package com.fennoto.fly.hengli.feature.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.fennoto.fly.hengli.App
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.feature.MainAct
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.feature.seller.SellerHomeActivity
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.BaseLibApp
import com.peldevo.baselib.bean.SPSellerUser
import com.peldevo.baselib.bean.SPUser
import com.luck.picture.lib.permissions.RxPermissions
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WelcomeActivity : BaseActivity<PricePresenter>() {
    /**
     * These strings match the type values RegisterActivity compares against, and KEY_TYPE has the
     * same text as RegisterActivity.KEY_TYPE.
     */
    internal val TYPE_BUYYER = "TYPE_BUYYER"
    internal val TYPE_SELLER = "TYPE_SELLER"
    internal val KEY_TYPE = "KEY_TYPE"
    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, WelcomeActivity::class.java)
            // App.doEvent starts it from the Application context, which needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initData() {
        super.initData()
        // Clears the picture cache once storage permission is granted
        val permissions = RxPermissions(this)
        // The permission is requested on every initData, and a denial only shows a toast.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(granted: Boolean?) {
                        if (granted!!) {
                            PictureFileUtils.deleteCacheDirFile(this@WelcomeActivity)
                        } else {
                            Toast.makeText(this@WelcomeActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })

        click(findViewById<TextView>(R.id.textView)).subscribe {
        }
        // Close finishes the activity without opening any other screen.
        click(findViewById<ImageView>(R.id.img_close)).subscribe {
            finish()
        }
        click(findViewById<TextView>(R.id.tv_to_main)).subscribe {
            // This path sets no role flag and checks for no stored user before opening MainAct.
            startActivity(Intent(mContext,MainAct::class.java))
            finish()
        }
        click(findViewById<LinearLayout>(R.id.ll_buyer)).subscribe {
            // The flag is set before branching, so both the home screen and the login screen see
            // the chosen role.
            BaseLibApp.isSellerUser = false
            // The stored user is read twice, once for the check and once for the phone passed to
            // initAlias.
            if(SPUser.getUserInfo() != null){
                startActivity(Intent(mContext,MainAct::class.java))
                App.initAlias(SPUser.getUserInfo().phone)
            }else{
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra(KEY_TYPE,TYPE_BUYYER)
                startActivity(intent)
            }
        }
        click(findViewById<LinearLayout>(R.id.ll_seller)).subscribe {
            // This mirrors the buyer branch but uses the seller store and opens
            // SellerHomeActivity.
            BaseLibApp.isSellerUser = true
            if(SPSellerUser.getUserInfo() != null){
                startActivity(Intent(mContext,SellerHomeActivity::class.java))
                App.initAlias(SPSellerUser.getUserInfo().phone)
            }else{
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.putExtra(KEY_TYPE,TYPE_SELLER)
                startActivity(intent)
            }
        }
    }
    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }
}
