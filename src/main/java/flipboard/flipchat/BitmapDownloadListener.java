/*
 * A bridge from the download library's listener callbacks to one Rx subscriber.
 * BitmapDownloadOnSubscribe creates one per subscription. The subscriber sees exactly one terminal
 * outcome per download: a bitmap value or an error.
 */
package flipboard.flipchat;

import android.graphics.Bitmap;

import flipboard.io.Download;
import flipboard.io.DownloadListener;
import flipboard.io.BitmapDownloader;

import rx.Subscriber;

/**
 * Turns a download's status callbacks into one bitmap on Ready, or one error on Failed, NotFound
 * or Timeout.
 */
final class BitmapDownloadListener extends DownloadListener {
    final BitmapDownloadOnSubscribe outer;
    /**
     * This is the download this listener is attached to, kept so that the listener can detach
     * itself and release it.
     */
    final Download download;
    final Subscriber subscriber;

    BitmapDownloadListener(BitmapDownloadOnSubscribe outer, Download download, Subscriber subscriber) {
        this.outer = outer;
        this.download = download;
        this.subscriber = subscriber;
    }

    @Override
    public final void onStatusChanged(Object object, Object status, Object extra) {
        Download.Status downloadStatus = (Download.Status) status;
        // Other statuses are ignored, and the listener stays attached until a final one arrives.
        switch (downloadStatus) {
            case Ready:
                // The finished download is decoded through the shared BitmapDownloader.
                Bitmap bitmap = BitmapDownloader.instance.load(download, false).getBitmap();
                // No onCompleted follows the bitmap, so subscribers get a value but never a
                // completion.
                subscriber.onNext(bitmap);
                // Detaching and releasing after either outcome means each download emits at most
                // once.
                download.removeListener(this);
                download.release();
                break;
            case Failed:
            case NotFound:
            case Timeout:
                // All three failure statuses give the same message, and the status itself is not
                // passed on.
                subscriber.onError(new RuntimeException("Failed to download bitmap"));
                download.removeListener(this);
                download.release();
                break;
        }
    }
}
