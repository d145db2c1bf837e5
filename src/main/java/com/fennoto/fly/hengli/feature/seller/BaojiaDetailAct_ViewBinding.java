/*
 * Looks up the title, the toolbar and the SubsamplingScaleImageView of a BaojiaDetailAct by id and
 * assigns them to its fields; unbind nulls them and drops the target.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fennoto.fly.hengli.R;

/**
 * Binds the title, the toolbar and the zoomable image of BaojiaDetailAct.
 */
public class BaojiaDetailAct_ViewBinding<T extends BaojiaDetailAct> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public BaojiaDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType casts to the given class, so iv_photo must be a
    // SubsamplingScaleImageView in the layout or this throws.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolbar = null;
    target.ivPhoto = null;

    this.target = null;
  }
}
