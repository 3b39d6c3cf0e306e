package app.client.tv.messaging.events;

/**
 * Asks the shown screen to go back.
 */
public class BackEvent {
}
