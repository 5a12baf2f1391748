package flipboard.flipchat;

import rx.b.g;

/**
 * Gives the converted conversation its converted last message, which may be null.
 */
final class ConversationZipper implements g {
    final ConversationToFLConversation owner;

    ConversationZipper(ConversationToFLConversation owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        FLConversation conversation = (FLConversation) obj;
        conversation.lastMessage = (FLMessage) obj2;
        return conversation;
    }
}
