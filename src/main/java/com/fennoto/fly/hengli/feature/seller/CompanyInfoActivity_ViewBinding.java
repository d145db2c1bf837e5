/*
 * Binds the sliding tab strip and the view pager of a CompanyInfoActivity into its fields and
 * routes taps on the ll_back view to the activity's onClick. unbind clears the fields, removes the
 * click listener and forgets the target. It may run only once.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tabs and the pager of CompanyInfoActivity and wires the back row to onClick.
 */
public class CompanyInfoActivity_ViewBinding<T extends CompanyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it; the activity never receives this view
   * as a field.
   */
  private View viewLlBack;

  /**
   * target is final because the anonymous click listener captures it.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    // The debouncing listener ignores a rapid second tap that follows the first before it is
    // re-enabled, so a double tap calls onClick once.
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidingTabLayout = null;
    target.viewPager = null;
    // Removing the listener means the anonymous listener, which holds target, can no longer reach
    // the activity through this view.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;

    this.target = null;
  }
}
