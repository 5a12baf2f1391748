/*
 * A flatMap function that runs with the connected Layer client. It finds the target conversation
 * by parsing its id, wraps the bytes in one part of the given MIME type and hands the message to
 * FlipChatManager.sendAndAwait. That result is then turned into an FLMessage by messageConverter.
 */
package flipboard.flipchat;

import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import rx.functions.Func1;

/**
 * Sends one single-part message and gives it back as an FLMessage once its change has arrived.
 */
final class MessageSender implements Func1 {
    final FLConversation conversation;
    final String title;
    final String mimeType;
    final byte[] bytes;

    MessageSender(FLConversation conversation, String title, String mimeType, byte[] bytes) {
        this.conversation = conversation;
        this.title = title;
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    @Override
    public final Object call(Object obj) {
        LayerClient layerClient = (LayerClient) obj;
        Conversation layerConversation = layerClient.getConversation(Uri.parse(conversation.id));
        // The message has a single part, and the bytes go in exactly as given.
        Message message = layerClient.newMessage(layerClient.newMessagePart(mimeType, bytes));
        // Because of flatMap, the FLMessage is emitted only after sendAndAwait emits, not when the
        // message is built.
        return FlipChatManager.sendAndAwait(layerConversation, message).flatMap(FlipChatManager.messageConverter);
    }
}
