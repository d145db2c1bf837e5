/*
 * Connects a ChangeTransactionActivity to its layout. The constructor finds four edit fields and
 * the get-code text view by resource id and stores them in the activity's fields. It also attaches
 * debounced click listeners that forward to getMsgClick and onCommitClick. unbind reverses all of
 * this and may run only once.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

public class ChangeTransactionActivity_ViewBinding<T extends ChangeTransactionActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the get-code view so that unbind can remove its click listener and drop the reference.
   */
  private View view2131296927;

  private View view2131296331;

  @UiThread
  public ChangeTransactionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // source or the view has another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
    // This view is both a field and a click source, so it is found once without a type, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_msg, "field 'tv_get_msg' and method 'getMsgClick'");
    target.tv_get_msg = Utils.castView(view, R.id.tv_get_msg, "field 'tv_get_msg'", TextView.class);
    view2131296927 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches getMsgClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMsgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_msg_code = null;
    target.et_new_pwd = null;
    target.et_confirm_pwd = null;
    target.tv_get_msg = null;

    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
