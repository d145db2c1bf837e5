/*
 * Binds the toolbar, the title text and the list of a CheckSellerListByEnPrice into its fields by
 * id, and clears all three on unbind.
 */
package com.fennoto.fly.hengli.feature.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

/**
 * Keeps the target between construction and unbind so unbind knows whose fields to clear; it is
 * null once unbound.
 */
public class CheckSellerListByEnPrice_ViewBinding<T extends CheckSellerListByEnPrice> implements Unbinder {
  protected T target;

  @UiThread
  public CheckSellerListByEnPrice_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.rvContent = null;

    this.target = null;
  }
}
