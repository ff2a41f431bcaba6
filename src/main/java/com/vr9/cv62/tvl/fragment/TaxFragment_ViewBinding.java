/*
 * Connects TaxFragment's eleven view fields, covering the header image, seven date labels, date
 * text, image and button, to the matching ids under the given root when constructed, and nulls
 * them on unbind. Any field added to the fragment with @BindView needs a matching line in both
 * places, or it is never filled or never released.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class TaxFragment_ViewBinding implements Unbinder {
  public TaxFragment fragment;

  @UiThread
  public TaxFragment_ViewBinding(TaxFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws at bind time if its id is missing from the layout or the view is of a
    // different type, so a mismatch fails here rather than at first use.
    fragment.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    fragment.tv_data_1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tv_data_1'", TextView.class);
    fragment.tv_data_2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tv_data_2'", TextView.class);
    fragment.tv_data_3 = Utils.findRequiredViewAsType(source, R.id.tv_data_3, "field 'tv_data_3'", TextView.class);
    fragment.tv_data_4 = Utils.findRequiredViewAsType(source, R.id.tv_data_4, "field 'tv_data_4'", TextView.class);
    fragment.tv_data_5 = Utils.findRequiredViewAsType(source, R.id.tv_data_5, "field 'tv_data_5'", TextView.class);
    fragment.tv_data_6 = Utils.findRequiredViewAsType(source, R.id.tv_data_6, "field 'tv_data_6'", TextView.class);
    fragment.tv_data_7 = Utils.findRequiredViewAsType(source, R.id.tv_data_7, "field 'tv_data_7'", TextView.class);
    fragment.tv_tax_1 = Utils.findRequiredViewAsType(source, R.id.tv_tax_1, "field 'tv_tax_1'", TextView.class);
    fragment.iv_tax_1 = Utils.findRequiredViewAsType(source, R.id.iv_tax_1, "field 'iv_tax_1'", ImageView.class);
    fragment.btn_tax_1 = Utils.findRequiredViewAsType(source, R.id.btn_tax_1, "field 'btn_tax_1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxFragment fragment = this.fragment;
    // Once this.fragment is null, a repeated unbind throws rather than clearing fields a second
    // time.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Dropping every reference lets the old views be collected while the fragment object itself
    // lives on.
    fragment.iv_screen = null;
    fragment.tv_data_1 = null;
    fragment.tv_data_2 = null;
    fragment.tv_data_3 = null;
    fragment.tv_data_4 = null;
    fragment.tv_data_5 = null;
    fragment.tv_data_6 = null;
    fragment.tv_data_7 = null;
    fragment.tv_tax_1 = null;
    fragment.iv_tax_1 = null;
    fragment.btn_tax_1 = null;
  }
}
