/*
 * Tests the local notifications MainActivity sends from the notifyLocalJson config list while the
 * app is in the background. It also follows the path a tapped notification takes back through the
 * splash to UrlActivity. launchToMain carries an intent through SplashActivity to MainActivity and
 * then destroys the splash, so only the main screen stays live. The other tests cover openUrl with
 * an empty url, and the prompt shown when notifications are off.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

public class NotificationTest extends AppCase {
    public ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /** A launch of the splash with the given intent, through to the main screen. */
    public ActivityController<MainActivity> launchToMain(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // One second matches the splash's wait with ads off and consent already given, which is
        // the state both callers set up.
        idle(1000);
        ActivityController<MainActivity> main = open(MainActivity.class);
        splash.pause().stop().destroy();
        return main;
    }

    @Test
    public void backgroundSendsTheItemsEvery40sAndATapOpensTheUrl() {
        config("notifyLocalJson", "[{\"title\":\"今日个税提醒\",\"content\":\"记得申报\",\"url\":\"https://example.com/a\"},"
                + "{\"title\":\"生活\",\"content\":\"新的指南\",\"url\":\"https://example.com/b\"}]");
        laterLaunch();
        ActivityController<MainActivity> main = launchToMain(new Intent());
        // Both items of the JSON array are parsed during the launch.
        assertEquals(2, NotifyContentDataBean.getInstance().data.size());

        main.pause().stop();
        // The first notification goes out about 5 s after the app goes to the background: there is
        // none at 4.9 s and one at 5.1 s, holding the first item's title and text.
        idle(4900);
        assertEquals(0, notifications().size());
        idle(200);
        List<Notification> sent = notifications().getAllNotifications();
        assertEquals(1, sent.size());
        assertEquals("今日个税提醒", shadowOf(sent.get(0)).getContentTitle().toString());
        assertEquals("记得申报", shadowOf(sent.get(0)).getContentText().toString());
        // Another 40 s in the background sends the second item.
        idle(40000);
        assertEquals(2, notifications().size());
        // Back in the foreground, nothing more is sent, even after two minutes.
        main.start().resume();
        idle(120000);
        assertEquals(2, notifications().size());

        // The intent saved in the first notification's PendingIntent is replayed as a new launch
        // of the splash.
        Intent tap = shadowOf(sent.get(0).contentIntent).getSavedIntent();
        launchToMain(tap);
        // The stored title is shorter than the shown one: the six-character title is kept as its
        // first five characters.
        assertEquals("今日个税提", PreferenceUtil.getString("notifyTitle", ""));
        assertEquals(0, App.launchType);
        // UrlActivity loads the tapped item's url in its WebView.
        WebView web = open(UrlActivity.class).get().findViewById(R.id.webView);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anEmptyUrlOpensNothing() {
        main().get().openUrl("");
        assertNull(nextStarted());
    }

    @Test
    public void notificationsOffPromptOnceAndSendNothing() {
        config("notifyLocalJson", "[{\"title\":\"t\",\"content\":\"c\",\"url\":\"u\"}]");
        // With notifications disabled, the main screen shows a prompt within 300 ms and stores
        // allowNotify as false.
        notifications().setNotificationsEnabled(false);
        ActivityController<MainActivity> main = main();
        idle(300);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));
        LaunchFlowTest.tap((AlertDialog) prompt, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the system's per-app notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        main.destroy();

        // A later main screen shows no prompt, and a minute in the background sends nothing while
        // notifications stay off.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        again.pause().stop();
        idle(60000);
        assertEquals(0, notifications().size());
    }
}
