/*
 * This runs after a conversation's participants have been loaded, and combines that list with the
 * Layer conversation it was built for.
 */
package flipboard.flipchat;

import android.graphics.Color;

import com.layer.sdk.messaging.Conversation;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the FLConversation for a Layer conversation from its loaded participants and its "color"
 * metadata. A conversation without a color gets the first of FlipChatManager.colors.
 */
final class ConversationParticipantsMapper implements Func1 {
    final Func1 owner;
    final Conversation conversation;

    ConversationParticipantsMapper(Func1 owner, Conversation conversation) {
        this.owner = owner;
        this.conversation = conversation;
    }

    @Override
    public final Object call(Object obj) {
        // The value is a string for Color.parseColor, such as "#FF0000". A string it cannot read
        // throws.
        Object color = conversation.getMetadata().get("color");
        // The Layer id URI is stored in string form, which is the form other code turns back with
        // Uri.parse.
        return new FLConversation(conversation.getId().toString(), (List<FLParticipant>) obj,
                color == null ? FlipChatManager.colors[0] : Color.parseColor((String) color));
    }
}
