/*
 * The Application: it starts the platform library, defers reading the device id until consent has
 * been stored, and tracks foreground and background by counting started activities. Crossing
 * between the two posts a MessageEvent on the default EventBus, and a return to the foreground
 * also launches SplashAdActivity when the config turns ads on. The static instance is set in
 * onCreate, so helpers that call getInstance work only after it has run.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashAdActivity;

import lib.app.core.common.util.ConfigUtil;
import lib.app.core.common.util.ReportUtil;
import lib.app.core.common.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static App instance;
    /**
     * The launch type: 0 a normal launch, 1 a tap on a local notification.
     */
    public static int launchType;
    /**
     * A newer version is on the config server.
     */
    public static boolean hasNewVersion;
    /**
     * The device id has been read.
     */
    public boolean oaidLoaded;
    /**
     * Activities between onStart and onStop; 0 means none is visible.
     */
    public int startedActivities;
    /**
     * Set only when the count drops to 0, so the first start after launch never counts as a
     * return.
     */
    public boolean inBackground;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BFYMethod.init(this);
        registerActivityLifecycleCallbacks(this);
        // Consent was stored at an earlier launch; the first one runs this from the splash.
        if (!PreferenceUtil.getString("app_version", "").equals("")) {
            initAfterPrivacy();
        }
    }

    /**
     * Work that waits for the user's consent: reading the device id.
     */
    public void initAfterPrivacy() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty or missing id leaves oaidLoaded false and stores nothing.
        if (!TextUtils.isEmpty(deviceId)) {
            PreferenceUtil.put("oaid_", deviceId);
            oaidLoaded = true;
        }
    }

    /**
     * The splash gave up waiting for the device id.
     */
    public void onOaidError() {
        ReportUtil.report("oaid_error");
    }

    /**
     * Back from the background: the notification loop stops (event 2) and, with ads on, the
     * splash ad shows over the current screen.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, not yet in background, nothing happens); A stops (1 to 0,
        // event 3); A starts again (0 to 1 with inBackground true, event 2 and perhaps the ad).
        // Going from A to B keeps the count above 0 because B starts before A stops.
        if (startedActivities++ == 0 && inBackground) {
            inBackground = false;
            EventBus.getDefault().post(new MessageEvent(2, null));
            if (ConfigUtil.isShowAd()) {
                // NEW_TASK is needed because the start comes from the application context, not
                // from an activity.
                startActivity(new Intent(this, SplashAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    /**
     * To the background: the notification loop starts (event 3).
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            inBackground = true;
            EventBus.getDefault().post(new MessageEvent(3, null));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
