// Stand-in for the battery-health module of an outside SDK (not served by a registry here): a plain
// view that shows its name.
package com.bafenyi.battery_health.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BatteryHealthModuleGuideView extends TextView {
    public BatteryHealthModuleGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        setText("BatteryHealthModuleGuideView");
    }
}
