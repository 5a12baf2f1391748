/*
 * Starts each fetch on its own RxJava io worker and reports through the returned Download:
 * Downloading first, then one final status, with the bytes on success. The worker is unsubscribed
 * after the fetch, whatever the outcome.
 */
package flipboard.io;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class Downloads {
    public static final Downloads instance = new Downloads();

    /** Starts fetching url on a background thread; the flags are not used. */
    public Download getDownload(String url, boolean cacheOnly, boolean highPriority) {
        Download d = new Download();
        Scheduler.Worker w = Schedulers.io().createWorker();
        w.schedule(() -> {
            try {
                fetch(d, url);
            } finally {
                w.unsubscribe();
            }
        });
        return d;
    }

    private static void fetch(Download d, String url) {
        d.setStatus(Download.Status.Downloading, null);
        // Failed is the default, so any answer other than 200 or 404 ends as Failed.
        Download.Status s = Download.Status.Failed;
        byte[] bytes = null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are 10 s; exceeding either raises SocketTimeoutException, reported as
            // Timeout.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            try {
                int code = c.getResponseCode();
                if (code == 200) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) {
                        byte[] buf = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    bytes = out.toByteArray();
                    s = Download.Status.Ready;
                } else if (code == 404) {
                    s = Download.Status.NotFound;
                }
            } finally {
                c.disconnect();
            }
        } catch (SocketTimeoutException e) {
            s = Download.Status.Timeout;
        } catch (Exception e) {
            s = Download.Status.Failed;
        }
        // Bytes are non-null only with Ready, and listeners run on this worker thread.
        d.setStatus(s, bytes);
    }
}
