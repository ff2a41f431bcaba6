/*
 * Robolectric base for app tests: each test gets the application with its static state cleared,
 * then uses helpers to write config values and the device id, simulate a later launch, advance the
 * main looper and open the screens the app starts. Screens are opened from the intent the app
 * actually started, so extras pass through as on a device.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import lib.app.core.common.util.AppVersionUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** What the tests share: a fresh app, the config server's values, time, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    public Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Static state outlives a test in Robolectric's sandbox: screens of earlier tests stay on the bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the field null, EventBus.getDefault builds a new bus on its next use.
        bus.set(null, null);
        App.launchType = 0;
        // Resetting these statics makes each test start as a normal launch with no notification
        // contents loaded.
        NotifyContentDataBean.instance = null;
    }

    public void config(String key, Object value) {
        SharedPreferences.Editor editor = app.getSharedPreferences("bfy_config", Context.MODE_PRIVATE).edit();
        // Booleans are stored as booleans and anything else is cast to String, so other types
        // throw ClassCastException; commit writes synchronously, so the value can be read at once.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    public void deviceId(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Consent given at an earlier launch of this version, and the app started again. */
    public void laterLaunch() {
        deviceId("device-1");
        PreferenceUtil.put("app_version", AppVersionUtil.getVersionName());
        // The id and the version must be stored before onCreate, which checks app_version and then
        // reads the id.
        App.getInstance().onCreate();
    }

    public static void idle(long millis) {
        // Advances the main looper's clock and runs the tasks that fall due, such as posted config
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public Intent nextStarted() {
        // Each call consumes one intent from the queue of started activities.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the screen that the app started last, as Android would. */
    public <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(type, next).setup();
    }

    public ActivityController<MainActivity> main() {
        laterLaunch();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }
}
