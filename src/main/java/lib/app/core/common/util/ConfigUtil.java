/*
 * Wraps the platform library's config lookups for the tense-zone flag and the ad switch.
 */
package lib.app.core.common.util;

import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/**
 * The app's reading of the config server's values.
 */
public class ConfigUtil {
    public interface ConfigCallback {
        void onResult(boolean zone);
    }

    /**
     * Answers once, on the main thread, with whether the user's zone is in tense mode.
     */
    public static void fetchConfig(ConfigCallback callback) {
        // Posting to the main looper makes the answer always asynchronous, even when called on the
        // main thread, so the caller's code after fetchConfig runs first.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(isTenseCity()));
    }

    /**
     * Ads are on when the config's "isShowAd" is "on".
     */
    public static boolean isShowAd() {
        return BFYConfig.getOtherParamsForKey("isShowAd", "off").equals("on");
    }

    public static boolean isTenseCity() {
        return BFYConfig.getTenseCity();
    }
}
