/*
 * The onError handler of InboxFragment's conversation subscription. Once it runs the stream has
 * ended, so no later batches reach the adapter.
 */
package flipboard.flipchat;

import android.util.Log;

import rx.functions.Action1;

/**
 * Error handler for the conversation stream: the error is logged and the list stays as it is.
 */
final class ConversationStreamErrorAction implements Action1 {
    final InboxFragment fragment;

    ConversationStreamErrorAction(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object object) {
        // The tag names InboxFragment, not this class, so these errors sit with the fragment's own
        // log lines.
        Log.e("InboxFragment", "conversation stream failed", (Throwable) object);
    }
}
