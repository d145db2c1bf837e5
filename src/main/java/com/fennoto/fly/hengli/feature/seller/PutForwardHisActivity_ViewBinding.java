/*
 * Binds the list, the multi-state container and the refresh container of a PutForwardHisActivity
 * to its fields. It uses ids from com.peldevo.baselib.R, so the activity's layout must carry those
 * ids.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.peldevo.baselib.R;

/**
 * Binds the list, its state view and its refresh spinner of PutForwardHisActivity.
 */
public class PutForwardHisActivity_ViewBinding<T extends PutForwardHisActivity> implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind throws.
   */
  protected T target;

  @UiThread
  public PutForwardHisActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, which stops the
    // remaining assignments.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'multiStateView'", MultiStateView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.multiStateView = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
