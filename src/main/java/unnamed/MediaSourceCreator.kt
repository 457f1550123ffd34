package unnamed

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.sysato.taurus_common.player.SysatoDownloadManager

/**
 * Written from its caller, ExoPlayerWrapper.PrepareParams: the media source for a uri, built without MediaManager,
 * so a player can run before the privacy consent starts MediaManager (the login screen's welcome video).
 * HLS for an .m3u8 uri, progressive for the rest, read through a DefaultDataSource (asset, file, raw and http uris);
 * with caching on, reads go through the video download cache of SysatoDownloadManager.
 */
object MediaSourceCreator {

    fun createMediaSource(uri: Uri, enableCaching: Boolean): MediaSource {
        val context = AppContext.getContext()
        var factory: DataSource.Factory = DefaultDataSource.Factory(context)
        if (enableCaching) {
            factory = CacheDataSource.Factory()
                .setCache(SysatoDownloadManager.newInstance(context).downloadCache)
                .setUpstreamDataSourceFactory(factory)
        }
        val mediaItem = MediaItem.fromUri(uri)
        return if (Util.inferContentType(uri) == C.TYPE_HLS) {
            HlsMediaSource.Factory(factory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
        }
    }
}
