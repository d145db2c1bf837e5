/*
 * Looks up four views of a SellerListActivity by id when constructed and stores them straight into
 * the activity's fields; unbind later sets those fields back to null. The constructor needs a
 * source view tree that already contains every one of these ids, and unbind may run only once for
 * each binding.
 */
package com.fennoto.fly.hengli.feature.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoto.fly.hengli.R;
import com.gcssloop.widget.RCRelativeLayout;

/**
 * Binds the activity's four views. findRequiredViewAsType throws if an id is missing from the
 * layout or has the wrong type.
 */
public class SellerListActivity_ViewBinding<T extends SellerListActivity> implements Unbinder {
  /**
   * Held from construction until unbind, then set to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public SellerListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RCRelativeLayout.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.rlSearch = null;
    target.tvSearchTitle = null;
    target.rvContent = null;

    this.target = null;
  }
}
