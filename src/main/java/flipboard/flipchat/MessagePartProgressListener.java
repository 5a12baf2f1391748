package flipboard.flipchat;

import com.layer.sdk.listeners.LayerProgressListener;
import com.layer.sdk.messaging.MessagePart;

import rx.k;

/**
 * Turns one part download into a single result: the part on completion, or the error on failure.
 * Start and progress events are ignored.
 */
final class MessagePartProgressListener implements LayerProgressListener {
    final MessagePartLoader owner;
    final k subscriber;

    MessagePartProgressListener(MessagePartLoader messagePartLoader, k subscriber) {
        this.owner = messagePartLoader;
        this.subscriber = subscriber;
    }

    public final void onProgressStart(MessagePart messagePart, LayerProgressListener.Operation operation) {
    }

    public final void onProgressUpdate(MessagePart messagePart, LayerProgressListener.Operation operation, long progress) {
    }

    public final void onProgressComplete(MessagePart messagePart, LayerProgressListener.Operation operation) {
        this.subscriber.a(messagePart);
        this.subscriber.i_();
    }

    public final void onProgressError(MessagePart messagePart, LayerProgressListener.Operation operation, Throwable error) {
        this.subscriber.a(error);
    }
}
