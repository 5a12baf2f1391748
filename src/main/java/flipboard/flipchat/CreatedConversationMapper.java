/*
 * Used by GetOrCreateConversation, this maps a sent Layer message to the conversation it belongs
 * to, so a message stream becomes a conversation stream.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import rx.functions.Func1;

final class CreatedConversationMapper implements Func1 {
    final GetOrCreateConversation owner;

    CreatedConversationMapper(GetOrCreateConversation owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return ((Message) obj).getConversation();
    }
}
