package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import rx.b.f;

final class MessageWithConversation implements f {
    @Override
    public final Object call(final Object obj) {
        Message message = (Message) obj;
        rx.a_2<FLMessage> msg = rx.a_2.b(message)
                .d(FlipChatManager.messageConverter);
        rx.a_2<FLConversation> conv = rx.a_2.b(message.getConversation())
                .d(FlipChatManager.conversationConverter);
        // Pairs the converted message with its converted conversation to form a notification.
        return rx.a_2.b(msg, conv, new NotificationZipper(this));
    }
}
