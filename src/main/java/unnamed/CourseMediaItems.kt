package unnamed

import com.google.android.exoplayer2.MediaItem
import com.sysato.virgo.entity.CourseInfo

/**
 * The player item of the course's video, clipped the way the training player plays it: from
 * videoStartOffset for the course's duration when an offset is set, else the whole video; null
 * when the course has no playable video.
 */
fun CourseInfo.buildMediaItem(): MediaItem? {
    val uri = video?.uri ?: return null
    if (videoStartOffset <= 0) {
        return MediaItem.fromUri(uri)
    }
    return MediaItem.Builder()
        .setUri(uri)
        .setClippingConfiguration(
            MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(videoStartOffset)
                .setEndPositionMs(videoStartOffset + duration)
                .build()
        )
        .build()
}

@JvmName("buildMediaItemOf")
fun buildMediaItem(courseInfo: CourseInfo): MediaItem? = courseInfo.buildMediaItem()
