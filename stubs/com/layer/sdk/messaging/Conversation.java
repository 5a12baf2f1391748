/* Stand-in for the chat service SDK (com.layer.sdk): a conversation held in the shared in-memory store. */
package com.layer.sdk.messaging;

import android.net.Uri;
import com.layer.sdk.LayerClient;
import com.layer.sdk.changes.LayerChange;
import java.util.*;

import static com.layer.sdk.LayerClient.LOCK;
import static com.layer.sdk.changes.LayerChange.Type.*;

public class Conversation implements LayerObject {
    private final Uri id = Uri.parse("layer:///conversations/" + UUID.randomUUID());
    private final List<String> participants;
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Object> metadata = new HashMap<>();
    private Message last;
    private boolean deleted;

    public Conversation(List<String> participants) { // internal: made by LayerClient
        this.participants = Collections.unmodifiableList(new ArrayList<>(participants));
    }

    public Uri getId() { return id; }
    public List<String> getParticipants() { return participants; }

    public Message getLastMessage() { synchronized (LOCK) { return last; } }

    public void send(Message m) {
        synchronized (LOCK) {
            m.sentIn(this);
            messages.add(m);
            last = m;
            LayerClient.changed(this, !deleted, new LayerChange(INSERT, Type.MESSAGE, m),
                    new LayerChange(UPDATE, Type.CONVERSATION, this));
        }
    }

    /**
     * The deletion mode is ignored in this stub, so every mode acts alike; the real SDK uses it to
     * choose whose copy of the conversation is deleted.
     */
    public void delete(LayerClient.DeletionMode mode) {
        synchronized (LOCK) {
            if (deleted) return;
            deleted = true;
            LayerClient.changed(this, false, new LayerChange(DELETE, Type.CONVERSATION, this));
        }
    }

    public void putMetadataAtKeyPath(String key, String value) {
        synchronized (LOCK) {
            metadata.put(key, value);
            LayerClient.changed(this, !deleted, new LayerChange(UPDATE, Type.CONVERSATION, this));
        }
    }

    public Map<String, Object> getMetadata() { synchronized (LOCK) { return new HashMap<>(metadata); } }

    public List<Message> messages() { // internal: sent messages, oldest first
        synchronized (LOCK) { return new ArrayList<>(messages); }
    }
}
