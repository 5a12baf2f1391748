/* Stand-in for the chat service SDK (com.layer.sdk): marker for conversations and messages. */
package com.layer.sdk.messaging;

public interface LayerObject {
    enum Type { CONVERSATION, MESSAGE }
}
