package unnamed;

/**
 * App hook of the downloader: names the site a download comes from for its reports.
 */
public interface DownloadDelegate {
    String getSite(DownloadInfo info);
}
