/*
 * Drives ConversationActivity under Robolectric. Conversations are seeded through the Chat helper,
 * with 1001 as the signed-in side and 1002 as the other participant. Each test seeds messages,
 * opens the activity with an intent that carries only the conversation id, and waits for the
 * adapter to reach the expected count before it inspects any views, because messages load
 * asynchronously. Between them the tests cover how each message kind renders, the animation of a
 * live message, sending typed text, the participant link and ChatItemAnimator on its own.
 */
package flipboard.flipchat;

import static flipboard.flipchat.Chat.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import flipboard.activities.DetailActivity;
import flipboard.app.R;
import flipboard.json.FeedItemCodec;
import flipboard.model.FeedItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * Builds a minimal feed item whose id and title are both the given title. Its sourceURL is the
     * example host plus the raw title, so two items with the same title share both id and URL.
     */
    static FeedItem item(String type, String title, String excerpt, String image) {
        FeedItem item = new FeedItem();
        item.id = title;
        item.type = type;
        item.title = title;
        item.excerptText = excerpt;
        item.image = image;
        item.sourceURL = "http://example.com/" + title;
        return item;
    }

    /**
     * Only the conversation id goes into the FLConversation. setup() takes the activity through
     * create, start and resume, so loading has already begun when it returns.
     */
    private static ConversationActivity open(Conversation conversation) {
        Intent intent = ConversationActivity.createIntent(RuntimeEnvironment.getApplication(),
                new FLConversation(conversation.getId().toString(), null, 0));
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    /**
     * One stored text from 1002 gives the activity exactly one message to wait for.
     */
    private static Conversation withBob(String text) {
        Conversation conversation = Chat.conversation(Chat.other("1002"), "1001");
        Chat.send(Chat.other("1002"), conversation, "text/plain", text.getBytes());
        return conversation;
    }

    @Test
    public void showsStoredMessagesByKind() {
        LayerClient me = Chat.me();
        LayerClient bob = Chat.other("1002");
        Conversation conversation = Chat.conversation(bob, "1001");
        Chat.send(me, conversation, "text/plain", "mine".getBytes());
        Chat.send(bob, conversation, "text/plain", "yours".getBytes());
        // A 3000-character excerpt checks that the post view keeps the whole text; the loop below
        // reads its length back as 3000.
        char[] longText = new char[3000];
        Arrays.fill(longText, 'x');
        for (FeedItem item : new FeedItem[]{item("post", "long post", new String(longText), null),
                item("image", "image", null, "http://example.com/i.png"), item("post", "image post", "e", "http://example.com/i.png"),
                item("video", "video", null, "http://example.com/v.png"), item("audio", "audio", "e", null),
                item("status", "status", null, null)}) {
            Chat.send(bob, conversation, "flipboard/item", FeedItemCodec.serialize(item).getBytes());
        }
        // This message has an empty body and a type the list must skip. The wait below expects 8
        // items: the two texts plus the six feed items.
        Chat.send(bob, conversation, "flipboard/ignore", new byte[0]);

        ConversationActivity activity = open(conversation);
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 8);
        MessagesAdapter adapter = activity.adapter;
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.messages_list);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Holders are created and bound by hand for every position, not through layout, so all
            // eight rows are checked whatever fits on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View view = holder.itemView;
            shown.add(view.getClass().getSimpleName());
            // A text row adds two entries: its view class, then text@gravity. Other rows add one
            // entry. Position 2, the long post, also adds its excerpt length.
            if (holder instanceof MessagesAdapter.TextMessageViewHolder) {
                TextView content = ((MessagesAdapter.TextMessageViewHolder) holder).content;
                shown.add(content.getText().toString() + "@" + ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity);
            } else if (i == 2) {
                shown.add(((TextView) view.findViewById(R.id.excerpt)).getText().length());
            }
        }
        // Traced: mine sits at END and 1002's text at START. The long post, image post and audio
        // become FeedItemViewTextPost, while the image and video become FeedItemViewVideo. The
        // status item falls back to a text row that shows the unsupported notice at END.
        assertEquals(Arrays.asList("FrameLayout", "mine@" + Gravity.END, "FrameLayout", "yours@" + Gravity.START,
                "FeedItemViewTextPost", 3000, "FeedItemViewVideo", "FeedItemViewTextPost", "FeedItemViewVideo",
                "FeedItemViewTextPost", "FrameLayout", "<Unsupported item type>: go bug sam about it@" + Gravity.END), shown);
    }

    @Test
    public void liveMessageAnimatesIn() {
        Conversation conversation = withBob("stored");
        ConversationActivity activity = open(conversation);
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.messages_list);
        // This is sent only after the stored message is shown, so it arrives as a new item at
        // position 1 while the list is already displayed.
        Chat.send(Chat.other("1002"), conversation, "text/plain", "live".getBytes());
        await(() -> activity.adapter.getItemCount() == 2);
        // The add starts at half size and transparent; it ends whole, and the animator says so.
        assertTrue(list.getItemAnimator() instanceof ChatItemAnimator);
        // Alpha and scale are read only after the animator stops; read any earlier, they could
        // still hold mid-animation values.
        await(() -> !list.getItemAnimator().isRunning());
        View added = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Arrays.asList(1f, 1f), Arrays.asList(added.getAlpha(), added.getScaleX()));
    }

    @Test
    public void sendsTypedText() {
        Conversation conversation = withBob("hi");
        ConversationActivity activity = open(conversation);
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 1);
        // Taken before the click; the final wait expects this list to grow as 1002 receives the
        // message.
        List<Message> bobGot = Chat.received(Chat.other("1002"));
        ((EditText) activity.findViewById(R.id.message_input)).setText("typed hello");
        activity.findViewById(R.id.send_button).performClick();
        await(() -> activity.adapter.getItemCount() == 2);
        // Position 0 is the stored message from 1002, so the sent one is at position 1 and carries
        // the signed-in author 1001.
        FLMessage sent = activity.adapter.messages.get(1);
        assertEquals("typed hello", sent.message);
        assertEquals("1001", sent.author.id);
        await(() -> bobGot.stream().anyMatch(m -> "typed hello".equals(new String(m.getMessageParts().get(0).getData()))));
    }

    @Test
    public void participantNameOpensTheirSection() {
        ConversationActivity activity = open(withBob("hi"));
        TextView name = (TextView) activity.findViewById(R.id.participant_name);
        await(() -> name.getText().length() > 0);
        assertEquals("Bob Baker", name.getText().toString());
        name.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("flipboard/user/1002", intent.getStringExtra("sid"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        TextView shown = (TextView) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Bob Baker", shown.getText().toString());
    }

    @Test
    public void endAnimationsLeavesNoAddPending() {
        Chat.me();
        // The animator is built with a null argument and driven by hand. An add is queued and
        // ended at once, so the later pending run must find nothing left and leave the view
        // opaque.
        ChatItemAnimator animator = new ChatItemAnimator(null);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
        animator.animateAdd(holder);
        animator.endAnimations();
        assertEquals(1f, holder.itemView.getAlpha(), 0f);
        animator.runPendingAnimations();
        assertFalse(animator.isRunning());
    }
}
