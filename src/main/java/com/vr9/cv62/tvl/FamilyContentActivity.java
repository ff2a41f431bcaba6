/*
 * Content page started from FamilyActivity's button: initView wires the back icon through addClick
 * and passes iv_screen_2 to setStatusHeight, and tapping back finishes the activity unless
 * isFastClick reports a rapid tap.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class FamilyContentActivity extends BaseActivity {

    @BindView(R.id.iv_screen_2)
    public ImageView iv_screen_2;

    @Override
    public int getLayout() {
        return R.layout.activity_family_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupBackClick();
        setStatusHeight(iv_screen_2);
    }

    public final void setupBackClick() {
        // Only iv_family_back is registered, so the id check is the lambda's sole branch.
        addClick(new int[]{R.id.iv_family_back}, v -> {
            if (isFastClick()) return;
            int id = v.getId();
            if (id == R.id.iv_family_back) {
                finish();
            }
        });
    }
}
