package unnamed;

/**
 * The downloader's address resolver for this app: downloads are stored with their full address,
 * so the address fetched is the stored uri.
 */
public class DownloadUrlParser implements UrlParser {

    @Override
    public String parse(DownloadInfo info) {
        return info.getUri();
    }
}
