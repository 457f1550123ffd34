package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;

/**
 * Hilfsmethoden zum Erstellen von {@link DownloadHelper}- und {@link DownloadRequest}-Objekten.
 */
public class DownloadHelpers {

  /**
   * Builds a {@link DownloadHelper} matching the inferred content type of the media.
   *
   * @param context     A {@link Context}.
   * @param uri         The URI of the media to be loaded.
   * @param cacheKey    Passed on to the content type inference.
   * @param dataSourceFactory A {@link DataSource.Factory} to be used to load the media.
   * @param renderersFactory A {@link RenderersFactory} passed to the helper.
   * @param factory     The {@link DefaultTrackSelector.Parameters} used for HLS.
   * @return A {@link DownloadHelper} for the inferred content type.
   */
  public static DownloadHelper getDownloadHelper(
    Context context,
    Uri uri,
    String cacheKey,
    DataSource.Factory dataSourceFactory,
    RenderersFactory renderersFactory,
    DefaultTrackSelector.Parameters factory) {

    int type = Util.inferContentType(uri, cacheKey);
    // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 4 = progressive
    switch (type) {
      case 0:
        return DownloadHelper.forMediaItem(context, MediaItem.fromUri(uri), renderersFactory, dataSourceFactory);
      case 1:
        return DownloadHelper.forMediaItem(MediaItem.fromUri(uri), DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT, renderersFactory, dataSourceFactory);
      case 2:
        return DownloadHelper.forMediaItem(MediaItem.fromUri(uri), factory, renderersFactory, dataSourceFactory, null);
      case 4:
        return DownloadHelper.forMediaItem(context, MediaItem.fromUri(uri));
      default:
        throw new IllegalStateException("Unsupported type: " + (type));
    }
  }

  /**
   * @param downloadHelper    The {@link DownloadHelper}
   * @param userAgent The id passed to the download request.
   * @param contentIdPath The value whose UTF-8 bytes become the request data; also used to obtain the track selector parameters.
   * @param callbacks Optional callback object to signal any eventual outcome
   * @return DownloadRequest, or {@code null} if the request has no stream keys
   */
  public static DownloadRequest getDownloadRequest(DownloadHelper downloadHelper, String userAgent, String contentIdPath, DownloadCallbacks callbacks ) {
    if (downloadHelper.getPeriodCount() == 0) {
      if (callbacks != null) {
        callbacks.getPeriodCountNone();
      }
      return downloadHelper.getDownloadRequest(userAgent, Util.getUtf8Bytes(contentIdPath));
    }
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = downloadHelper.getMappedTrackInfo(/* periodIndex= */ 0);
    if (!TrackContentChecks.willHaveContent(mappedTrackInfo)) {
      if (callbacks != null) {
        callbacks.noDialogContent();
      }
      return downloadHelper.getDownloadRequest(userAgent, Util.getUtf8Bytes(contentIdPath));
    }
    // Select tracks for every period and renderer
    for (int periodIndex = 0; periodIndex < downloadHelper.getPeriodCount(); periodIndex++) {
      downloadHelper.clearTrackSelections(periodIndex);
      for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
        downloadHelper.addTrackSelectionForSingleRenderer(
          periodIndex,
          i,
          TrackSelectionHelper.getTrackSelectorParameters(contentIdPath),
          Collections.emptyList());
      }
    }
    DownloadRequest downloadRequest = downloadHelper.getDownloadRequest(userAgent, Util.getUtf8Bytes(contentIdPath));

    if (downloadRequest.streamKeys.isEmpty()) {
      if (callbacks != null) {
        callbacks.streamKeysEmpty();
      }
      downloadRequest = null;
    }
    return downloadRequest;
  }
  /**
   * An optional callback object to signal the outcome of the {@link #getDownloadRequest}
   * invocation to the caller.
   */
  interface DownloadCallbacks {
    void noDialogContent();
    void streamKeysEmpty();
    void getPeriodCountNone();
  }
}
