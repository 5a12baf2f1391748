package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;

import flipboard.toolbox.rx.ToListOperator;

import rx.Observable;
import rx.functions.Func1;

final class MessagesLoader implements Func1 {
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
        Observable storedMessages = Observable
                .from(layerClient.getMessages(layerConversation))
                .filter(new MessageFilter())
                .concatMap(FlipChatManager.messageConverter)
                .lift(new ToListOperator());
        Observable liveMessages = FlipChatManager.messageStream
                .filter(new LiveMessageFilter(this))
                .concatMap(FlipChatManager.messageConverter);
        return Observable.merge(storedMessages, liveMessages);
    }
}
