/*
 * The subscription side of the Observable built by AvatarBitmapLoader. Each subscribe asks
 * Downloads for the url's download and binds a new listener to that subscriber.
 */
package flipboard.flipchat;

import flipboard.io.Download;
import flipboard.io.Downloads;

import rx.Observable;
import rx.Subscriber;

/**
 * Starting the download is deferred until subscription; results reach the subscriber through the
 * listener.
 */
final class BitmapDownloadOnSubscribe implements Observable.OnSubscribe {
    final AvatarBitmapLoader outer;
    final String url;

    BitmapDownloadOnSubscribe(AvatarBitmapLoader outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber)object;
        // onStart is called by hand, before the listener is attached.
        subscriber.onStart();
        Download download = Downloads.instance.getDownload(url, false, false);
        // No unsubscribe hook is added, so the listener stays on the download until a final status
        // arrives.
        download.addListener(new BitmapDownloadListener(this, download, subscriber));
    }
}
