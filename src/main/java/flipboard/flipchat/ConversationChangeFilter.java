package flipboard.flipchat;

import rx.b.f;

/**
 * The inbox lists one-to-one conversations: the signed-in user and one other participant.
 */
final class ConversationChangeFilter implements f {
    @Override
    public final Object call(Object obj) {
        return ((FLConversation) ((Change) obj).conversation).participants.size() == 2;
    }
}
