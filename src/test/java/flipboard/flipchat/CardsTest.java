/*
 * Robolectric tests of the chat feed cards. Each test inflates a card layout into a fresh
 * DetailActivity and binds an item. It then taps parts of the card and checks the started intents,
 * the shown text and the logged events. Image loading and event logging run on background threads,
 * so those checks wait with Chat.await.
 */
package flipboard.flipchat;

import static flipboard.flipchat.Chat.await;
import static flipboard.flipchat.ConversationTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import flipboard.activities.DetailActivity;
import flipboard.app.R;
import flipboard.model.FeedItem;
import flipboard.model.FeedSectionLink;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /** A FlipboardActivity to hold the cards, made once the app is signed in. */
    private final DetailActivity host = host();

    /**
     * Chat.me() comes first so the app is signed in before the activity starts. JUnit builds a new
     * test instance, and so a new host, for every test.
     */
    private static DetailActivity host() {
        Chat.me();
        return Robolectric.setupActivity(DetailActivity.class);
    }

    private View card(int layout, FeedItem item) {
        // Inflated without a parent and then made the host's content, so each call to card
        // replaces the previous card.
        View card = LayoutInflater.from(host).inflate(layout, null);
        ((FeedItemBindable) card).bindItem(new Section(item), item);
        host.setContentView(card);
        return card;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps, then lets the debounced buttons take taps again. */
    private Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call consumes one started intent; null means the tap started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    private static FeedItem tagged(String title, String topic) {
        FeedItem item = item("post", title, "<p>Some <b>bold</b> text</p>", null);
        // The topic's remote id is "topic/" plus its name, so Space gives "topic/Space", the sid
        // the topic-tag test expects.
        item.topicSectionLink = new FeedSectionLink(topic, "topic/" + topic);
        return item;
    }

    @Test
    public void textPostCardShowsAndOpensItsItem() {
        View card = card(R.layout.flipchat_feed_item_text_post, tagged("Title", "Science"));
        assertEquals(Arrays.asList("Title", "Some bold text", "Science"),
                Arrays.asList(text(card, R.id.title), text(card, R.id.excerpt), text(card, R.id.topic_tag_title)));
        // The tap's intent starts a real DetailActivity, which shows the title and the stripped
        // excerpt separated by a blank line.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap(card)).setup().get();
        TextView shown = (TextView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Title\n\nSome bold text", shown.getText().toString());

        // Without a topic link the tag is hidden.
        View untagged = card(R.layout.flipchat_feed_item_text_post, item("post", "No tag", "x", null));
        assertEquals(View.GONE, untagged.findViewById(R.id.flipchat_topic_tag).getVisibility());
    }

    @Test
    public void videoCardShowsItsImageAndOpensTheVideo() {
        FeedItem item = item("video", "Clip", null, System.getProperty("flipboard.api") + "/image/clip.png");
        View card = card(R.layout.flipchat_feed_item_video, item);
        ImageView image = (ImageView) card.findViewById(R.id.image);
        // The image comes from the test API server through Downloads, so the test waits for the
        // drawable.
        await(() -> image.getDrawable() != null);
        Intent intent = tap(card);
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, item.sourceURL), Arrays.asList(intent.getAction(), intent.getDataString()));
    }

    @Test
    public void flipButtonSharesTheItem() {
        View card = card(R.layout.flipchat_feed_item_text_post, item("post", "Shared", "x", null));
        Intent chooser = tap(card.findViewById(R.id.flip_button));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser carries the send intent in EXTRA_INTENT; its text is the item's source URL.
        assertEquals(Arrays.asList(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "http://example.com/Shared"),
                Arrays.asList(chooser.getAction(), send.getAction(), send.getStringExtra(Intent.EXTRA_TEXT)));
    }

    @Test
    public void topicTagLogsRegistersOnceAndOpensTheTopic() {
        // Events are counted from this baseline because the server's event list is shared by all
        // tests in the run.
        long logged = Chat.api.events.stream().filter("topicButtonTapped"::equals).count();
        View tag = card(R.layout.flipchat_feed_item_video, tagged("Tagged", "Space")).findViewById(R.id.flipchat_topic_tag);
        assertEquals("topic/Space", tap(tag).getStringExtra("sid"));
        assertEquals("topic/Space", tap(tag).getStringExtra("sid"));
        // Two taps open the topic twice but register its section only once.
        assertEquals(1, FlipboardManager.instance.sectionManager.sections.stream()
                .filter(section -> section.feed.remoteid.equals("topic/Space")).count());
        // Logging goes through Flap asynchronously, so the test waits for both taps' events.
        await(() -> Chat.api.events.stream().filter("topicButtonTapped"::equals).count() == logged + 2);
    }
}
