/*
 * Binds ContractFragments' three annotated view fields to views in the given layout, and nulls
 * them on unbind.
 */
package com.fennoto.fly.hengli.feature.mine.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;
import com.kennyc.view.MultiStateView;

public class ContractFragments_ViewBinding<T extends ContractFragments> implements Unbinder {
  protected T target;

  @UiThread
  public ContractFragments_ViewBinding(T target, View source) {
    this.target = target;

    // The string labels the field in the exception ButterKnife throws when the view with this id
    // is absent or of another class.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws; ContractFragments.onDestroyView swallows that in its try block.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.swipeRefresh = null;
    target.multiStateView = null;

    this.target = null;
  }
}
