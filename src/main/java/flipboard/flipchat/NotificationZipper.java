package flipboard.flipchat;

import rx.b.g;

final class NotificationZipper implements g {
    final MessageWithConversation owner;

    NotificationZipper(MessageWithConversation owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return new Notification((FLConversation) obj2, (FLMessage) obj);
    }
}
