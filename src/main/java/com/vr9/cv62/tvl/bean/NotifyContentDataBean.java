/*
 * Holds the parsed local-notification items as a process-wide singleton;
 * NotifyUtil.loadNotifyContent builds and installs it, and NotifyUtil.sendNotify reads it.
 */
package com.vr9.cv62.tvl.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local notification contents from the "notifyLocalJson" config; null until loaded.
 */
public class NotifyContentDataBean {
    /**
     * Replaced only after a whole array parses, so a failed load keeps the previous contents.
     */
    public static NotifyContentDataBean instance;

    public final List<Item> data = new ArrayList<>();

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static class Item {
        public final String title;
        public final String content;
        public final String url;

        public Item(String title, String content, String url) {
            this.title = title;
            this.content = content;
            this.url = url;
        }
    }
}
