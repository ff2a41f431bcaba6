package g.b.a.a;

import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

public class d_2 {
    /**
     * The app's version name.
     */
    public static String d() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
