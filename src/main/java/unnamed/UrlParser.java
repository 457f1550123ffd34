package unnamed;

/**
 * Resolves the address a download is fetched from (for example a signed CDN address) from its
 * stored uri.
 */
public interface UrlParser {
    String parse(DownloadInfo info) throws Exception;
}
