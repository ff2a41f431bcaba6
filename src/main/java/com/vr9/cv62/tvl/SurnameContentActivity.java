/*
 * Content screen with one back icon that closes it; its top image is padded by the status-bar
 * height after the click is wired.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class SurnameContentActivity extends BaseActivity {

    @BindView(R.id.iv_screen_2)
    public ImageView iv_screen_2;

    @Override
    public int getLayout() {
        return R.layout.activity_surname_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupClicks();
        setStatusHeight(iv_screen_2);
    }

    /**
     * Tap filtering matches SurnameActivity: a click for which isFastClick returns true never
     * reaches the switch.
     */
    public final void setupClicks() {
        addClick(new int[]{R.id.iv_surname_back}, v -> {
            if (isFastClick())
                return;
            switch (v.getId()) {
                case R.id.iv_surname_back:
                    finish();
                    break;
            }
        });
    }
}
