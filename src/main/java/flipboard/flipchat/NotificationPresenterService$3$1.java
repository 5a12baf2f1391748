package flipboard.flipchat;

import flipboard.io.Download;
import flipboard.io.Downloads;

import rx.Observable;
import rx.Subscriber;

/**
 * Starting the download is deferred until subscription; results reach the subscriber through the
 * listener.
 */
final class NotificationPresenterService$3$1 implements Observable.OnSubscribe {
    final NotificationPresenterService$3 outer;
    final String url;

    NotificationPresenterService$3$1(NotificationPresenterService$3 outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber)object;
        subscriber.onStart();
        Download download = Downloads.instance.getDownload(url, false, false);
        download.addListener(new NotificationPresenterService$3$1$1(this, download, subscriber));
    }
}
