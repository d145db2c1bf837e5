package com.peldevo.baselib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevo.baselib.R;
import com.peldevo.baselib.utils.StatusBarUtil;
import com.peldevo.baselib.utils.tablayout.MyTools;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import io.reactivex.Observable;

/**
 * Base of the app's fragments. Once the view exists it binds the ButterKnife fields and calls
 * initArgs(arguments, possibly null), initView(), initData() and initEvent(); then initNetData()
 * runs once the page is also visible to the user (ViewPager pages only when shown), once per view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    protected String TAG_LOG = getClass().getSimpleName();
    /** The fragment's root view. */
    protected View view;
    protected boolean isViewCreated;
    protected boolean isUIVisible;
    private boolean isNetDataLoaded;
    private ProgressDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (isApplyStatusBarTranslucency()) {
            setTranslucentStatus(true);
        }
        initArgs(getArguments());
        initView();
        onViewReady();
        initEvent();
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Runs initData as soon as the view is built; BaseLazyFragment waits for the page to be shown.
     */
    void onViewReady() {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        lazyLoad();
    }

    /**
     * Calls initNetData the first time the view exists while the page is visible.
     */
    void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isNetDataLoaded) {
            isNetDataLoaded = true;
            initNetData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isNetDataLoaded = false;
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        hideLoading();
        // Fragments register themselves in initView, so the bus drops them together with the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
     * The page's first load, see the class comment.
     */
    protected void initNetData() {
    }

    /**
     * true: the activity draws under a translucent status bar while this fragment is shown.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Shows title in the layout's TextView "tv_title", if it has one.
     */
    protected void setup(String title) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setTranslucentStatus(boolean on) {
        StatusBarUtil.setTranslucentStatus(getActivity(), on);
    }

    protected Observable<Object> click(View view) {
        return MyTools.click(view);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mContext);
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
