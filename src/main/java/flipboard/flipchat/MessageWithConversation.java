/*
 * Pairs each incoming message with its conversation for notificationStream. Both are converted in
 * parallel, and NotificationZipper combines the two results once each has emitted.
 */
package flipboard.flipchat;

import com.layer.sdk.messaging.Message;

import rx.Observable;
import rx.functions.Func1;

final class MessageWithConversation implements Func1 {
    @Override
    public final Object call(final Object obj) {
        Message message = (Message) obj;
        Observable<FLMessage> msg = Observable.just(message)
                .flatMap(FlipChatManager.messageConverter);
        Observable<FLConversation> conv = Observable.just(message.getConversation())
                .flatMap(FlipChatManager.conversationConverter);
        return Observable.zip(msg, conv, new NotificationZipper(this));
    }
}
