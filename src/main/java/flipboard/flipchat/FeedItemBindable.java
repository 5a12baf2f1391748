/*
 * A contract for views that display a feed item, given together with the section it belongs to.
 */
package flipboard.flipchat;

import flipboard.model.FeedItem;
import flipboard.service.Section;

/**
 * A card view that shows one feed item.
 */
public interface FeedItemBindable {
    void bindItem(Section section, FeedItem item);
}
