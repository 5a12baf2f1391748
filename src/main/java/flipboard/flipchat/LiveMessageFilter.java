/*
 * A predicate over incoming Layer messages. It compares the string form of the message's
 * conversation URI with the id of the owning MessagesLoader's conversation.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import rx.functions.Func1;

/**
 * Keeps the live messages of the loader's conversation.
 */
final class LiveMessageFilter implements Func1 {
    final MessagesLoader owner;

    LiveMessageFilter(MessagesLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return ((Message) obj).getConversation().getId().toString().equals(owner.conversation.id);
    }
}
