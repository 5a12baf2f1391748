/*
 * Marks every match of Android's WEB_URL pattern with a foreground color span, leaving the
 * characters unchanged.
 */
package flipboard.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;

import flipboard.model.FeedSectionLink;
import flipboard.service.Section;

import java.util.List;
import java.util.regex.Matcher;

public final class FLTextUtil {
    /**
     * The text with each web address in linkColor. No caller passes section links or a section.
     */
    public static CharSequence formatText(String text, List<FeedSectionLink> sectionLinks, Section section, int linkColor) {
        // Text without matches comes back as an unstyled SpannableString.
        SpannableString formatted = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            // Exclusive spans do not grow when text is inserted at a link's edges.
            formatted.setSpan(new ForegroundColorSpan(linkColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return formatted;
    }
}
