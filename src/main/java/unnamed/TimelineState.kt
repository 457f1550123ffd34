package unnamed

import com.google.android.exoplayer2.ExoPlayer
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.VerseConfig
import com.sysato.virgo.training.interaction.StateEnum

/**
 * One step of an interaction course's timeline: what is shown (state), the verse and its course,
 * and for HANDS_UP/CHOICE the player already prepared for the next verse. duration is the course's
 * length (what the step adds to the played time), or the given value when there is no course.
 */
data class TimelineState(
    val state: StateEnum,
    private val initialDuration: Long = 0,
    val courseInfo: CourseInfo? = null,
    val verseConfig: VerseConfig? = null,
    val preLoadPlayer: ExoPlayer? = null
) {
    val duration: Long
        get() = courseInfo?.duration ?: initialDuration

    val preLoadedPlayer: ExoPlayer?
        get() = preLoadPlayer
}
