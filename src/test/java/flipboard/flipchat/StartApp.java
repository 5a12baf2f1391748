/*
 * Signs in, looks up the signed-in user's profile, opens InboxActivity, and prints the inbox size
 * and each laid-out row. It uses a local API server on a free port unless one is already set.
 */
package flipboard.flipchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import apistub.ApiServer;

import flipboard.app.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not part of the test run): opens the launcher screen under Robolectric against the
 * API server stand-in, given by -Dflipboard.api or else started here, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Port 0 lets the system pick a free port, and start returns the port that was bound.
        if (System.getProperty("flipboard.api") == null) {
            System.setProperty("flipboard.api", "http://localhost:" + new ApiServer(0, "1001").start());
        }
        String me = Chat.first(FlipChatManager.clientObservable).getAuthenticatedUserId();
        List<FLParticipant> profile = Chat.first(FlipChatManager.participantsConverter.call(Collections.singletonList(me)));
        RecyclerView list = (RecyclerView) Robolectric.setupActivity(InboxActivity.class).findViewById(R.id.conversations_list);
        // Two seconds of main-looper time let the sign-in and loading work posted there run before
        // the list is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        System.out.println("Inbox of " + profile.get(0).name + " (" + me + "), signed in to chat: "
                + list.getAdapter().getItemCount() + " conversation(s)");
        // Only rows laid out inside the 480 by 2000 area are printed, so this can show fewer rows
        // than the count above.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + ": "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.last_message)).getText());
        }
    }
}
