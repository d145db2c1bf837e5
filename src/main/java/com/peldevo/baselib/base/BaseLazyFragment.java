package com.peldevo.baselib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseFragment for ViewPager pages whose initData runs each time the page is shown (with its
 * view built), not when the view is built; subclasses keep their first load from repeating.
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseFragment<P> {
    /** The fragment's root view. */
    protected View baseView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        return baseView;
    }

    @Override
    void onViewReady() {
    }

    @Override
    void lazyLoad() {
        if (isViewCreated && getUserVisibleHint()) {
            initData();
        }
        super.lazyLoad();
    }
}
