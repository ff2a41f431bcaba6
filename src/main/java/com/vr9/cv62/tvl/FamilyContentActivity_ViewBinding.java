/*
 * ButterKnife binder for FamilyContentActivity: the constructor finds iv_screen_2 in the source
 * view, failing if the layout lacks it, and unbind nulls that field and drops the target
 * reference.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FamilyContentActivity_ViewBinding implements Unbinder {
  public FamilyContentActivity target;

  @UiThread
  public FamilyContentActivity_ViewBinding(FamilyContentActivity target, View source) {
    this.target = target;

    target.iv_screen_2 = Utils.findRequiredViewAsType(source, R.id.iv_screen_2, "field 'iv_screen_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyContentActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen_2 = null;
  }
}
