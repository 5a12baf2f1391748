/* Stand-in for the chat service SDK (com.layer.sdk): message content; large parts need a download. */
package com.layer.sdk.messaging;

import android.os.Handler;
import android.os.Looper;
import com.layer.sdk.listeners.LayerProgressListener;

import static com.layer.sdk.LayerClient.LOCK;
import static com.layer.sdk.listeners.LayerProgressListener.Operation.DOWNLOAD;

public class MessagePart {
    private final String mimeType;
    private byte[] data, stored;

    public MessagePart(String mimeType, byte[] data) { // internal: made by LayerClient
        this.mimeType = mimeType;
        this.data = data;
    }

    public String getMimeType() { return mimeType; }

    public byte[] getData() { synchronized (LOCK) { return data; } }

    void store() { // caller holds LOCK; large data stays only in the store
        if (data != null && data.length >= 2048) {
            stored = data;
            data = null;
        }
    }

    /**
     * This stub copies the stored bytes at once and posts only start and complete; the real SDK
     * fetches them from the server asynchronously.
     */
    public void download(LayerProgressListener l) {
        Handler h = new Handler(Looper.getMainLooper());
        if (l != null) h.post(() -> l.onProgressStart(this, DOWNLOAD));
        synchronized (LOCK) { if (stored != null) data = stored; }
        if (l != null) h.post(() -> l.onProgressComplete(this, DOWNLOAD));
    }
}
