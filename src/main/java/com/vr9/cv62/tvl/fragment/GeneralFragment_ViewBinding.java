/*
 * Links GeneralFragment's guide-view field to the view with id bmgv_battery under the given root
 * when constructed, and clears that field again on unbind.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.battery_health.ui.BatteryHealthModuleGuideView;
import com.vr9.cv62.tvl.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  public GeneralFragment fragment;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the id is missing from the layout or the view has another type.
    fragment.bmgv_battery = Utils.findRequiredViewAsType(source, R.id.bmgv_battery, "field 'bmgv_battery'", BatteryHealthModuleGuideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment fragment = this.fragment;
    // A second unbind finds the fragment already cleared and throws, so each binding is released
    // once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.bmgv_battery = null;
  }
}
