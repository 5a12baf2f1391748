package flipboard.flipchat;

import com.layer.sdk.messaging.Conversation;

import rx.b.f;

final class ConversationToFLConversation implements f {
    @Override public final Object call(Object obj) {
        final Conversation conversation = (Conversation) obj;
        // Participant profiles and the converted last message are combined by ConversationZipper.
        return rx.a_2.b(
                rx.a_2.b(conversation.getParticipants())
                        .d(FlipChatManager.participantsConverter)
                        .e(new ConversationParticipantsMapper(this, conversation)),
                rx.a_2.b(conversation.getLastMessage())
                        .d(FlipChatManager.messageConverter),
                new ConversationZipper(this)
        );
    }
}
