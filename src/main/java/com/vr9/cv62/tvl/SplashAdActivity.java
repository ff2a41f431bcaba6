/*
 * Shows a splash ad in its container and finishes when the ad is done, or finishes at once if App
 * has not loaded the oaid. Back presses are ignored while it is showing.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import lib.app.core.common.util.SplashAdCallback;
import lib.app.core.common.util.SplashAdUtil;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    /**
     * Always passes true as the tense-city flag, unlike SplashActivity, which computes it.
     */
    public final void showSplashAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashAdUtil.showSplashAd(SplashAdActivity.this, container, true, new SplashAdCallback() {
                    @Override
                    public void skipNextPager() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the oaid the screen closes before any ad request.
        if (!App.getInstance().oaidLoaded) {
            finish();
            return;
        }
        showSplashAd();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {

    }
}
