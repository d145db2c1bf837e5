/*
 * Looks up the list and the pull-to-refresh container of an InformationItemFragment in its view
 * tree and assigns them to the fragment's fields. unbind nulls both fields and drops the held
 * target. Construct it with the fragment's inflated root view, and call unbind only once.
 */
package com.fennoto.fly.hengli.feature.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

/**
 * Binds the fragment's two views. findRequiredViewAsType throws if an id is missing from the
 * layout or has the wrong type.
 */
public class InformationItemFragment_ViewBinding<T extends InformationItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformationItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string appears only in the exception thrown when the id is absent or the
    // view found is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching here with target null means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
