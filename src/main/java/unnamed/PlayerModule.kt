package unnamed

import android.app.Application
import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The player parts of the graph: the shared ExoPlayer, and the pre-cache downloader the
 * training screens use.
 */
object PlayerModule {

    fun exoPlayer(application: Application): ExoPlayer {
        return SimpleExoPlayer.Builder(application).build()
    }

    @JvmStatic
    fun init(context: Context) {
        PreCacheManager.init(context)
    }
}
