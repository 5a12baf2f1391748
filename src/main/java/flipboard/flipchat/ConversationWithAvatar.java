/*
 * A flatMap function for NotificationPresenterService. The other participant's avatar url goes
 * through the service's bitmapLoader, and PairZipper joins the conversation and the bitmap.
 */
package flipboard.flipchat;

import flipboard.toolbox.rx.PairZipper;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a conversation to one (conversation, avatar bitmap) pair. Zip emits only once both sides
 * have emitted, so an avatar failure yields an error and no pair.
 */
final class ConversationWithAvatar implements Func1 {
    final NotificationPresenterService service;

    ConversationWithAvatar(NotificationPresenterService notificationPresenterService) {
        this.service = notificationPresenterService;
    }

    @Override
    public final Object call(Object object) {
        FLConversation conversation = (FLConversation)object;
        // just emits once, so the zip gives at most one pair per conversation.
        Observable conversationObservable = Observable.just(conversation);
        // The download itself starts only when the zipped stream is subscribed.
        Observable imageObservable = Observable.just(conversation.getOnlyOtherParticipant().avatar).flatMap(this.service.bitmapLoader);
        return Observable.zip(conversationObservable, imageObservable, new PairZipper());
    }
}
