/*
 * Converts a Layer message into an FLMessage by zipping its loaded first part with its sender,
 * resolved as a one-entry participant list. cache lets repeated subscribers share a single load
 * and download.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import java.util.Collections;

import rx.Observable;
import rx.functions.Func1;

final class MessageToFLMessage implements Func1 {
    @Override final public Object call(Object obj) {
        final Message msg = (Message) obj;
        return Observable.zip(Observable.create(new MessagePartLoader(this, msg)),
                Observable.just(Collections.singletonList(msg.getSender().getUserId()))
                        .flatMap(FlipChatManager.participantsConverter),
                new MessageAssembler(this, msg))
                .cache();
    }
}
