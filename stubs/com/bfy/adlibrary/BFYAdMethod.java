// Stand-in for the ad SDK (an ad network is not rebuilt): it shows no ad. Each ad call ends through
// its callback: closed once initAd has run, failed before.
package com.bfy.adlibrary;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdListener;

public class BFYAdMethod {
    private static boolean initialized;

    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean personalized) {
        Log.i("BFYAdMethod", "initAd " + appName);
        initialized = true;
    }

    public static boolean isNotInitAd() {
        return !initialized;
    }

    public static boolean isTTInit() {
        return initialized;
    }

    public static void IsShowDownloadTypePopup(String value) {
        Log.i("BFYAdMethod", "download popup " + value);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        if (initialized) {
            callback.OnClose();
        } else {
            callback.error(false, "not init", 0);
        }
    }

    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, SplashAdListener listener) {
        if (initialized) {
            listener.onClose();
        } else {
            listener.onError("not init");
        }
    }
}
