/*
 * Starts the app-wide services when the process starts (Bugly crash reporting, logging, the
 * OkHttpUtils and OkGo HTTP clients, and JPush) and keeps this instance in a static field so
 * static helpers can reach a Context without one being passed in. It also listens on the default
 * EventBus for LOGIN_AGAIN, then clears the stored login and reopens the welcome screen.
 * initAlias, getAppContext and getStringText read that static field, so they rely on onCreate
 * having run first.
 */
package com.fennoto.fly.hengli;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.fennoto.fly.hengli.bean.SPUserInfo;
import com.fennoto.fly.hengli.feature.account.WelcomeActivity;
import com.fennoto.fly.hengli.feature.receiver.TagAliasOperatorHelper;
import com.peldevo.baselib.base.BaseLibApp;
import com.peldevo.baselib.bean.MessageEvent;
import com.peldevo.baselib.bean.SPSellerUser;
import com.peldevo.baselib.bean.SPUser;
import com.peldevo.baselib.utils.AppManager;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends BaseLibApp {
    /**
     * Set in onCreate and read by every static helper below; before that it is null.
     */
    private static App mApp;//application上下文对象

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the life of the process, so doEvent hears LOGIN_AGAIN posted from any
        // screen.
        EventBus.getDefault().register(this);

        MultiDex.install(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);


        Logger.addLogAdapter(new AndroidLogAdapter());
        App.mApp = this;

        OkHttpUtils.getInstance().init(this)
                .debug(true, "okHttp")
                .timeout(20 * 1000);
        OkGo.getInstance().init(this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Delivered on the main thread, so finishing activities and starting the welcome screen happen
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent event) {
        // Only the exact message LOGIN_AGAIN acts; every other message is ignored. Each request of
        // an expired session posts it: only the first, which still finds screens open, acts.
        if (event.getMessage().equals("LOGIN_AGAIN") && AppManager.getAppManager().finishAllActivity()) {
            // The refused login of the role and the buyer's profile are forgotten, so the welcome
            // screen's choice asks for the login again.
            if (isSellerUser) {
                SPSellerUser.logout();
            } else {
                SPUser.logout();
                SPUserInfo.saveUserInfoBean(null);
            }
            WelcomeActivity.show(this);
        }
    }

    /**
     * Resumes push delivery before asking TagAliasOperatorHelper to set the given alias, with the
     * application as context.
     */
    public static void initAlias(String alias) {
        JPushInterface.resumePush(App.mApp);
        TagAliasOperatorHelper.TagAliasBean aliasBean = new TagAliasOperatorHelper.TagAliasBean();
        aliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        aliasBean.setAlias(alias);
        aliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(App.mApp, 0, aliasBean);
    }

    public static Context getAppContext() {
        return App.mApp;
    }

    /**
     * Resolves text through the application's resources, so it works where no activity is at hand.
     */
    public static String getStringText(@StringRes int stringRes) {
        return App.mApp.getResources().getString(stringRes);
    }

    public static final String CLIENT_ID_WITH_AD = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET_WITH_AD = "YOUR_CLIENT_SECRET";
}
