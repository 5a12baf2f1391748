/* Stand-in for the chat service SDK (com.layer.sdk): transfer progress callbacks. */
package com.layer.sdk.listeners;

import com.layer.sdk.messaging.MessagePart;

public interface LayerProgressListener {
    enum Operation { DOWNLOAD }
    void onProgressStart(MessagePart part, Operation op);
    void onProgressUpdate(MessagePart part, Operation op, long transferred);
    void onProgressComplete(MessagePart part, Operation op);
    void onProgressError(MessagePart part, Operation op, Throwable error);
}
