/* Stand-in for the chat service SDK (com.layer.sdk): in-memory client; a shared static store plays the server. */
package com.layer.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.layer.sdk.changes.*;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.*;
import com.layer.sdk.messaging.*;
import java.util.*;
import java.util.function.Consumer;

public class LayerClient {
    public static final Object LOCK = new Object(); // internal: guards the whole store
    private static final List<Conversation> CONVS = new ArrayList<>(); // by last change, oldest first
    private static final List<LayerClient> CLIENTS = new ArrayList<>();

    private final List<LayerConnectionListener> conns = new ArrayList<>();
    private final List<LayerAuthenticationListener> auths = new ArrayList<>();
    private final List<LayerChangeEventListener> events = new ArrayList<>();
    private boolean connected;
    private String userId, nonce;

    public static class Options {
        String senderId;
        public Options googleCloudMessagingSenderId(String id) { senderId = id; return this; }
    }

    public enum DeletionMode { ALL_PARTICIPANTS }

    private LayerClient() {}

    /**
     * In this stub the context, app ID and options are ignored, and any app ID works. The real SDK
     * uses the app ID to tie the client to an app on the service.
     */
    public static LayerClient newInstance(Context context, String appId, Options options) {
        LayerClient c = new LayerClient();
        synchronized (LOCK) { CLIENTS.add(c); }
        return c;
    }

    // Posts f to the main looper for each listener registered now and still registered then.
    private static <T> void each(List<T> ls, Consumer<T> f) {
        List<T> copy;
        synchronized (LOCK) { copy = new ArrayList<>(ls); }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (T l : copy) if (has(ls, l)) f.accept(l);
        });
    }

    private static <T> boolean has(List<T> ls, T l) { synchronized (LOCK) { return ls.contains(l); } }
    private static <T> void add(List<T> ls, T l) { synchronized (LOCK) { if (!ls.contains(l)) ls.add(l); } }

    public void registerConnectionListener(LayerConnectionListener l) { add(conns, l); }
    public void registerAuthenticationListener(LayerAuthenticationListener l) { add(auths, l); }
    public void registerEventListener(LayerChangeEventListener l) { add(events, l); }

    public void unregisterEventListener(LayerChangeEventListener l) { synchronized (LOCK) { events.remove(l); } }

    public boolean isAuthenticated() { return getAuthenticatedUserId() != null; }
    public String getAuthenticatedUserId() { synchronized (LOCK) { return userId; } }
    public boolean isConnected() { synchronized (LOCK) { return connected; } }

    public void connect() {
        synchronized (LOCK) { connected = true; }
        each(conns, l -> l.onConnectionConnected(this));
    }

    public void disconnect() {
        synchronized (LOCK) { connected = false; }
        each(conns, l -> l.onConnectionDisconnected(this));
    }

    public void authenticate() {
        connect();
        String n = UUID.randomUUID().toString();
        synchronized (LOCK) { nonce = n; }
        each(auths, l -> l.onAuthenticationChallenge(this, n));
    }

    /**
     * This stub accepts a token only in the form nonce:userId for its current nonce, takes the
     * user id from it, and makes no signature check. The real service expects a signed identity
     * token and verifies it on the server side.
     */
    public void answerAuthenticationChallenge(String identityToken) {
        int i = identityToken == null ? -1 : identityToken.indexOf(':');
        String u = null;
        synchronized (LOCK) {
            if (i >= 0 && nonce != null && nonce.equals(identityToken.substring(0, i))) {
                userId = u = identityToken.substring(i + 1);
                nonce = null;
            }
        }
        String id = u;
        if (id != null) each(auths, l -> l.onAuthenticated(this, id));
        else each(auths, l -> l.onAuthenticationError(this, new LayerException("Invalid identity token")));
    }

    public Conversation getConversation(Uri id) {
        synchronized (LOCK) {
            for (Conversation c : CONVS) if (c.getId().equals(id)) return c;
            return null;
        }
    }

    public List<Conversation> getConversations() {
        List<Conversation> r = new ArrayList<>();
        synchronized (LOCK) {
            for (Conversation c : CONVS) if (c.getParticipants().contains(userId)) r.add(c);
        }
        return r;
    }

    public List<Conversation> getConversationsWithParticipants(String... userIds) {
        List<Conversation> r = new ArrayList<>();
        synchronized (LOCK) {
            Set<String> want = new HashSet<>(Arrays.asList(userIds));
            want.add(userId);
            for (Conversation c : CONVS) if (new HashSet<>(c.getParticipants()).equals(want)) r.add(c);
        }
        return r;
    }

    public Conversation newConversation(String... userIds) {
        synchronized (LOCK) {
            Set<String> p = new LinkedHashSet<>();
            if (userId != null) p.add(userId);
            p.addAll(Arrays.asList(userIds));
            Conversation c = new Conversation(new ArrayList<>(p));
            changed(c, true, new LayerChange(LayerChange.Type.INSERT, LayerObject.Type.CONVERSATION, c));
            return c;
        }
    }

    public Message newMessage(MessagePart... parts) {
        return new Message(getAuthenticatedUserId(), Arrays.asList(parts));
    }

    public MessagePart newMessagePart(String mimeType, byte[] data) { return new MessagePart(mimeType, data); }
    public List<Message> getMessages(Conversation conversation) { return conversation.messages(); }

    // Internal: records a change to c (moved to the end of the store, or dropped unless keep)
    // and delivers one event to every signed-in client of a participant. The service keeps a
    // signed-in client's changes while it is disconnected, so they reach it all the same.
    public static void changed(Conversation c, boolean keep, LayerChange... changes) {
        synchronized (LOCK) {
            CONVS.remove(c);
            if (keep) CONVS.add(c);
            LayerChangeEvent e = new LayerChangeEvent(Arrays.asList(changes));
            for (LayerClient k : CLIENTS)
                if (k.userId != null && c.getParticipants().contains(k.userId))
                    each(k.events, l -> l.onChangeEvent(e));
        }
    }
}
