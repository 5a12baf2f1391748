/*
 * Holds one fetch's status, bytes and listeners, all changed under the object's lock. Downloads
 * calls setStatus from its worker thread. Views add listeners and call release once done.
 */
package flipboard.io;

import java.util.ArrayList;
import java.util.List;

/** One fetch of a URL; listeners hear each status change, late ones hear the final status. */
public class Download {
    /**
     * Declaration order matters: addListener treats Ready and every status after it as final.
     */
    public enum Status { Pending, Downloading, Ready, Failed, NotFound, Timeout }

    private final List<DownloadListener> listeners = new ArrayList<>();
    private Status status = Status.Pending;
    private byte[] data;

    public void addListener(DownloadListener l) {
        Status s;
        synchronized (this) {
            listeners.add(l);
            s = status;
        }
        if (s.compareTo(Status.Ready) >= 0) {
            l.onStatusChanged(this, s, null);
        }
    }

    public synchronized void removeListener(DownloadListener l) {
        listeners.remove(l);
    }

    public synchronized void release() {
        data = null;
    }

    synchronized byte[] data() {
        return data;
    }

    void setStatus(Status s, byte[] bytes) {
        List<DownloadListener> copy;
        synchronized (this) {
            data = bytes;
            status = s;
            // Listeners are called from a copy, outside the lock, so a callback may remove itself
            // (as FLImageView does) without disturbing the loop.
            copy = new ArrayList<>(listeners);
        }
        for (DownloadListener l : copy) {
            l.onStatusChanged(this, s, null);
        }
    }
}
