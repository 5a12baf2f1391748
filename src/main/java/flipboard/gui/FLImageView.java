/*
 * Shows an image fetched by URL. setImage starts a Download, records it as current and listens to
 * its status. On Ready the bytes are decoded on whichever thread reports the status, and the
 * bitmap goes to the main thread with post. There it is set only if that download is still
 * current.
 */
package flipboard.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import flipboard.io.BitmapDownloader;
import flipboard.io.Download;
import flipboard.io.DownloadListener;
import flipboard.io.Downloads;

public class FLImageView extends ImageView {
    private Download current;

    public FLImageView(Context context) {
        super(context);
    }

    public FLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Downloads url and shows it; a later call wins over an earlier one still loading. */
    public void setImage(String url) {
        Download d = Downloads.instance.getDownload(url, false, false);
        // Set before the listener is added, because a download that has already finished calls the
        // listener at once.
        current = d;
        d.addListener(new DownloadListener() {
            @Override
            public void onStatusChanged(Object download, Object status, Object extra) {
                switch ((Download.Status) status) {
                    case Ready:
                        Bitmap b = BitmapDownloader.instance.load(d, false).getBitmap();
                        post(() -> {
                            if (current == d) {
                                setImageBitmap(b);
                            }
                        });
                        // fall through: done either way
                    case Failed:
                    case NotFound:
                    case Timeout:
                        // Each final status removes the listener and drops the bytes; Pending and
                        // Downloading fall to default and change nothing.
                        d.removeListener(this);
                        d.release();
                        break;
                    default:
                }
            }
        });
    }
}
