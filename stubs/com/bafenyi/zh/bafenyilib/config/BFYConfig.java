// Stand-in for the bafenyi SDK's BFYConfig (not served by a registry here): the config server's
// values. There is no server here, so they are read from a preferences file of its own, "bfy_config",
// that nothing in the app writes (a run or a test may). Defaults: no update, empty params, not tense.
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.bafenyi.zh.bafenyilib.BFYMethod;

public class BFYConfig {
    private static SharedPreferences values() {
        return BFYMethod.context.getSharedPreferences("bfy_config", Context.MODE_PRIVATE);
    }

    public static String getAdServer() {
        return values().getString("adServer", "");
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return values().getString(key, defValue);
    }

    /** The manifest's versionCode. */
    public static String getAppVersionCode() {
        Context context = BFYMethod.context;
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest version on the server; the app's own when none is set. */
    public static String getUpdateVersion() {
        return values().getString("updateVersion", getAppVersionCode());
    }

    public static boolean getTenseCity() {
        return values().getBoolean("tenseCity", false);
    }
}
