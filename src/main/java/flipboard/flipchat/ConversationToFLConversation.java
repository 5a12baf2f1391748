/*
 * Converts a Layer conversation into an FLConversation by resolving its participants and its last
 * message in two streams, whose results ConversationZipper combines. zip emits only after both
 * streams have emitted, so a failure in either one fails the result.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Conversation;

import rx.Observable;
import rx.functions.Func1;

final class ConversationToFLConversation implements Func1 {
    @Override public final Object call(Object obj) {
        final Conversation conversation = (Conversation) obj;
        return Observable.zip(
                Observable.just(conversation.getParticipants())
                        .flatMap(FlipChatManager.participantsConverter)
                        .map(new ConversationParticipantsMapper(this, conversation)),
                Observable.just(conversation.getLastMessage())
                        .flatMap(FlipChatManager.messageConverter),
                new ConversationZipper(this)
        );
    }
}
