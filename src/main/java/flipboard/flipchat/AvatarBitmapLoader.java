/*
 * A flatMap function that turns each avatar url it receives into its own lazy bitmap stream. The
 * input is cast to String, so anything else fails the cast.
 */
package flipboard.flipchat;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps an avatar url to an Observable of its bitmap. Nothing downloads until that Observable is
 * subscribed.
 */
final class AvatarBitmapLoader implements Func1 {
    final NotificationPresenterService service;

    AvatarBitmapLoader(NotificationPresenterService service) {
        this.service = service;
    }

    @Override
    public final Object call(Object object) {
        String url = (String)object;
        // Each call builds a fresh OnSubscribe, so every subscription starts its own download.
        return Observable.create(new BitmapDownloadOnSubscribe(this, url));
    }
}
