/*
 * Ignores whatever value arrives and returns the message given at construction, so a stream of
 * changes becomes that one message.
 */
package flipboard.flipchat;

import rx.functions.Func1;

/**
 * Once its change has arrived, the sent message itself is passed on.
 */
final class SentMessageMapper implements Func1 {
    final Object message;

    SentMessageMapper(Object message) {
        this.message = message;
    }

    @Override
    public final Object call(Object obj) {
        return message;
    }
}
