/*
 * This is the onNext action of InboxFragment's conversation stream. Each call receives one List of
 * Change values and edits the adapter's backing list in place. remove relies on
 * FLConversation.equals comparing ids. The adapter shows the list back to front, so moving a
 * conversation to the end puts it in the top row.
 */
package flipboard.flipchat;

import java.util.List;

import rx.functions.Action1;

/**
 * Applies one batch of conversation changes to the adapter's list, then redraws once.
 */
final class ChangeBatchAction implements Action1 {
    final InboxFragment fragment;

    ChangeBatchAction(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object object) {
        // Raw types are used here, so each element is assumed to be a Change whose conversation is
        // an FLConversation.
        List changes = (List) object;
        ConversationsAdapter adapter = this.fragment.adapter;
        // For example, [A, B, C] with an update to A becomes [B, C, A], and A shows first. An
        // INSERT for a new D also just appends, because the remove before it finds nothing.
        for (Change change : (List<Change>) changes) {
            // A deleted conversation is just removed from the list.
            if (change.type == Change.Type.DELETE) {
                // The match is by id, so a fresh FLConversation instance still removes the old
                // entry.
                adapter.conversations.remove(change.conversation);
                continue;
            }
            // A conversation with no last message keeps its current place.
            if (((FLConversation) change.conversation).lastMessage != null) {
                // Move the updated conversation to the end of the list
                adapter.conversations.remove(change.conversation);
                ((List) adapter.conversations).add(change.conversation);
            }
        }
        // One full refresh per batch rather than a notification per change.
        adapter.notifyDataSetChanged();
    }
}
