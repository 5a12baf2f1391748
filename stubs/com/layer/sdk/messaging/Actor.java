/* Stand-in for the chat service SDK (com.layer.sdk): the sender of a message. */
package com.layer.sdk.messaging;

public class Actor {
    private final String userId;

    Actor(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
