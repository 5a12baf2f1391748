/*
 * Checks FlipChatManager's conversation operations against the in-memory chat store, with 1001
 * signed in and 1002 as the other participant. Results arrive as observables and are read with
 * Chat.first, while effects on the other side are checked through 1002's own client. Tests either
 * seed with withBob or create through the manager, then assert on both the FLConversation and the
 * stored Layer objects.
 */
package flipboard.flipchat;

import static flipboard.flipchat.Chat.await;
import static flipboard.flipchat.Chat.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import flipboard.model.FeedItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlipChatManagerTest {
    /**
     * The text from 1002 is the only message, so it is what lastMessage must show.
     */
    private static Conversation withBob() {
        Chat.me();
        Conversation conversation = Chat.conversation(Chat.other("1002"), "1001");
        Chat.send(Chat.other("1002"), conversation, "text/plain", "last one".getBytes());
        return conversation;
    }

    private static FLConversation get(Conversation conversation) {
        return first(FlipChatManager.getConversation(conversation.getId().toString()));
    }

    @Test
    public void getConversationHasParticipantsAndLastMessage() {
        FLConversation conversation = get(withBob());
        assertEquals("Bob Baker", conversation.getOnlyOtherParticipant().name);
        assertEquals(2, conversation.participants.size());
        assertEquals("last one", conversation.lastMessage.message);
        assertEquals(Color.parseColor("#81BD5D"), conversation.color);
    }

    @Test
    public void sentItemReadsBackForTheOtherParticipant() {
        FLConversation conversation = get(withBob());
        // Taken before sending, so the wait below sees 1002's client fill it.
        List<Message> bobGot = Chat.received(Chat.other("1002"));
        FeedItem item = ConversationTest.item("video", "A video", null, "http://example.com/v.png");
        assertEquals("A video", first(FlipChatManager.sendItem(conversation, item)).feedItem.title);
        await(() -> !bobGot.isEmpty());
        // The message as 1002 received it goes back through messageConverter. This checks that the
        // serialized item survives the round trip with its id, title and type intact.
        FeedItem read = first(FlipChatManager.messageConverter.call(bobGot.get(0))).feedItem;
        assertEquals(Arrays.asList(item.id, item.title, item.type), Arrays.asList(read.id, read.title, read.type));
    }

    @Test
    public void getOrCreateConversationCreatesOnce() {
        LayerClient me = Chat.me();
        FLConversation created = first(FlipChatManager.getOrCreateConversation("2001"));
        Conversation stored = me.getConversation(Uri.parse(created.id));
        String color = (String) stored.getMetadata().get("color");
        // The stored color must be a six-digit upper-case hex string and one of the manager's
        // palette colors.
        assertTrue(color, color.matches("#[0-9A-F]{6}"));
        int argb = Color.parseColor(color);
        assertTrue(Arrays.stream(FlipChatManager.colors).anyMatch(c -> c == argb));
        assertEquals(Arrays.asList("1001", "2001"), Arrays.asList(created.participants.get(0).id, created.participants.get(1).id));
        // A newly created conversation holds exactly one message.
        assertEquals(1, me.getMessages(stored).size());

        // A second call for the same user returns an equal conversation and stores no second one.
        assertEquals(created, first(FlipChatManager.getOrCreateConversation("2001")));
        assertEquals(1, me.getConversationsWithParticipants("2001").size());
    }

    @Test
    public void deleteConversationEndsItForBoth() {
        Conversation conversation = withBob();
        // Deleting through the manager must remove the conversation for both sides, not just from
        // 1001's view.
        assertTrue(first(FlipChatManager.deleteConversation(get(conversation))));
        assertNull(Chat.me().getConversation(conversation.getId()));
        assertTrue(!Chat.other("1002").getConversations().contains(conversation));
    }

    @Test
    public void conversationFlagReachesTheOtherParticipant() {
        Conversation conversation = withBob();
        FlipChatManager.setConversationFlag(get(conversation), true);
        Conversation bobs = Chat.other("1002").getConversation(conversation.getId());
        // Setting the flag writes unread=true into the metadata, and 1002's client must come to
        // see it.
        await(() -> "true".equals(bobs.getMetadata().get("unread")));
    }
}
