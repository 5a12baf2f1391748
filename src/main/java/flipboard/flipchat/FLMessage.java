/*
 * An immutable message value. Which of message and feedItem is filled is up to the code that
 * builds it.
 */
package flipboard.flipchat;

import flipboard.model.FeedItem;

/**
 * One chat message: text in message, or an article in feedItem.
 */
public class FLMessage {
    public final String id;
    public final FLParticipant author;
    public final String message;
    public final FeedItem feedItem;

    public FLMessage(String id, FLParticipant author, String message, FeedItem feedItem) {
        this.id = id;
        this.author = author;
        this.message = message;
        this.feedItem = feedItem;
    }

    /** The text, or the title of a sent item: what a one-line summary of the message shows. */
    public String getDisplayText() {
        // When both are set the feed item's title wins, and when neither is set the result is
        // null.
        return feedItem == null ? message : feedItem.title;
    }
}
