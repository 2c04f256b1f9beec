package unnamed;

/**
 * Hears a downloader's progress by package name; the host an Attachable is attached to.
 */
public interface DownloadStatusListener {
    void onDownloadStarted(String packageName);

    void onDownloadUpdated(String packageName);

    void onDownloadFinished(String packageName);

    void onDownloadFailed(String packageName);
}
