/*
 * Reads the width, height and duration of a media file by preparing a throwaway MediaPlayer
 * synchronously, releasing it before returning or rethrowing.
 */
package unnamed

import android.media.MediaPlayer

object VideoInfoProvider {
    data class VideoInfo(
            var width: Int?,
            var height: Int?,
            var duration: Int?
    )

    fun getPropertiesUseMediaPlayer(path: String): VideoInfo {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
        } catch (e: Throwable) {
            mediaPlayer.release()
            throw e
        }

        /**
         * Returning true marks player errors as handled.
         */
        mediaPlayer.setOnErrorListener { _, _, _ -> true }

        try {
            mediaPlayer.prepare()
        } catch (e: Throwable) {
            mediaPlayer.release()
            return VideoInfo(null, null, null)
        }

        val videoHeight = mediaPlayer.videoHeight
        val videoWidth = mediaPlayer.videoWidth
        val videoDuration = mediaPlayer.duration
        mediaPlayer.stop()
        mediaPlayer.release()
        return VideoInfo(videoWidth, videoHeight, videoDuration)
    }
}
