/*
 * Builds a screen in code from the intent alone. The section lookup goes through the shared
 * FlipboardManager, and a single TextView made here, with no layout file, is the whole content.
 */
package flipboard.activities;

import android.os.Bundle;
import android.widget.TextView;

import flipboard.model.FeedItem;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;

/**
 * Shows the item of the section named by the "sid" extra, or else the section's title.
 */
public class DetailActivity extends FlipboardActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Section section = FlipboardManager.instance.sectionManager.findSection(getIntent().getStringExtra("sid"));
        // A missing section and a section without an item both lead to the "title" extra.
        FeedItem item = section == null ? null : section.item;
        TextView text = new TextView(this);
        // The title and the excerpt are separated by one blank line.
        text.setText(item == null ? getIntent().getStringExtra("title") : item.title + "\n\n" + item.getStrippedExcerptText());
        setContentView(text);
    }
}
