/*
 * Downloads a SmoothStreaming stream through ExoPlayer's SegmentDownloader. The constructors
 * rewrite the item's URI with PlayerUtil.fixSmoothStreamingIsmManifestUri and supply an
 * SsManifestParser. getSegments then expands the parsed manifest into one segment per chunk of
 * every format in every stream element.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A downloader for SmoothStreaming streams. */
public final class SmoothStreamingDownloader
    extends SegmentDownloader<SsManifest> {

  /** Creates a downloader whose work runs on the calling thread. */
  public SmoothStreamingDownloader(
      MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
    // Runnable::run runs each task directly on the thread that submits it.
    this(mediaItem, cacheDataSourceFactory, Runnable::run);
  }

  /** Points the item at its .ism manifest URI and parses it with {@link SsManifestParser}. */
  public SmoothStreamingDownloader(
      MediaItem mediaItem,
      CacheDataSource.Factory cacheDataSourceFactory,
      Executor executor) {
    // Fails when mediaItem.b_3 is null; the rewritten URI is built from its field a.
    this(
        mediaItem.buildUpon().setUri(PlayerUtil.fixSmoothStreamingIsmManifestUri(Checks.checkNotNull(mediaItem.b_3).a)).build(),
        new SsManifestParser(),
        cacheDataSourceFactory,
        executor);
  }

  /**
   * @see SegmentDownloader#SegmentDownloader(MediaItem, ParsingLoadable.Parser,
   *     CacheDataSource.Factory, Executor)
   */
  public SmoothStreamingDownloader(
      MediaItem mediaItem,
      ParsingLoadable.Parser<SsManifest> manifestParser,
      CacheDataSource.Factory cacheDataSourceFactory,
      Executor executor) {
    super(mediaItem, manifestParser, cacheDataSourceFactory, executor);
  }

  @Override
  protected List<SegmentDownloader.Segment> getSegments(
      DataSource dataSource, SsManifest manifest, boolean allowIncompleteList) {
    ArrayList<SegmentDownloader.Segment> segments = new ArrayList<>();
    for (SsManifest.StreamElement streamElement : manifest.streamElements) {
      // One segment per format and chunk pair: an element with 3 formats and 10 chunks adds 30
      // segments, all chunks of format 0 first.
      for (int i = 0; i < streamElement.formats.length; i++) {
        for (int j = 0; j < streamElement.chunkCount; j++) {
          segments.add(
              new SegmentDownloader.Segment(
                  streamElement.getStartTimeUs(j),
                  new DataSpec(streamElement.buildRequestUri(i, j))));
        }
      }
    }
    return segments;
  }
}
