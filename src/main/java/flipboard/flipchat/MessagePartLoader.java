/*
 * Emits the first part of a message, downloading it first when its data is not yet present.
 * MessagePartProgressListener ends the stream when the download completes or fails.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;

import rx.Observable;
import rx.Subscriber;

final class MessagePartLoader implements Observable.OnSubscribe {
    final MessageToFLMessage owner;
    final Message message;

    MessagePartLoader(MessageToFLMessage messageToFLMessage, Message message) {
        this.owner = messageToFLMessage;
        this.message = message;
    }

    @Override final public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        // Only the first part is read; a message with no parts throws an exception here.
        MessagePart part = this.message.getMessageParts().get(0);
        subscriber.onStart();
        if (part.getData() != null) {
            subscriber.onNext(part);
            subscriber.onCompleted();
        } else {
            part.download(new MessagePartProgressListener(this, subscriber));
        }
    }
}
