/*
 * Reads the installed version name through the package manager.
 */
package lib.app.core.common.util;

import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

public class AppVersionUtil {
    /**
     * The app's version name.
     */
    public static String getVersionName() {
        // App.getInstance is null before App.onCreate, so this works only once the application has
        // started; the checked exception is rethrown unchecked.
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
