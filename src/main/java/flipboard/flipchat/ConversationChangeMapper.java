/*
 * Maps a Pair into a Change. The first item is the FLConversation and the second is the
 * Change.Type; a pair in the other order fails the casts.
 */
package flipboard.flipchat;

import android.support.v4.util.Pair;

import rx.functions.Func1;

/**
 * Turns a (conversation, change type) pair into a Change.
 */
final class ConversationChangeMapper implements Func1 {
    final ConversationsLoader owner;

    ConversationChangeMapper(ConversationsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        Pair pair = (Pair) obj;
        return new Change<>((Change.Type) pair.second, (FLConversation) pair.first);
    }
}
