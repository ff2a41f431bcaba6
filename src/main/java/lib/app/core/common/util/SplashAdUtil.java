/*
 * Bridges the ad library's splash ad to a SplashAdCallback.
 */
package lib.app.core.common.util;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdListener;

public class SplashAdUtil {
    /**
     * Shows the ad SDK's splash ad in the container; the callback moves on when the ad ends or
     * fails.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, SplashAdCallback callback) {
        BFYAdMethod.showSplashAd(activity, container, tenseCity, new SplashAdListener() {
            @Override
            public void onClose() {
                callback.skipNextPager();
            }

            @Override
            public void onError(String code) {
                // The error code is only logged; either way, the caller moves on through the same
                // callback.
                Log.e("SplashAdUtil", "splash ad failed: " + code);
                callback.skipNextPager();
            }
        });
    }
}
