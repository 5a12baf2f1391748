/*
 * Filter predicate: true, keeping a notification, only when its message's author does not equal
 * FLParticipant.me().
 */
package flipboard.flipchat;

import rx.functions.Func1;

/**
 * The signed-in user is not notified of their own messages.
 */
final class NotificationFilter implements Func1 {
    @Override
    public final Object call(Object obj) {
        return !((Notification) obj).message.author.equals(FLParticipant.me());
    }
}
