/*
 * Connects LiveFragment's eight view fields to the matching ids under the given root when
 * constructed, and nulls them all again on unbind. The constructor and unbind must name the same
 * fields, or a view from a released layout stays referenced by the fragment.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class LiveFragment_ViewBinding implements Unbinder {
  public LiveFragment fragment;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has another
    // type, so a layout change shows up at bind time.
    fragment.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    fragment.iv_choice_2 = Utils.findRequiredViewAsType(source, R.id.iv_choice_2, "field 'iv_choice_2'", ImageView.class);
    fragment.iv_choice_3 = Utils.findRequiredViewAsType(source, R.id.iv_choice_3, "field 'iv_choice_3'", ImageView.class);
    fragment.iv_choice_4 = Utils.findRequiredViewAsType(source, R.id.iv_choice_4, "field 'iv_choice_4'", ImageView.class);
    fragment.iv_live_1 = Utils.findRequiredViewAsType(source, R.id.iv_live_1, "field 'iv_live_1'", ImageView.class);
    fragment.iv_live_2 = Utils.findRequiredViewAsType(source, R.id.iv_live_2, "field 'iv_live_2'", ImageView.class);
    fragment.iv_live_3 = Utils.findRequiredViewAsType(source, R.id.iv_live_3, "field 'iv_live_3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment fragment = this.fragment;
    // Clearing this.fragment first makes a second unbind throw instead of touching a fragment
    // whose views are already gone.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding the old
    // views.
    fragment.iv_screen = null;
    fragment.mViewPager = null;
    fragment.iv_choice_2 = null;
    fragment.iv_choice_3 = null;
    fragment.iv_choice_4 = null;
    fragment.iv_live_1 = null;
    fragment.iv_live_2 = null;
    fragment.iv_live_3 = null;
  }
}
