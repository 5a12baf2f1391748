/*
 * Builds an ACTION_VIEW intent for a video item and starts it from the given activity, with "sid"
 * and "autoplay" extras.
 */
package flipboard.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import flipboard.model.FeedItem;

public final class VideoUtil {
    /** Opens the item's video in whatever app plays it. */
    public static void openVideo(Activity activity, FeedItem item, String sectionId, boolean autoplay) {
        // setDataAndType sets both at once, since setData and setType each clear the other.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(item.sourceURL), "video/*")
                .putExtra("sid", sectionId).putExtra("autoplay", autoplay));
    }
}
