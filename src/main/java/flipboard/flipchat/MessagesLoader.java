package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;

import flipboard.toolbox.rx.ToListOperator;

import rx.b.f;

final class MessagesLoader implements f {
    final FLConversation conversation;

    MessagesLoader(FLConversation fLConversation) {
        this.conversation = fLConversation;
    }

    @Override
    public final Object call(Object obj) {
        LayerClient layerClient = (LayerClient) obj;
        Uri uri = Uri.parse(this.conversation.id);
        Conversation layerConversation = layerClient.getConversation(uri);
        // Stored messages of the types this code reads are gathered into one list. Live messages
        // come from the shared messageStream, filtered through this loader's conversation.
        rx.a_2 storedMessages = rx.a_2
                .a(layerClient.getMessages(layerConversation))
                .b(new MessageFilter())
                .a(FlipChatManager.messageConverter)
                .a(new ToListOperator());
        rx.a_2 liveMessages = FlipChatManager.messageStream
                .b(new LiveMessageFilter(this))
                .a(FlipChatManager.messageConverter);
        return rx.a_2.a(storedMessages, liveMessages);
    }
}
