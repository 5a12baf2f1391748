/*
 * Passes a message part download on to the subscriber from MessagePartLoader. Completion emits the
 * part and completes, and an error fails the subscriber.
 */
package flipboard.flipchat;

import com.layer.sdk.listeners.LayerProgressListener;
import com.layer.sdk.messaging.MessagePart;

import rx.Subscriber;

final class MessagePartProgressListener implements LayerProgressListener {
    final MessagePartLoader owner;
    final Subscriber subscriber;

    MessagePartProgressListener(MessagePartLoader messagePartLoader, Subscriber subscriber) {
        this.owner = messagePartLoader;
        this.subscriber = subscriber;
    }

    /**
     * Start and progress updates are ignored; only the completion and error callbacks reach the
     * subscriber.
     */
    public final void onProgressStart(MessagePart messagePart, LayerProgressListener.Operation operation) {
    }

    public final void onProgressUpdate(MessagePart messagePart, LayerProgressListener.Operation operation, long progress) {
    }

    public final void onProgressComplete(MessagePart messagePart, LayerProgressListener.Operation operation) {
        this.subscriber.onNext(messagePart);
        this.subscriber.onCompleted();
    }

    public final void onProgressError(MessagePart messagePart, LayerProgressListener.Operation operation, Throwable error) {
        // Through the zip in MessageToFLMessage, a download error fails the whole message
        // conversion.
        this.subscriber.onError(error);
    }
}
