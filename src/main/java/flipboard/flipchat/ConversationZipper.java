/*
 * The zip function for ConversationToFLConversation. It sets lastMessage on the conversation it
 * receives and returns that same object, so the first argument is changed in place.
 */
package flipboard.flipchat;

import rx.functions.Func2;

/**
 * Gives the converted conversation its converted last message, which may be null.
 */
final class ConversationZipper implements Func2 {
    final ConversationToFLConversation owner;

    ConversationZipper(ConversationToFLConversation owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        FLConversation conversation = (FLConversation) obj;
        conversation.lastMessage = (FLMessage) obj2;
        return conversation;
    }
}
