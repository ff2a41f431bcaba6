// Stand-in for the settings module of an outside SDK (not served by a registry here): shows the icon,
// the text and one row per config entry; a row opens its screen.
package com.bafenyi.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class SettingsView extends LinearLayout {
    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setup(String appId, int iconRes, int colorRes, String text, Map<String, Class<? extends Activity>> config) {
        removeAllViews();
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        icon.setBackgroundResource(colorRes);
        addView(icon);
        TextView title = new TextView(getContext());
        title.setText(text);
        addView(title);
        for (Map.Entry<String, Class<? extends Activity>> entry : config.entrySet()) {
            TextView row = new TextView(getContext());
            row.setText(entry.getKey());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), entry.getValue())));
            addView(row);
        }
    }
}
