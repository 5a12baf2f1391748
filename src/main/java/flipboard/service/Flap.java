/*
 * Subscribing starts the request, and the empty error action keeps a failure from being rethrown.
 */
package flipboard.service;

import rx.functions.Actions;

/**
 * Usage events, sent to the Flipboard API. A failed send is dropped.
 */
public class Flap {
    public static final Flap instance = new Flap();

    public void logEvent(String event) {
        FlipboardApi.getInstance().usage(event).subscribe(Actions.empty(), Actions.empty());
    }
}
