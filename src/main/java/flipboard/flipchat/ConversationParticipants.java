package flipboard.flipchat;

import com.layer.sdk.messaging.Conversation;

import rx.b.f;

final class ConversationParticipants implements f {
    @Override
    public final Object call(Object obj) {
        final Conversation conversation = (Conversation) obj;
        // Loads the conversation's participant profiles and combines them with the conversation.
        return rx.a_2.b(conversation.getParticipants())
                .d(FlipChatManager.participantsConverter)
                .e(new ConversationParticipantsMapper(this, conversation));
    }
}
