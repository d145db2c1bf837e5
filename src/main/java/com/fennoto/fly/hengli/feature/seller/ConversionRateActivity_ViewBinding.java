/*
 * Binds the five views of ConversionRateActivity by id and clears them again on unbind.
 * findRequiredViewAsType fails when an id is missing from the layout or the view has another type,
 * and it uses the quoted field name in its message. unbind works only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.view.widget.AnimationPercentPieView;

public class ConversionRateActivity_ViewBinding<T extends ConversionRateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConversionRateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.percentPieView = Utils.findRequiredViewAsType(source, R.id.pieView2, "field 'percentPieView'", AnimationPercentPieView.class);
    target.tvHavaNum = Utils.findRequiredViewAsType(source, R.id.tv_have_num, "field 'tvHavaNum'", TextView.class);
    target.tv_refuse_num = Utils.findRequiredViewAsType(source, R.id.tv_refuse_num, "field 'tv_refuse_num'", TextView.class);
    target.tv_no_response_num = Utils.findRequiredViewAsType(source, R.id.tv_no_response_num, "field 'tv_no_response_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views so they are not reached
    // after teardown.
    target.percentPieView = null;
    target.tvHavaNum = null;
    target.tv_refuse_num = null;
    target.tv_no_response_num = null;
    target.tv_total_num = null;

    this.target = null;
  }
}
