/*
 * Hosts one settings view from its layout and configures it when the view has been created.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.core.main.common.AppConfig;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // Passes an app id, the round launcher icon, a white colour resource, a text string and
        // the shared AppConfig.settingsConfig to the settings view.
        settingView.setup("YOUR_APP_ID",
                R.mipmap.ic_launcher_round, R.color.color_ffffff_100, "保活文案", AppConfig.settingsConfig);
    }

}
