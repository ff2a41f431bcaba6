/*
 * Shows a dialog when system notifications are off, leading to the platform's notification
 * settings page for this app.
 */
package com.vr9.cv62.tvl.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

public class PermissionUtils {
    /**
     * System notifications are off: tells the user and offers the app's notification settings.
     */
    public static void onNotifyDisabled(Activity activity) {
        // The package extra selects this app's page; the negative button has no listener and only
        // dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("通知已关闭")
                .setMessage("系统通知已关闭，您将收不到提醒。可在设置中打开通知。")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .setNegativeButton("取消", null)
                .show();
    }
}
