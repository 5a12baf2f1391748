package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;

import rx.b.f;

final class ConversationDeleter implements f {
    final FLConversation conversation;

    ConversationDeleter(FLConversation fLConversation) {
        this.conversation = fLConversation;
    }

    @Override
    public final Object call(Object obj) {
        LayerClient layerClient = (LayerClient) obj;
        Uri uri = Uri.parse(this.conversation.id);
        final Conversation convo = layerClient.getConversation(uri);
        // Built before delete() so the resulting change is not missed.
        rx.a_2<Boolean> stream = FlipChatManager.layerChanges.c(new ConversationDeletedFilter(this, convo)).e(new DeletionResultMapper(this));
        // Deletes the conversation for every participant, not only this user.
        convo.delete(LayerClient.DeletionMode.ALL_PARTICIPANTS);
        return stream;
    }
}
