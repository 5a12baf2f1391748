/*
 * Opens InboxActivity over conversations seeded before it starts and reads each row as laid out on
 * screen, in the form name: last message. Later sends and deletes must then update the open list.
 * The last test checks the participant lookup on its own.
 */
package flipboard.flipchat;

import static flipboard.flipchat.Chat.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;

import flipboard.app.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Set by openWithBobAndCarol; row reads from it, so that helper must run first.
     */
    private RecyclerView list;

    private RecyclerView openInbox() {
        // The changes made so far are delivered first, so the inbox gets them from its snapshot.
        shadowOf(Looper.getMainLooper()).idle();
        InboxActivity activity = Robolectric.setupActivity(InboxActivity.class);
        return (RecyclerView) activity.findViewById(R.id.conversations_list);
    }

    /** The name and last message of the row at the given position, laid out as the user sees it. */
    private String row(int position) {
        // A fixed 480 by 2000 layout gives every row of these short lists a bound holder; a row
        // outside the laid-out area reads as null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.name)).getText() + ": "
                + ((TextView) holder.itemView.findViewById(R.id.last_message)).getText();
    }

    /** Bob, then Carol, each write to Alice; the inbox opens with Carol's conversation on top. */
    private Conversation[] openWithBobAndCarol(String tag) {
        Conversation withBob = Chat.conversation(Chat.other("1002"), "1001");
        Chat.send(Chat.other("1002"), withBob, "text/plain", ("hello from bob " + tag).getBytes());
        Conversation withCarol = Chat.conversation(Chat.other("1003"), "1001");
        Chat.send(Chat.other("1003"), withCarol, "text/plain", ("hello from carol " + tag).getBytes());
        list = openInbox();
        // Carol wrote last, so her conversation is expected at position 0. The tag makes each
        // test's texts distinct.
        await(() -> ("Carol Chen: hello from carol " + tag).equals(row(0)));
        return new Conversation[]{withBob, withCarol};
    }

    @Test
    public void listsConversationsWithMessagesNewestOnTop() {
        openWithBobAndCarol("first");
        assertEquals("Bob Baker: hello from bob first", row(1));
    }

    @Test
    public void keepsTheListCurrent() {
        Conversation[] conversations = openWithBobAndCarol("again");
        Chat.send(Chat.other("1002"), conversations[0], "text/plain", "again".getBytes());
        // A new message from 1002 moves that conversation back to the top.
        await(() -> "Bob Baker: again".equals(row(0)));

        int count = list.getAdapter().getItemCount();
        Chat.conversation(Chat.other("1003"), "1001");
        conversations[1].delete(LayerClient.DeletionMode.ALL_PARTICIPANTS);
        // Whatever the extra call with 1003 returns, deleting Carol's conversation for all
        // participants must leave exactly one row fewer, with Bob still on top.
        await(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals("Bob Baker: again", row(0));
    }

    @Test
    public void participantsComeFromTheApiWithAFallback() {
        Chat.me();
        List<FLParticipant> got = Chat.first(FlipChatManager.participantsConverter.call(Arrays.asList("1002", "9999")));
        assertEquals("Bob Baker", got.get(0).name);
        assertEquals("/image/1002.png", got.get(0).avatar.replaceFirst("http://localhost:\\d+", ""));
        assertEquals("9999", got.get(1).id);
        assertNull(got.get(1).avatar);
    }
}
