/*
 * This predicate, built for a ConversationDeleter, picks out the one change that reports a given
 * conversation's deletion.
 */
package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.Conversation;

import rx.functions.Func1;

/**
 * Matches the change that deletes the given conversation.
 */
final class ConversationDeletedFilter implements Func1 {
    final ConversationDeleter owner;
    final Conversation conversation;

    ConversationDeletedFilter(ConversationDeleter owner, Conversation conversation) {
        this.owner = owner;
        this.conversation = conversation;
    }

    @Override
    public final Object call(Object obj) {
        LayerChange change = (LayerChange) obj;
        // The comparison is by reference, so only a change that carries this very Conversation
        // object matches, not an equal copy.
        return change.getChangeType() == LayerChange.Type.DELETE && change.getObject() == conversation;
    }
}
