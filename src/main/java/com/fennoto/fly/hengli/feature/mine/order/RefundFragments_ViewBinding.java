/*
 * Binds the three views of the refund list fragment by id and clears them again. The constructor
 * looks up the RecyclerView, SwipeRefreshLayout and MultiStateView in source and fails if one is
 * missing or of another type. unbind sets those fields and the stored target to null, so a second
 * call throws.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;
import com.kennyc.view.MultiStateView;

public class RefundFragments_ViewBinding<T extends RefundFragments> implements Unbinder {
  protected T target;

  @UiThread
  public RefundFragments_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and calling it twice is rejected with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.swipeRefresh = null;
    target.multiStateView = null;

    this.target = null;
  }
}
