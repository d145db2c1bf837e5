package com.peldevo.baselib.base;

/**
 * What a presenter tells its screen. type is the request code the presenter passed to
 * BaseMyPresenter.resultBeanObserver, so one screen can tell its replies apart.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void getSuccess(int type, ResultBean result);

    void showError(int type, Throwable e);
}
