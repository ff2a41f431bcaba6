/*
 * Opens a family section: initView passes iv_screen_family to setStatusHeight and then wires
 * clicks in code through addClick, not ButterKnife's @OnClick, so the binding class for this
 * activity covers only the image view. The button starts FamilyContentActivity and the back icon
 * finishes this one.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class FamilyActivity extends BaseActivity {
    @BindView(R.id.iv_screen_family)
    public ImageView iv_screen_family;

    @Override
    public int getLayout() {
        return R.layout.activity_family;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen_family);
        setupBackClick();
    }

    public final void setupBackClick() {
        // One lambda serves both ids and branches on v.getId(); when isFastClick reports a rapid
        // tap, nothing is started or finished.
        addClick(new int[]{R.id.iv_family_back_1, R.id.btn_family_1}, v -> {
            if (isFastClick()) return;
            int id = v.getId();
            if (id == R.id.btn_family_1) {
                startActivity(new Intent(FamilyActivity.this, FamilyContentActivity.class));
            } else if (id == R.id.iv_family_back_1) {
                finish();
            }
        });
    }
}
