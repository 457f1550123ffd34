/*
 * Looks up one download by id, or a cursor over downloads in any given states.
 */
package unnamed;

import com.google.android.exoplayer2.offline.Download;

import java.io.IOException;

public interface DownloadManager {

    Download getDownload(String id) throws IOException;

    DownloadCursor getDownloads(int... states)
            throws IOException;
}
