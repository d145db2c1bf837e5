/*
 * Wires PutForwardActivity to its layout. It looks up the seven view fields by id and attaches
 * click listeners to the all-money text and the withdraw button. Each listener is a
 * DebouncingOnClickListener that guards against rapid repeated taps, and forwards to
 * allMoneyClick(v) or onForward(). The two clicked views are kept in fields so unbind can remove
 * their listeners. unbind clears fields and listeners, and throws IllegalStateException if called
 * a second time.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

public class PutForwardActivity_ViewBinding<T extends PutForwardActivity> implements Unbinder {
  protected T target;

  private View view2131296871;

  private View view2131296339;

  @UiThread
  public PutForwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for both click targets, and each one is copied into its own field before the
    // variable is reassigned.
    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_num_last, "field 'tvBankId'", TextView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", EditText.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.llroot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llroot'", LinearLayout.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    view=Utils.findRequiredView(source,R.id.tv_all_money, "method 'allMoneyClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v){
        target.allMoneyClick(v);
      }
    });
    // onForward takes no argument, so the clicked view is not passed on.
    view=Utils.findRequiredView(source,R.id.btn_put_forward, "method 'onForward'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v){
        target.onForward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvBankId = null;
    target.etInputName = null;
    target.et_input_money = null;
    target.tv_total_money = null;
    target.llroot = null;
    target.tvServiceCharge=null;
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;

    this.target = null;
  }
}
