/*
 * Starts activities for chat cards. Opening a section uses the section's own intent. Flipping an
 * item opens a system chooser around a plain-text share.
 */
package flipboard.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import flipboard.activities.FlipboardActivity;
import flipboard.model.FeedItem;
import flipboard.service.Section;

public final class SectionNavigator {
    public static void openSection(Section section, Activity activity, String navFrom) {
        activity.startActivity(section.createIntent(activity, navFrom));
    }

    /**
     * The app's own flip screen is not part of this code: flipping opens Android's share sheet for
     * the item's title and URL.
     */
    public static void flipItem(FlipboardActivity activity, View view, Section section, FeedItem item, String navFrom) {
        // The subject carries the title and the text carries the source URL; the title also heads
        // the chooser.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, item.title).putExtra(Intent.EXTRA_TEXT, item.sourceURL);
        activity.startActivity(Intent.createChooser(send, item.title));
    }
}
