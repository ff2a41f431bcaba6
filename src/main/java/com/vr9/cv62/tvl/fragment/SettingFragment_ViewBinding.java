/*
 * Used through ButterKnife: the bind in BaseFragment.onCreateView creates it and onDestroyView
 * calls unbind, so each view the fragment gets has its own binding.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;

/**
 * Binds the fragment's settings view from the inflated layout and clears it again in unbind().
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment fragment;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment fragment, View source) {
    this.fragment = fragment;

    // The lookup throws if settingView is missing or isn't a SettingsView.
    fragment.settingView = Utils.findRequiredViewAsType(source, R.id.settingView, "field 'settingView'", SettingsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment fragment = this.fragment;
    // A second unbind() is an error: the fragment reference is cleared on the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the field drops the fragment's hold on the destroyed view.
    fragment.settingView = null;
  }
}
