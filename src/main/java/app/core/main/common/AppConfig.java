/*
 * Holds app-wide static configuration: the settings rows as title-to-screen pairs, filled once
 * when the class first loads.
 */
package app.core.main.common;

import android.app.Activity;

import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.RenameActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppConfig {
    /**
     * The settings tab's rows, in order: each title opens its screen.
     */
    public static final Map<String, Class<? extends Activity>> settingsConfig = new LinkedHashMap<>();

    static {
        settingsConfig.put("联系我们", ContactUsActivity.class);
        settingsConfig.put("注意事项", PrecautionsActivity.class);
        settingsConfig.put("改名须知", RenameActivity.class);
    }
}
