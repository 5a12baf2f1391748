/*
 * In ConversationsLoader, this wraps a loaded FLConversation as an INSERT Change, so the first
 * load and later changes share one Change shape.
 */
package flipboard.flipchat;

import rx.functions.Func1;

/**
 * Each conversation of the first snapshot counts as inserted.
 */
final class InitialConversationMapper implements Func1 {
    final ConversationsLoader owner;

    InitialConversationMapper(ConversationsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        return new Change<>(Change.Type.INSERT, (FLConversation) obj);
    }
}
