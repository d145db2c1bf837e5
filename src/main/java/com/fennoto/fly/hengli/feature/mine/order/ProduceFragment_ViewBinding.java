/*
 * Binds seven views of a ProduceFragment: a list, four text views (tvStartTime, tvDays,
 * tvYujiTime, tvFinishTime), a multi-state container and a refresh container. The constructor
 * assigns each one from the source view tree and fails at the first missing or mistyped id. unbind
 * nulls all seven fields and forgets the target.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;
import com.kennyc.view.MultiStateView;

/**
 * The target's fields are written directly from this class, so they cannot be private in
 * ProduceFragment.
 */
public class ProduceFragment_ViewBinding<T extends ProduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so an exception names the first missing view, and fields assigned
    // before it stay set on the target.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvYujiTime = Utils.findRequiredViewAsType(source, R.id.tv_yuji_time, "field 'tvYujiTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first unbind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.tvStartTime = null;
    target.tvDays = null;
    target.tvYujiTime = null;
    target.tvFinishTime = null;
    target.multiStateView = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
