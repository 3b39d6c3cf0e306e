package app.client.tv.messaging.events;

import android.view.View;

/**
 * A click on a view, to be performed by the screen that shows it.
 */
public class ClickEvent {
    private final View view;

    public ClickEvent(View view) {
        this.view = view;
    }

    /** Performs the click; call it on the UI thread. */
    public void handle() {
        view.performClick();
    }
}
