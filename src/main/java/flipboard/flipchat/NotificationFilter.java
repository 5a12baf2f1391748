package flipboard.flipchat;

import rx.b.f;

/**
 * The signed-in user is not notified of their own messages.
 */
final class NotificationFilter implements f {
    @Override
    public final Object call(Object obj) {
        return !((Notification) obj).message.author.equals(FLParticipant.me());
    }
}
