/*
 * Butter Knife binder for SurnameActivity: the constructor finds iv_screen_surname in the given
 * view and assigns it to the activity, and unbind clears it.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SurnameActivity_ViewBinding implements Unbinder {
  public SurnameActivity target;

  @UiThread
  public SurnameActivity_ViewBinding(SurnameActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an ImageView.
    target.iv_screen_surname = Utils.findRequiredViewAsType(source, R.id.iv_screen_surname, "field 'iv_screen_surname'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurnameActivity target = this.target;
    // target is cleared before the field, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen_surname = null;
  }
}
