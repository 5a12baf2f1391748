package flipboard.flipchat;

import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;

import rx.c_2;
import rx.k;

final class MessagePartLoader implements c_2 {
    final MessageToFLMessage owner;
    final Message message;

    MessagePartLoader(MessageToFLMessage messageToFLMessage, Message message) {
        this.owner = messageToFLMessage;
        this.message = message;
    }

    @Override final public void call(Object obj) {
        k subscriber = (k) obj;
        // Only the first part is read. A message with no parts throws here.
        MessagePart part = (MessagePart) this.message.getMessageParts().get(0);
        subscriber.c();
        // Data already held locally is emitted at once. Otherwise the part is downloaded and the
        // listener emits it.
        if (part.getData() != null) {
            subscriber.a(part);
            subscriber.i_();
        } else {
            part.download(new MessagePartProgressListener(this, subscriber));
        }
    }
}
