/*
 * A predicate that finds the change for one sent message. It compares by reference, so only the
 * change holding this same Message object matches, not another message with equal content.
 */
package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.Message;

import rx.functions.Func1;

/**
 * Matches the change whose object is the given message.
 */
final class MessageSentFilter implements Func1 {
    final Message message;

    MessageSentFilter(Message message) {
        this.message = message;
    }

    @Override
    public final Object call(Object obj) {
        return ((LayerChange) obj).getObject() == message;
    }
}
