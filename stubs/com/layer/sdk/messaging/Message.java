/* Stand-in for the chat service SDK (com.layer.sdk): a message, unsent until Conversation.send. */
package com.layer.sdk.messaging;

import android.net.Uri;
import java.util.*;

import static com.layer.sdk.LayerClient.LOCK;

public class Message implements LayerObject {
    private final Uri id = Uri.parse("layer:///messages/" + UUID.randomUUID());
    private final Actor sender;
    private final List<MessagePart> parts;
    private Conversation conversation;

    public Message(String senderId, List<MessagePart> parts) { // internal: made by LayerClient
        sender = new Actor(senderId);
        this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
    }

    public Uri getId() { return id; }
    public Actor getSender() { return sender; }
    public List<MessagePart> getMessageParts() { return parts; }

    public Conversation getConversation() { synchronized (LOCK) { return conversation; } }

    void sentIn(Conversation c) { // caller holds LOCK
        conversation = c;
        for (MessagePart p : parts) p.store();
    }
}
