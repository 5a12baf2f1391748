package flipboard.flipchat;

import rx.b.f;

/**
 * Once its change has arrived, the sent message itself is passed on.
 */
final class SentMessageMapper implements f {
    final Object message;

    SentMessageMapper(Object message) {
        this.message = message;
    }

    @Override
    public final Object call(Object obj) {
        return message;
    }
}
