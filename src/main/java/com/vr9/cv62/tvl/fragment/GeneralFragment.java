/*
 * Hosts a single battery-health guide view from its layout and initialises it when the view has
 * been created.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.battery_health.ui.BatteryHealthModuleGuideView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class GeneralFragment extends BaseFragment {

    @BindView(R.id.bmgv_battery)
    public BatteryHealthModuleGuideView bmgv_battery;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // Uses the bound view with no null check, so it needs the generated binding to have filled
        // bmgv_battery first.
        bmgv_battery.init("YOUR_APP_ID");
    }
}
