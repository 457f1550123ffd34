package unnamed

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.sysato.taurus_common.player.ExoPlayerWrapper

/**
 * Written from its caller, ExoPlayerWrapper: logs through AppLog the playback events the wrapper reports.
 * Positions are in milliseconds.
 */
class PlaybackMonitor {

    fun onInit(params: ExoPlayerWrapper.PrepareParams) {
        AppLog.i(TAG, "init uri: %s, type: %s, caching: %s, content: %s, course: %s, cdn: %s, codec: %s, protocol: %s, use: %s",
            params.uri, params.mediaSourceType, params.enableCaching, params.contentId, params.courseId,
            params.cdnProvider, params.videoCodec, params.protocol, params.useType)
    }

    fun onPrepare() {
        AppLog.i(TAG, "prepare")
    }

    fun onFirstFrame() {
        AppLog.i(TAG, "first frame")
    }

    fun onDroppedVideoFrames(positionMs: Long, droppedFrames: Int, elapsedMs: Long) {
        AppLog.i(TAG, "dropped %d frames in %d ms at %d", droppedFrames, elapsedMs, positionMs)
    }

    fun onError(fatal: Boolean, eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        AppLog.e(TAG, "%s error %s at %d: %s", if (fatal) "fatal" else "non-fatal", error.errorCodeName,
            eventTime.currentPlaybackPositionMs, error.message)
    }

    fun onRebufferBegin(eventTime: AnalyticsListener.EventTime) {
        AppLog.i(TAG, "rebuffer begins at %d", eventTime.currentPlaybackPositionMs)
    }

    fun onRebufferEnd(eventTime: AnalyticsListener.EventTime) {
        AppLog.i(TAG, "rebuffer ends at %d", eventTime.currentPlaybackPositionMs)
    }

    fun onSeekStarted(positionMs: Long) {
        AppLog.i(TAG, "seek from %d", positionMs)
    }

    fun onSeekProcessed(positionMs: Long) {
        AppLog.i(TAG, "seek to %d", positionMs)
    }

    fun onPlaybackComplete(positionMs: Long) {
        AppLog.i(TAG, "complete at %d", positionMs)
    }

    fun onRelease(positionMs: Long) {
        AppLog.i(TAG, "release at %d", positionMs)
    }

    companion object {
        private const val TAG = "PlaybackMonitor"
    }
}
