/*
 * Holds the consent dialog, which reports to a PrivacyCallback, and a check that every given
 * runtime permission is granted.
 */
package lib.app.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class PrivacyUtil {
    /**
     * The consent dialog: it can only be left through agree or disagree.
     */
    public static void showPrivacyDialog(Activity activity, PrivacyCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意《用户协议》与《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callback.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .show();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true, so it answers
        // true only when every listed permission is granted now.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
