package flipboard.flipchat;

/**
 * Completion handler for the conversation stream; nothing happens when it ends.
 */
final class InboxFragment$3
implements rx.b.a_2 {
    final InboxFragment fragment;

    InboxFragment$3(InboxFragment inboxFragment) {
        this.fragment = inboxFragment;
    }

    @Override
    public final void a() {
    }
}
