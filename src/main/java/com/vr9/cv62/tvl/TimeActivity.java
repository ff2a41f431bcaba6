/*
 * Intro screen that pads its top image by the status-bar height and wires two clicks. The back
 * icon closes the screen and the button opens TimeContentActivity.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class TimeActivity extends BaseActivity {

    @BindView(R.id.iv_screen_time)
    public ImageView iv_screen_time;


    @Override
    public int getLayout() {
        return R.layout.activity_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen_time);
        setupClicks();
    }

    /**
     * Clicks for which isFastClick returns true are dropped before the switch, so only accepted
     * taps close the screen or open TimeContentActivity.
     */
    public final void setupClicks() {
        addClick(new int[]{R.id.iv_time_back_1, R.id.btn_time_1}, v -> {
            if (isFastClick())
                return;
            switch (v.getId()) {
                case R.id.iv_time_back_1:
                    finish();
                    break;
                case R.id.btn_time_1:
                    Intent intent = new Intent(TimeActivity.this, TimeContentActivity.class);
                    startActivity(intent);
                    break;
            }
        });
    }
}
