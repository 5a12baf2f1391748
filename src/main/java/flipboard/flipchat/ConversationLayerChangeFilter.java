/*
 * A predicate over the Layer change stream. It passes inserts, updates and deletes of
 * conversations alike, and drops changes to messages or other object types.
 */
package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.messaging.LayerObject;

import rx.functions.Func1;

/**
 * Keeps only the Layer changes whose object is a conversation.
 */
final class ConversationLayerChangeFilter implements Func1 {
    final ConversationsLoader owner;

    ConversationLayerChangeFilter(ConversationsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return ((LayerChange) obj).getObjectType() == LayerObject.Type.CONVERSATION;
    }
}
