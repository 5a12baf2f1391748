/*
 * Builds an FLMessage from a message's first part and its resolved sender, choosing text or a feed
 * item by the part's MIME type.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;

import flipboard.json.FeedItemCodec;
import flipboard.model.FeedItem;

import java.util.List;

import rx.functions.Func2;

final class MessageAssembler implements Func2 {
    final MessageToFLMessage owner;
    final Message message;

    MessageAssembler(MessageToFLMessage messageToFLMessage, Message message) {
        this.owner = messageToFLMessage;
        this.message = message;
    }

    @Override final public Object call(Object obj, Object obj2) {
        MessagePart part = (MessagePart) obj;
        // Holds the single sender resolved in MessageToFLMessage.
        List<FLParticipant> participants = (List) obj2;
        FLMessage flMessage;
        switch (part.getMimeType()) {
            case "text/plain":
                // The bytes are decoded with the platform default charset, and the sender is the
                // first entry in the list.
                flMessage = new FLMessage(this.message.getId().toString(),
                        participants.get(0), new String(part.getData()), null);
                break;
            case "flipboard/item":
                flMessage = new FLMessage(this.message.getId().toString(),
                        participants.get(0), null,
                        FeedItemCodec.deserialize(part.getData(), FeedItem.class));
                break;
            default:
                // Any other MIME type yields null, which downstream code must handle.
                flMessage = null;
                break;
        }

        return flMessage;
    }
}
