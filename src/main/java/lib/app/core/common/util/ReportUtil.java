/*
 * Reports a named event through the platform library using the App instance, so App.onCreate must
 * have run.
 */
package lib.app.core.common.util;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.vr9.cv62.tvl.application.App;

public class ReportUtil {
    public static void report(String event) {
        BFYMethod.report(App.getInstance(), event);
    }
}
