/*
 * This runs with the Layer client. It finds the conversation by parsing its id as a URI and stores
 * the flag under the "unread" key.
 */
package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;

import rx.functions.Action1;

/**
 * Writes the unread flag into the Layer conversation's metadata, where every participant sees it.
 */
final class ConversationFlagUpdater implements Action1 {
    final FLConversation conversation;
    final boolean unreadFlag;

    ConversationFlagUpdater(FLConversation conversation, boolean unreadFlag) {
        this.conversation = conversation;
        this.unreadFlag = unreadFlag;
    }

    /**
     * String.valueOf turns the boolean into the text "true" or "false" before it is stored.
     */
    @Override
    public final void call(Object obj) {
        ((LayerClient) obj).getConversation(Uri.parse(conversation.id))
                .putMetadataAtKeyPath("unread", String.valueOf(unreadFlag));
    }
}
