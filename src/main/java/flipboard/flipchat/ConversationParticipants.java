/*
 * Turns a Layer conversation into an FLConversation built from its participant ids. The ids are
 * resolved to participants, and ConversationParticipantsMapper then combines them with the
 * conversation.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Conversation;

import rx.Observable;
import rx.functions.Func1;

final class ConversationParticipants implements Func1 {
    @Override
    public final Object call(Object obj) {
        final Conversation conversation = (Conversation) obj;
        return Observable.just(conversation.getParticipants())
                .flatMap(FlipChatManager.participantsConverter)
                .map(new ConversationParticipantsMapper(this, conversation));
    }
}
