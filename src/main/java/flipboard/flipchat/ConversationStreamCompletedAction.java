/*
 * The onCompleted handler of InboxFragment's conversation subscription. The adapter keeps whatever
 * list it already shows.
 */
package flipboard.flipchat;

import rx.functions.Action0;

/**
 * Completion handler for the conversation stream; nothing happens when it ends.
 */
final class ConversationStreamCompletedAction implements Action0 {
    final InboxFragment fragment;

    ConversationStreamCompletedAction(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void call() {
    }
}
