package flipboard.io;

import java.util.ArrayList;
import java.util.List;

/** One fetch of a URL; listeners hear each status change, late ones hear the final status. */
public class Download {
    private final List<DownloadListener> listeners = new ArrayList<>();
    private Download$Status status = Download$Status.Pending;
    private byte[] data;

    public void addListener(DownloadListener l) {
        Download$Status s;
        synchronized (this) {
            listeners.add(l);
            s = status;
        }
        if (s.compareTo(Download$Status.Ready) >= 0) {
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

    void setStatus(Download$Status s, byte[] bytes) {
        List<DownloadListener> copy;
        synchronized (this) {
            data = bytes;
            status = s;
            copy = new ArrayList<>(listeners);
        }
        for (DownloadListener l : copy) {
            l.onStatusChanged(this, s, null);
        }
    }
}
