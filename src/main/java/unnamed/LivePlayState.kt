/*
 * Estimates progress inside a live section by anchoring the last server time to the device's
 * monotonic clock. updatePosition supplies the section start and a server time, reset stores the
 * anchor, and sectionProgress extrapolates from it on each read. enterException switches reads to
 * a local timer until the next updatePosition re-anchors.
 */
package unnamed

import android.os.SystemClock
import com.sysato.virgo.entity.CourseInfo
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

internal class LivePlayState(courseInfo: CourseInfo) {
    private var position = 0L
    private var lastServerTime = 0L
    private var localReferenceTime = 0L

    private var exceptionTime = 0L
    private var accumulatedProgress = 0L

    private val exceptionCount = AtomicInteger(0)

    var isSectionStart = false

    var duration = courseInfo.duration

    @Synchronized
    fun enterException() {
        exceptionTime = SystemClock.elapsedRealtime()
        exceptionCount.set(1)
    }

    val playProgressStatus: String
        get() {
            val progress = sectionProgress
            if (progress < 0L) return "live_come_to_start"
            return if (0L <= progress && progress <= duration) {
                "living"
            } else if (progress > duration) {
                "live_come_to_end"
            } else {
                "live_come_to_start"
            }
        }

    /**
     * 上次记录的服务端时间 + 到现在离上一次服务端时间的间隔 = 当前时间
     */
    @get:Synchronized
    val sectionProgress: Long
        get() {
            var progress: Long
            if (exceptionTime > 0L) {
                progress = accumulatedProgress + (SystemClock.elapsedRealtime() - exceptionTime)
            } else {
                // For example, position 1000, lastServerTime 5000 and 300 elapsed since the anchor
                // give 4300. Each such read is saved, so exception mode continues from the last
                // value read before enterException.
                progress = (lastServerTime - position
                        + (SystemClock.elapsedRealtime() - localReferenceTime))

                // 暂存出现异常情况下的进度
                accumulatedProgress = progress
            }

            // Callers see only -1 (not started or no anchor yet), a value in 0..duration, or
            // Long.MAX_VALUE.
            if (progress < 0L || lastServerTime == 0L || position == 0L) {
                progress = -1L
            } else if (progress > duration) {
                // 已经超过回放时间,直接置无限大.
                progress = Long.MAX_VALUE
            }
            return progress
        }

    val isInSection: Boolean
        get() {
            val d = duration
            val progress: Long = sectionProgress
            return 0L <= progress && progress <= d
        }

    fun reset(updateTime: Long) {
        lastServerTime = updateTime
        localReferenceTime = SystemClock.elapsedRealtime()

        val progress = lastServerTime - position

        // isSectionStart flips once, when the server time first reaches the section start, and
        // then stays true.
        if (progress >= 0L && !isSectionStart) {
            isSectionStart = true
            LogUtil.i("LivePlayState", ("[Live-sectionStart] startTime:" + LogTimeFormatter.formatDate(Date(position))
                    + " currentTime:" + LogTimeFormatter.formatDate(Date(lastServerTime)) + " progress: " + progress))
        }
    }

    @Synchronized
    fun updatePosition(position: Long, updateTime: Long, reset: Boolean) {
        this.position = position
        // Re-anchors on a pending exception or a forced reset. The counter then drops from 1 to 0,
        // or below 0 on a forced reset with none pending; enterException's set(1) restores it.
        if (exceptionCount.get() >= 1 || reset) {
            reset(updateTime)

            exceptionTime = 0L
            LogUtil.i("LivePlayState", ("[Live-resetForce] force:" + reset + " startTime:" + LogTimeFormatter.formatDate(Date(this.position))
                    + " currentTime:" + LogTimeFormatter.formatDate(Date(lastServerTime)) + " progress: " + (lastServerTime - this.position)))

            exceptionCount.decrementAndGet()
        } else {
            if (isSectionStart) {
                val gapLocal = SystemClock.elapsedRealtime() - localReferenceTime
                val gapServer = updateTime - lastServerTime
                val diff = abs(gapServer - gapLocal)
                // Example: gaps of 1000 and 1150 are accepted; gaps of 1000 and 1300 are dropped,
                // and the old anchor stays.
                if (diff < 200) {
                    reset(updateTime)
                } else {
                    AppLog.v("LivePlayState", "[Live-updateTime] dump gapServer:$gapServer gapLocal: $gapLocal")
                }
            } else {
                reset(updateTime)
            }
        }
    }
}
