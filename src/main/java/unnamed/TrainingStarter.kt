package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.live.model.LiveStartResp
import com.sysato.virgo.training.model.PlaybackData

/**
 * Starts a training (course, challenge or live) on the server. Starters form a chain (setNext):
 * the start methods run this starter's inner start, then the next one's.
 */
interface TrainingStarter {
    fun setNext(handler: TrainingStarter?)

    fun startLive(playbackData: PlaybackData, courseInfo: CourseInfo, observer: ApiObserver<LiveStartResp>)

    fun startCourse(playbackData: PlaybackData, courseInfo: CourseInfo, ranking: CourseRanking, observer: ApiObserver<String>)

    fun startChallenge(courseInfo: CourseInfo, observer: ApiObserver<String>)

    suspend fun innerStartLive(playbackData: PlaybackData, courseInfo: CourseInfo): LiveStartResp?

    suspend fun innerStartCourse(playbackData: PlaybackData, courseInfo: CourseInfo, rankDetailEntity: CourseRanking?): String?

    suspend fun innerStartChallenge(courseInfo: CourseInfo): String?
}
