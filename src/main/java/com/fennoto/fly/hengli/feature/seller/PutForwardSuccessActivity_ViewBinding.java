/*
 * Attaches onBackPress to the three back buttons of PutForwardSuccessActivity. Each goes through a
 * DebouncingOnClickListener that passes the clicked view on, so the method can switch on its id.
 * The three views are kept in fields so unbind can detach their listeners. unbind throws
 * IllegalStateException on a second call, once target has been nulled. No view fields of the
 * activity are set here.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;

public class PutForwardSuccessActivity_ViewBinding<T extends PutForwardSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131296876;

  private View view2131296877;

  private View view2131296540;

  @UiThread
  public PutForwardSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view is reused for each button and stored in its own field before the next lookup.
    view=Utils.findRequiredView(source,R.id.tv_back, "method 'onBackPress'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v){
        target.onBackPress(v);
      }
    });
    view=Utils.findRequiredView(source,R.id.tv_back_home, "method 'onBackPress'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v){
        target.onBackPress(v);
      }
    });
    view=Utils.findRequiredView(source,R.id.img_back, "method 'onBackPress'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v){
        target.onBackPress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners are cleared before the references, so the buttons stop calling into the finished
    // activity.
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;

    this.target = null;
  }
}
