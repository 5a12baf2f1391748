/*
 * Shared test helpers around the chat clients. me starts one ApiServer for the run, points the
 * flipboard.api property at it and waits for the app's client. other signs in extra clients
 * against their own servers. await drives Robolectric's main looper, and the other helpers use it
 * to wait for asynchronous results.
 */
package flipboard.flipchat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiServer;

import com.layer.sdk.LayerClient;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.Subscribers;

/**
 * Test support: the API server stand-in signed in as Alice (1001), the app's own chat client, and
 * clients of other users who chat with her through the chat service stand-in.
 */
final class Chat {
    /**
     * Static, so one server serves every test class in the JVM; null until me first runs.
     */
    static ApiServer api;
    /**
     * Signed-in clients keyed by user id, reused across tests.
     */
    private static final Map<String, LayerClient> others = new HashMap<>();

    /**
     * Starts the API stand-in once and waits until the app's client is signed in. Each test calls
     * this before it runs the main looper, so the app's first sign-in goes to the stand-in.
     */
    static LayerClient me() {
        if (api == null) {
            // The value start returns becomes the port in the base URL that FlipboardApi reads.
            api = new ApiServer(0, "1001");
            System.setProperty("flipboard.api", "http://localhost:" + api.start());
            // Held for the whole run, so the app's change listener stays registered from test to
            // test; a conversation of Alice alone shows when it is in place.
            List<Object> changes = new CopyOnWriteArrayList<>();
            FlipChatManager.layerChanges.subscribe(changes::add);
            LayerClient client = first(FlipChatManager.clientObservable);
            // The loop ends when a change is recorded or newConversation returns null. Because of
            // ||, newConversation is only called while no change has been seen.
            await(() -> !changes.isEmpty() || client.newConversation() == null);
        }
        return first(FlipChatManager.clientObservable);
    }

    /**
     * Another user's own client, signed in through the app's own LayerAuthListener against an API
     * stand-in signed in as that user.
     */
    static LayerClient other(String userId) {
        // Called first so the app's own sign-in happens against the main server before the
        // property is redirected.
        me();
        String myApi = System.getProperty("flipboard.api");
        LayerClient client = others.get(userId);
        if (client == null) {
            ApiServer server = new ApiServer(0, userId);
            // FlipboardApi reads this property when a request is subscribed, so requests made
            // while it holds go to the new server, signed in as userId.
            System.setProperty("flipboard.api", "http://localhost:" + server.start());
            client = LayerClient.newInstance(RuntimeEnvironment.getApplication(), "", new LayerClient.Options());
            client.registerAuthenticationListener(new LayerAuthListener(null, Subscribers.create(c -> { }, e -> { })));
            client.authenticate();
            await(client::isAuthenticated);
            // Restored only once isAuthenticated holds; restoring earlier could send the sign-in's
            // API calls to the main server.
            System.setProperty("flipboard.api", myApi);
            server.stop();
            others.put(userId, client);
        }
        return client;
    }

    /** The messages that the client receives from now on. */
    static List<Message> received(LayerClient client) {
        List<Message> messages = new CopyOnWriteArrayList<>();
        // Only changes whose object is a Message are kept; the list is copy-on-write so it can be
        // read while the listener appends.
        client.registerEventListener(event -> event.getChanges().stream().filter(change -> change.getObject() instanceof Message)
                .forEach(change -> messages.add((Message) change.getObject())));
        return messages;
    }

    /** A conversation that the given client starts with the others, colored as the app does. */
    static Conversation conversation(LayerClient from, String... with) {
        Conversation conversation = from.newConversation(with);
        conversation.putMetadataAtKeyPath("color", "#81BD5D");
        return conversation;
    }

    static Message send(LayerClient from, Conversation conversation, String mimeType, byte[] data) {
        Message message = from.newMessage(from.newMessagePart(mimeType, data));
        conversation.send(message);
        return message;
    }

    /** The first value the observable gives, once the main looper has run far enough. */
    static <T> T first(Observable<T> observable) {
        List<Object> got = new ArrayList<>();
        // Values and errors go to the same list, so the assertion below reports an error by its
        // text.
        observable.subscribe(got::add, got::add);
        await(() -> !got.isEmpty());
        assertFalse(String.valueOf(got.get(0)), got.get(0) instanceof Throwable);
        return (T) got.get(0);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier condition) {
        // Wall-clock deadline. The condition is checked before each round, so a condition that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the looper clock 200 ms, firing delayed tasks, then sleeps 5 ms so
            // background threads can progress; three rounds advance the clock by 600 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
