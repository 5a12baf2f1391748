/*
 * Download status callback: receives the download, its new status and a null extra.
 */
package flipboard.io;

public abstract class DownloadListener {
    public abstract void onStatusChanged(Object download, Object status, Object extra);
}
