/*
 * Intro screen that pads its top image by the status-bar height and wires two clicks. The back
 * icon closes the screen and the button opens SurnameContentActivity.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class SurnameActivity extends BaseActivity {

    @BindView(R.id.iv_screen_surname)
    public ImageView iv_screen_surname;

    @Override
    public int getLayout() {
        return R.layout.activity_surname;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen_surname);
        setupClicks();
    }

    /**
     * Clicks for which isFastClick returns true are dropped before the switch, so only accepted
     * taps close the screen or start an activity.
     */
    public final void setupClicks() {
        addClick(new int[]{R.id.iv_surname_back_1, R.id.btn_surname_1}, v -> {
            if (isFastClick())
                return;
            switch (v.getId()) {
                case R.id.iv_surname_back_1:
                    finish();
                    break;
                case R.id.btn_surname_1:
                    Intent intent = new Intent(SurnameActivity.this, SurnameContentActivity.class);
                    startActivity(intent);
                    break;
            }
        });
    }
}
