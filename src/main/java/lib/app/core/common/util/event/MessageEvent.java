/*
 * Immutable EventBus message carrying an int type and optional data, which may be null.
 */
package lib.app.core.common.util.event;

/**
 * An EventBus message. App posts type 2 when the app comes back from the background and type 3
 * when it goes there; they stop and start the notification loop.
 */
public class MessageEvent {
    public final int type;
    public final Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
