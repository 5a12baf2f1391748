/*
 * Plain model filled field by field. The type checks compare type exactly and are null-safe, so a
 * null type makes all of them false.
 */
package flipboard.model;

import android.text.Html;

/**
 * An article, image, video or audio item of a feed; type names which.
 */
public class FeedItem {
    public String id;
    public String type;
    public String title;
    public String excerptText;
    public String image;
    public String sourceURL;
    public FeedSectionLink topicSectionLink;

    /**
     * Strips HTML tags and trims, so "<p>Some <b>bold</b> text</p>" becomes "Some bold text". A
     * null excerpt does not fail.
     */
    public String getStrippedExcerptText() {
        return excerptText == null ? "" : Html.fromHtml(excerptText).toString().trim();
    }

    public String getImage() {
        return image;
    }

    public FeedSectionLink getTopicSectionLink() {
        return topicSectionLink;
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    public boolean isAudio() {
        return "audio".equals(type);
    }

    public boolean isPost() {
        return "post".equals(type);
    }

    public boolean hasImage() {
        return image != null;
    }
}
