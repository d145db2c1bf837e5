package com.peldevo.baselib.base;

import android.widget.Toast;

import com.peldevo.baselib.bean.MessageEvent;
import com.peldevo.baselib.utils.ApiException;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the view, the model and the running requests, and turns each reply
 * into a call on the view.
 */
public abstract class BaseMyPresenter<V extends BaseView, M extends BaseModel> {
    protected V mView;
    protected M mModel;
    /**
     * The running requests; the presenters' unsubscribe clears it.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Observer for one request, tagged with code. A reply with C.SUCCESS_CODE goes to
     * mView.getSuccess(code, reply). Any other reply code toasts the server's message and goes to
     * mView.showError(code, ApiException); "401" (unknown or missing token) also posts
     * MessageEvent("LOGIN_AGAIN"), which sends the user back to the welcome screen. A failed
     * request goes to mView.showError(code, e). Loading is hidden in every case.
     */
    protected Observer<ResultBean> resultBeanObserver(final int code) {
        return new Observer<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResultBean resultBean) {
                mView.hideLoading();
                if (C.SUCCESS_CODE.equals(resultBean.getCode())) {
                    mView.getSuccess(code, resultBean);
                    return;
                }
                Toast.makeText(BaseLibApp.getInstance(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                if ("401".equals(resultBean.getCode())) {
                    EventBus.getDefault().post(new MessageEvent("LOGIN_AGAIN"));
                }
                mView.showError(code, new ApiException(code, resultBean.getCode(), resultBean.getMsg()));
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.showError(code, e);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
