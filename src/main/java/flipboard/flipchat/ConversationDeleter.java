/*
 * Deletes a conversation for all participants and returns a stream that emits once the deletion
 * appears among the Layer changes. The conversation is found by parsing its id as a Uri.
 */
package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;

import rx.Observable;
import rx.functions.Func1;

final class ConversationDeleter implements Func1 {
    final FLConversation conversation;

    ConversationDeleter(FLConversation fLConversation) {
        this.conversation = fLConversation;
    }

    @Override
    public final Object call(Object obj) {
        LayerClient layerClient = (LayerClient) obj;
        Uri uri = Uri.parse(this.conversation.id);
        final Conversation convo = layerClient.getConversation(uri);
        // Built before delete is called. It takes only the first change that
        // ConversationDeletedFilter accepts and maps that change through DeletionResultMapper.
        Observable<Boolean> stream = FlipChatManager.layerChanges.first(new ConversationDeletedFilter(this, convo)).map(new DeletionResultMapper(this));
        convo.delete(LayerClient.DeletionMode.ALL_PARTICIPANTS);
        return stream;
    }
}
