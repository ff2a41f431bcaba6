/*
 * start grants the permissions, sets a fixed ANDROID_ID and fills bfy_config before it builds
 * SplashActivity, because the splash reads all three as it starts. Each step hands the current
 * activity to settle and takes back the one it reached, so every tap acts on the screen left by
 * the previous step. dialogOrScreen picks the tree to search, find locates the text, and print
 * writes the visible text tree.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Not a test: starts the app as Android launches it, SplashActivity, under Robolectric, follows
 * each screen it opens and prints the screen it reaches (its class, its texts and an open dialog).
 * The device has an id, and the user allows the permissions the app asks for. -Dtaps=同意,生活 taps those texts in turn,
 * printing the screen after each; -Dconfig.KEY=VALUE sets a config server value (see README).
 * Run: mvn -q test -Dtest=Start [-Dtaps=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4a60");
        SharedPreferences.Editor config = app.getSharedPreferences("bfy_config", Context.MODE_PRIVATE).edit();
        // Each -Dconfig.KEY=VALUE becomes entry KEY in bfy_config, with the seven-character
        // "config." prefix removed. true and false are stored as booleans, since BFYConfig reads
        // tenseCity with getBoolean, and any other value as a string. For example,
        // -Dconfig.isShowAd=on stores the string "on" under isShowAd.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (!key.startsWith("config.")) continue;
            String value = System.getProperty(key);
            if (value.equals("true") || value.equals("false")) {
                config.putBoolean(key.substring(7), Boolean.parseBoolean(value));
            } else {
                config.putString(key.substring(7), value);
            }
        }
        // commit writes synchronously, so the values are in place before SplashActivity reads
        // them.
        config.commit();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        Activity current = settle(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        // A missing taps property splits into one empty string, and doubled commas give empty
        // items; the isEmpty check skips both.
        for (String text : System.getProperty("taps", "").split(",")) {
            if (text.isEmpty()) continue;
            System.out.println("== tap \"" + text + "\"");
            View view = find(dialogOrScreen(current), text);
            while (view != null && !view.isClickable()) view = (View) view.getParent();
            if (view == null) throw new IllegalArgumentException("no \"" + text + "\" on the screen");
            view.performClick();
            current = settle(current);
        }
    }

    /** Lets 30 s pass, opening each screen that is started, then prints where it stands. */
    static Activity settle(Activity current) throws Exception {
        // getNextStartedActivity returns one start per call. If two activities start within the
        // same second, the second one is picked up on the next step, and the last one built
        // becomes current.
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The class is loaded from the intent's component and checked to be an Activity,
                // then built with that same intent so its extras reach it.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        System.out.println("screen: " + current.getClass().getSimpleName() + (current.isFinishing() ? " (closed)" : ""));
        print(current.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        return current;
    }

    static View dialogOrScreen(Activity current) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog wins over the screen, because a tap has to reach what is on top.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    static void print(View view, String indent) {
        // Only VISIBLE views pass; INVISIBLE and GONE subtrees are both cut, so print and find see
        // only what a user could see.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels print; views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) print(((ViewGroup) view).getChildAt(k), indent);
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of any CharSequence, including styled text. The
        // first exact match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = find(((ViewGroup) view).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
