/*
 * Checks the path from an incoming message to a posted notification. The app starts
 * NotificationPresenterService with the message text, the test runs that service under
 * Robolectric, and then it reads what the notification manager holds. notifyFor does the waiting
 * and asserts that the message led to exactly one service start.
 */
package flipboard.flipchat;

import static android.app.Notification.EXTRA_TEXT;
import static android.app.Notification.EXTRA_TITLE;
import static flipboard.flipchat.Chat.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits for the app to start the notification service, runs it, and waits until it stops itself. */
    private List<Notification> notifyFor(String text) {
        // A one-element array lets the wait lambda store the started intent.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(text, started[0].getStringExtra("message"));
        NotificationPresenterService service = Robolectric.buildService(NotificationPresenterService.class, started[0])
                .create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        // The first start's text is already checked, so an empty queue here means one message led
        // to exactly one start.
        assertNull(shadowOf(app).getNextStartedService());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void textFromAnotherUserPostsOneNotification() {
        LayerClient bob = Chat.other("1002");
        Conversation conversation = Chat.conversation(bob, "1001");
        Chat.send(Chat.me(), conversation, "text/plain", "my own".getBytes());
        Chat.send(bob, conversation, "flipboard/ignore", new byte[0]);
        Chat.send(bob, conversation, "text/plain", "hello alice".getBytes());
        // Only the text from 1002 may start the service. Had the earlier own message or the
        // flipboard/ignore message started it, that would be the first start, and the text check
        // in notifyFor would fail.
        List<Notification> posted = notifyFor("hello alice");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Bob Baker sent you a message", notification.extras.getString(EXTRA_TITLE));
        assertEquals("Bob Baker: hello alice", notification.extras.getCharSequence(EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        // Tapping the notification opens ConversationActivity for this conversation through the
        // conversation_id extra.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(conversation.getId().toString(), open.getStringExtra("conversation_id"));
    }

    @Test
    public void missingAvatarPostsNothing() {
        LayerClient dan = Chat.other("1004");
        Chat.send(dan, Chat.conversation(dan, "1001"), "text/plain", "no face".getBytes());
        // The service still runs and stops itself, but for this sender, whom the test expects to
        // have no avatar, it posts nothing.
        assertEquals(0, notifyFor("no face").size());
    }
}
