/*
 * Maps the connected Layer client to the Layer Conversation with the stored id. The id is parsed
 * as a URI on every call.
 */
package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;

import rx.functions.Func1;

final class ConversationLookup implements Func1 {
    final String conversationId;

    ConversationLookup(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public final Object call(Object obj) {
        return ((LayerClient) obj).getConversation(Uri.parse(conversationId));
    }
}
