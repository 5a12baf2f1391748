package flipboard.flipchat;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps an avatar url to an Observable of its bitmap. Nothing downloads until that Observable is
 * subscribed.
 */
final class NotificationPresenterService$3 implements Func1 {
    final NotificationPresenterService service;

    NotificationPresenterService$3(NotificationPresenterService service) {
        this.service = service;
    }

    @Override
    public final Object call(Object object) {
        String url = (String)object;
        return Observable.create(new NotificationPresenterService$3$1(this, url));
    }
}
