/*
 * Called by SplashAdUtil when the splash ad closes or fails, to go on to the next screen.
 */
package lib.app.core.common.util;

public interface SplashAdCallback {
    void skipNextPager();
}
