// Stand-in for the tax module of an outside SDK (not served by a registry here): opens and shows its
// name.
package com.bafenyi.tax.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class TaxActivity extends Activity {
    public static void startActivity(Context context, String appId) {
        context.startActivity(new Intent(context, TaxActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText("TaxActivity");
        setContentView(name);
    }
}
