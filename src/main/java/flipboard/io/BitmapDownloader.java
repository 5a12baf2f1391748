/*
 * Shared decoder that turns a Download's current bytes into a BitmapDrawable. Bytes dropped by
 * release, or bytes BitmapFactory cannot decode, give a null bitmap.
 */
package flipboard.io;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDownloader {
    public static final BitmapDownloader instance = new BitmapDownloader();

    /** Decodes the download's bytes; the drawable's bitmap is null if there are none. */
    public BitmapDrawable load(Download download, boolean unused) {
        byte[] b = download.data();
        return new BitmapDrawable((Resources) null, b == null ? null : BitmapFactory.decodeByteArray(b, 0, b.length));
    }
}
