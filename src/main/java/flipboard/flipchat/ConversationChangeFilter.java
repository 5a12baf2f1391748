/*
 * A filter over Change values. It passes only conversations with exactly two participants and
 * drops groups of any other size.
 */
package flipboard.flipchat;

import rx.functions.Func1;

/**
 * The inbox lists one-to-one conversations: the signed-in user and one other participant.
 */
final class ConversationChangeFilter implements Func1 {
    @Override
    public final Object call(Object obj) {
        return ((FLConversation) ((Change) obj).conversation).participants.size() == 2;
    }
}
