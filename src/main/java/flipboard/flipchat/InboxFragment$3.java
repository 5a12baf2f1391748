package flipboard.flipchat;

import rx.functions.Action0;

/**
 * Completion handler for the conversation stream; nothing happens when it ends.
 */
final class InboxFragment$3
implements Action0 {
    final InboxFragment fragment;

    InboxFragment$3(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void call() {
    }
}
