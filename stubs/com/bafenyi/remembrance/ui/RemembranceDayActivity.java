// Stand-in for the remembrance-day module of an outside SDK (not served by a registry here): opens and
// shows its name.
package com.bafenyi.remembrance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class RemembranceDayActivity extends Activity {
    public static void startActivity(Activity activity, String appId) {
        activity.startActivity(new Intent(activity, RemembranceDayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText("RemembranceDayActivity");
        setContentView(name);
    }
}
