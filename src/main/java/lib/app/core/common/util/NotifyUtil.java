/*
 * Builds and posts local notifications from config JSON. loadNotifyContent must run first to
 * install NotifyContentDataBean; each sendNotify call then posts the next item in rotation,
 * advancing the shared counter sent, on a single notification channel. A tap opens SplashActivity
 * with the item's url and title as extras.
 */
package lib.app.core.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyUtil {
    public static final String CHANNEL_ID = "local_notify";
    /**
     * Counts the notifications sent; it picks the item and the notification id.
     */
    public static int sent;

    /**
     * Fills NotifyContentDataBean from the config's JSON, an array of {"title", "content", "url"}.
     */
    public static void loadNotifyContent(String json) {
        try {
            JSONArray array = new JSONArray(json);
            NotifyContentDataBean bean = new NotifyContentDataBean();
            for (int k = 0; k < array.length(); k++) {
                JSONObject item = array.getJSONObject(k);
                // optString doesn't throw for a missing key, so incomplete items still load; an
                // element that isn't an object throws and abandons the whole load.
                bean.data.add(new NotifyContentDataBean.Item(item.optString("title"), item.optString("content"), item.optString("url")));
            }
            NotifyContentDataBean.instance = bean;
        } catch (JSONException e) {
            Log.e("NotifyUtil", "notifyLocalJson is not a JSON array", e);
        }
    }

    /**
     * Posts one local notification, the items in turn. Tapping it starts SplashActivity with the
     * item's url and title. Nothing is sent once the user's notifications are off ("allowNotify").
     */
    public static void sendNotify(Context context) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        // Missing or empty contents and a stored allowNotify of false all return before the
        // counter moves.
        if (bean == null || bean.data.isEmpty() || !PreferenceUtil.getBoolean("allowNotify", true)) return;
        // Example with 3 items: sent 0, 1, 2, 3 picks items 0, 1, 2, 0; after the increment the
        // ids and request codes are 1, 2, 3, 4.
        NotifyContentDataBean.Item item = bean.data.get(sent % bean.data.size());
        sent++;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating an existing channel again keeps the user's settings for it, so this can run on
        // every send.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra("url", item.url)
                .putExtra("title", item.title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A distinct request code per notification keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT can't overwrite the extras of an earlier notification still on
        // screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, sent, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(sent, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(item.title)
                .setContentText(item.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
