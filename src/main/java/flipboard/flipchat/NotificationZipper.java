/*
 * Zip function that joins a message (first argument) and its conversation (second) into a
 * Notification; reversed sources fail the casts.
 */
package flipboard.flipchat;

import rx.functions.Func2;

final class NotificationZipper implements Func2 {
    final MessageWithConversation owner;

    NotificationZipper(MessageWithConversation owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        return new Notification((FLConversation) obj2, (FLMessage) obj);
    }
}
