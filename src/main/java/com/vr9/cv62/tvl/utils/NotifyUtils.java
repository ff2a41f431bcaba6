/*
 * Reads the stored VIP flag; with no stored value it answers false.
 */
package com.vr9.cv62.tvl.utils;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class NotifyUtils {
    /**
     * No purchase flow is in this app: non-VIP unless a stored VIP state ("isVip") says otherwise.
     */
    public static boolean isVip() {
        return PreferenceUtil.getBoolean("isVip", false);
    }
}
