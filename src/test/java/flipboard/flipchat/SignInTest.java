/*
 * Covers sign-in to the chat service. The signed-in client is user 1001 and is shared across
 * calls. A token for the wrong nonce is rejected, and a change made by another user's client
 * reaches FlipChatManager.layerChanges.
 */
package flipboard.flipchat;

import static flipboard.flipchat.Chat.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.layer.sdk.LayerClient;
import com.layer.sdk.changes.LayerChange;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.messaging.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.Subscribers;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signsInAsTheApiUserOnce() {
        LayerClient client = Chat.me();
        assertEquals("1001", client.getAuthenticatedUserId());
        assertSame(client, Chat.me());
    }

    @Test
    public void tokenForAnotherNonceFailsTheSignIn() {
        Chat.me();
        List<Object> got = new ArrayList<>();
        LayerClient client = LayerClient.newInstance(RuntimeEnvironment.getApplication(), "", new LayerClient.Options());
        client.authenticate();
        // The client's own challenge goes unanswered; the listener asks the API for another nonce.
        LayerAuthListener listener = new LayerAuthListener(null, Subscribers.create(got::add, got::add));
        client.registerAuthenticationListener(listener);
        // The token the API returns for this nonce starts with "another nonce" rather than the
        // client's random one. The client therefore answers with an authentication error, which
        // reaches the subscriber as a LayerException.
        listener.onAuthenticationChallenge(client, "another nonce");
        await(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof LayerException);
        assertFalse(client.isAuthenticated());
    }

    @Test
    public void layerChangesCarriesAnotherUsersChange() {
        Chat.me();
        final List<LayerChange> changes = new ArrayList<>();
        FlipChatManager.layerChanges.subscribe(changes::add);
        Conversation conversation = Chat.other("1002").newConversation("1001");
        // The conversation comes from 1002's client, so only its delivery to 1001's listeners can
        // put it on the stream.
        await(() -> changes.stream().anyMatch(c -> c.getObject() == conversation));
    }
}
