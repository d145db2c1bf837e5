/*
 * Connects a CompanyFragment to its inflated view. The constructor finds the two image grids, the
 * form fields and the region text view by id and writes them into the fragment's fields. It then
 * attaches debounced click listeners: the region view calls onSelectAreaClick and the commit
 * button calls onViewClick. unbind nulls every field, detaches both listeners and may run only
 * once.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

public class CompanyFragment_ViewBinding<T extends CompanyFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the region view so that unbind can detach its listener.
   */
  private View view2131296439;

  /**
   * Keeps the commit button, which has no field of its own in the fragment, so that unbind can
   * still detach its listener.
   */
  private View view2131296331;

  @UiThread
  public CompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has a different type.
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    // The region view is both a field and a click source, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.et_input_area, "field 'et_input_area' and method 'onSelectAreaClick'");
    target.et_input_area = Utils.castView(view, R.id.et_input_area, "field 'et_input_area'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAreaClick(p0);
      }
    });
    target.et_real_area = Utils.findRequiredViewAsType(source, R.id.et_real_area, "field 'et_real_area'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_about = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'et_about'", EditText.class);
    target.etConnectPhone = Utils.findRequiredViewAsType(source, R.id.et_connect_phone, "field 'etConnectPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click view is not passed on, because onViewClick takes no parameter.
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerMain = null;
    target.recycler = null;
    target.et_company_name = null;
    target.et_input_area = null;
    target.et_real_area = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.et_about = null;
    target.etConnectPhone = null;

    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
