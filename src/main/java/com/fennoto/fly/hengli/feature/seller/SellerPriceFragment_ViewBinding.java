/*
 * Assigns a SellerPriceFragment's list, refresh container, multi-state container and hint text
 * from its view tree by id, and nulls them on unbind. The fields must be non-private, since this
 * class writes them directly.
 */
package com.fennoto.fly.hengli.feature.seller;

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
 * Binds the list views and the hint of SellerPriceFragment by id.
 */
public class SellerPriceFragment_ViewBinding<T extends SellerPriceFragment> implements Unbinder {
  /**
   * Holds the fragment only until unbind, which sets it to null.
   */
  protected T target;

  @UiThread
  public SellerPriceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The description string names the field and appears only in the exception thrown for a
    // missing or mistyped view.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.swipeRefresh = null;
    target.multiStateView = null;
    target.tvHint = null;

    this.target = null;
  }
}
