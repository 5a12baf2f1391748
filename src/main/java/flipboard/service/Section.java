/*
 * Pairs a section link with an optional item and builds the intent that opens it in
 * DetailActivity.
 */
package flipboard.service;

import android.content.Context;
import android.content.Intent;

import flipboard.activities.DetailActivity;
import flipboard.model.FeedItem;
import flipboard.model.FeedSectionLink;

/**
 * A feed the app can open: a topic, a user, or a single item.
 */
public class Section {
    public final FeedSectionLink feed;
    public final FeedItem item;

    public Section(FeedItem item) {
        // The item's id gets a prefix to form the remote id: id "42" gives "item/42".
        this(new FeedSectionLink(item.title, "item/" + item.id), item);
    }

    public Section(FeedSectionLink link) {
        this(link, null);
    }

    public Section(String link, String title, String service, String image, boolean isUser) {
        this(new FeedSectionLink(title, link), null);
    }

    private Section(FeedSectionLink feed, FeedItem item) {
        this.feed = feed;
        this.item = item;
    }

    /**
     * DetailActivity receives the remote id as "sid", the title as "title" and navFrom as
     * "source".
     */
    public Intent createIntent(Context context, String navFrom) {
        return new Intent(context, DetailActivity.class).putExtra("sid", feed.remoteid)
                .putExtra("title", feed.title).putExtra("source", navFrom);
    }
}
