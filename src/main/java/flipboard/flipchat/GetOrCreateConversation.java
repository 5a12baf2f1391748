/*
 * Finds a conversation with the given participant, or creates one with a randomly picked color. An
 * existing match is emitted at once. A new conversation is emitted only after an empty
 * flipboard/ignore message sent in it is confirmed by a Layer change.
 */
package flipboard.flipchat;

import android.graphics.Color;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class GetOrCreateConversation implements Func1 {
    final String participantId;

    GetOrCreateConversation(String participantId) {
        this.participantId = participantId;
    }

    @Override
    public final Object call(Object obj) {
        LayerClient layerClient = (LayerClient) obj;
        Observable<Conversation> obs;
        List<Conversation> conversations = layerClient.getConversationsWithParticipants(participantId);
        if (conversations.size() > 0) {
            // When several conversations match, the first one in the returned list is used.
            obs = Observable.just(conversations.get(0));
        } else {
            Conversation conversation = layerClient.newConversation(participantId);
            // Math.random stays below 1, so the index stays within 0 to length - 1; with 8 colors,
            // a random value of 0.99 gives index 7.
            int index = (int) (Math.random() * FlipChatManager.colors.length);
            int color = FlipChatManager.colors[index];
            conversation.putMetadataAtKeyPath("color", String.format("#%02X%02X%02X", Color.red(color), Color.green(color), Color.blue(color)));
            Message message = layerClient.newMessage(layerClient.newMessagePart("flipboard/ignore", new byte[0]));
            obs = FlipChatManager.sendAndAwait(conversation, message).map(new CreatedConversationMapper(this));
        }
        return obs;
    }
}
