/*
 * Wires MainActivity's ButterKnife fields and tab clicks. The constructor finds six annotated
 * views, failing if the layout lacks any, and gives each of the four tab containers a debouncing
 * listener that forwards to onViewClicked. The containers are kept in fields so unbind can detach
 * their listeners; unbind then nulls every target field and drops the target.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Kept only for unbind; each view's anonymous listener holds a reference back to target until it
   * is removed.
   */
  public View generalView;
  public View taxView;
  public View settingView;
  public View liveView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rbt_main_tax = Utils.findRequiredViewAsType(source, R.id.rbt_main_tax, "field 'rbt_main_tax'", RadioButton.class);
    target.rbt_main_live = Utils.findRequiredViewAsType(source, R.id.rbt_main_live, "field 'rbt_main_live'", RadioButton.class);
    target.rbt_main_general = Utils.findRequiredViewAsType(source, R.id.rbt_main_general, "field 'rbt_main_general'", RadioButton.class);
    target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
    // viewTag is found as a plain View with no type check, matching its field type.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_general, "method 'onViewClicked'");
    generalView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // it re-enables itself, so a fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_tax, "method 'onViewClicked'");
    taxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_live, "method 'onViewClicked'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt_main_tax = null;
    target.rbt_main_live = null;
    target.rbt_main_general = null;
    target.rbt_main_setting = null;
    target.viewTag = null;
    target.iv_new_update = null;

    // Clearing each listener breaks the view's reference to the activity before the view field
    // itself is dropped.
    generalView.setOnClickListener(null);
    generalView = null;
    taxView.setOnClickListener(null);
    taxView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    liveView.setOnClickListener(null);
    liveView = null;
  }
}
