/*
 * A small stand-in for MultiStateView 1.x (com.kennyc.view), which can't be had here: a
 * FrameLayout that shows one of its content, error, empty and loading views. The child given in
 * XML is the content; the other three come from the msv_* layout attributes or setViewForState.
 */
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennoto.fly.hengli.R;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private int mViewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        mLoadingView = inflate(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        mEmptyView = inflate(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        mErrorView = inflate(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        mViewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        for (View view : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            if (view != null) addView(view);
        }
    }

    private View inflate(int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != mLoadingView && child != mEmptyView && child != mErrorView && mContentView == null) {
            mContentView = child;
        }
        super.addView(child, index, params);
        setView();
    }

    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_LOADING:
                return mLoadingView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_ERROR:
                return mErrorView;
            default:
                return mContentView;
        }
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        mViewState = state;
        setView();
    }

    /** Puts view in place of the one shown for state. */
    public void setViewForState(View view, int state) {
        removeView(getView(state));
        switch (state) {
            case VIEW_STATE_LOADING:
                mLoadingView = view;
                break;
            case VIEW_STATE_EMPTY:
                mEmptyView = view;
                break;
            case VIEW_STATE_ERROR:
                mErrorView = view;
                break;
            default:
                mContentView = view;
        }
        addView(view);
    }

    /**
     * If the current state's view is null, every view is set GONE and nothing shows;
     * MultiStateView 1.x throws a NullPointerException naming the missing view instead.
     */
    private void setView() {
        View shown = getView(mViewState);
        for (View view : new View[]{mContentView, mLoadingView, mEmptyView, mErrorView}) {
            if (view != null) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
