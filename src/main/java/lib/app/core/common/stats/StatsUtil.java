/*
 * Forwards a named event and its context to the platform library's report call.
 */
package lib.app.core.common.stats;

import android.content.Context;

import com.bafenyi.zh.bafenyilib.BFYMethod;

public class StatsUtil {
    public static void onEvent(Context context, String event) {
        BFYMethod.report(context, event);
    }
}
