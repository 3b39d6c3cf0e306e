package app.client.tv.messaging.events;

import java.util.Map;

/**
 * A push notification's data, key to value.
 */
public class NotificationEvent {
    private final Map<String, String> data;

    public NotificationEvent(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
