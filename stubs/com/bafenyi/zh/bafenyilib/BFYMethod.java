// Stand-in for the bafenyi SDK's BFYMethod (not served by a registry here): only what the app calls.
// There is no config or analytics server: the tense check answers from BFYConfig's values and a
// report is one log line.
package com.bafenyi.zh.bafenyilib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

public class BFYMethod {
    public static Context context;
    public static boolean phoneState;

    /** Hands the SDK the application context; App calls it first in onCreate. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Answers on the main thread: in the black list when the config says tense city. */
    public static void getTenseCity(String appId, String appSecret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        boolean tense = BFYConfig.getTenseCity();
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(tense, !tense, "", "portrait"));
    }

    public static void setPhoneState(boolean granted) {
        phoneState = granted;
    }

    public static void report(Context context, String event) {
        Log.i("BFYMethod", "report '" + event + "' phoneState=" + phoneState);
    }
}
