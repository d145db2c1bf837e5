package com.peldevo.baselib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.peldevo.baselib.R;
import com.peldevo.baselib.utils.AppManager;
import com.peldevo.baselib.utils.StatusBarUtil;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import io.reactivex.Observable;

/**
 * Base of the app's screens. onCreate shows getLayoutId(), binds the ButterKnife fields, then calls
 * initArgs(intent extras, possibly null), initView(), initData() and initEvent() in that order.
 * Subclasses create mPresenter themselves; it is unsubscribed when the screen is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    protected String TAG_LOG = getClass().getSimpleName();
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (isApplyStatusBarTranslucency()) {
            setTranslucentStatus(true);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initArgs(getIntent().getExtras());
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        hideLoading();
        // Also drops screens that registered themselves rather than through isBindEventBusHere.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected void initArgs(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    /**
     * true: the screen opens with a fade.
     */
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * true: the screen draws under a translucent status bar.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * true: the screen is registered with EventBus while it exists (it needs a @Subscribe method).
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Fills the title bar (the Toolbar "toolbar" holding the TextView "tv_title"): the title, and
     * the navigation icon with its click listener. A layout without them is left as it is.
     */
    protected void setup(String title, @DrawableRes int navIcon, View.OnClickListener onNavigation) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(navIcon);
            toolbar.setNavigationOnClickListener(onNavigation);
        }
    }

    protected void setToolbarColor(@ColorRes int color) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    protected void setTranslucentStatus(boolean on) {
        StatusBarUtil.setTranslucentStatus(this, on);
    }

    protected Observable<Object> click(View view) {
        return MyTools.click(view);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void getSuccess(int type, ResultBean result) {
    }

    @Override
    public void showError(int type, Throwable e) {
        hideLoading();
    }
}
