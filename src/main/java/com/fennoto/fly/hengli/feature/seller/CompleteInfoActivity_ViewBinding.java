/*
 * Attaches debounced click listeners to two rows of a CompleteInfoActivity; both call its onClick
 * with the tapped view. No fields are bound. unbind removes both listeners and forgets the target.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

/**
 * Wires the two rows of CompleteInfoActivity to onClick.
 */
public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The two row views are held only so unbind can detach their listeners.
   */
  private View viewLlChangeTransaction;

  private View viewLlCompanyChange;

  /**
   * target is final because both anonymous listeners capture it.
   */
  @UiThread
  public CompleteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_change_transaction, "method 'onClick'");
    viewLlChangeTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_change, "method 'onClick'");
    viewLlCompanyChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is the field, since this unbind declares no local copy; null means unbind
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewLlChangeTransaction.setOnClickListener(null);
    viewLlChangeTransaction = null;
    viewLlCompanyChange.setOnClickListener(null);
    viewLlCompanyChange = null;

    this.target = null;
  }
}
