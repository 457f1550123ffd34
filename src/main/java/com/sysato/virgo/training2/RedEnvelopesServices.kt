/*
 * Runs a points game in which hits during configured verse time windows earn random point amounts.
 * init stores the content id and RedEnvelopes data, fills the per-verse time map and creates an IO
 * coroutine scope. trigger checks the time window and the claim cap, draws points, updates the
 * totals and the record list, and announces the hit. getRecordAndClean drains the recorded points.
 * release clears the configuration and totals and cancels the scope, but leaves pointRecord and
 * contentId untouched.
 */
package com.sysato.virgo.training2

import com.sysato.extension.callOrThrow
import com.sysato.extension.postByRx
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.utils.KeepField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.sysato.utils.Logger
import unnamed.RedEnvelopes
import unnamed.TimeRange
import unnamed.UserSession
import kotlin.random.Random

object RedEnvelopesServices {
    private var scope: CoroutineScope? = null

    var contentId: String? = null
    var redEnvelopes: RedEnvelopes? = null
    val verseTimeConfig = mutableMapOf<String, List<TimeRange>>()
    val pointProbabilityMapping = mutableMapOf<Int, Int>()
    val pointRecord = mutableListOf<Int>()

    var totalPoint = 0
    var totalCount = 0

    /**
     * Both ends of each range count; a verse with no ranges is never in time.
     */
    private fun isInRedEnvelopesTime(
        verseId: String,
        time: Long,
    ): Boolean {
        Logger.debug3("RedEnvelopesServices", "isInRedEnvelopesTime time=$time")
        val times = verseTimeConfig[verseId]
        if (times.isNullOrEmpty()) return false
        return times.any { t ->
            return@any time in t.startTime..t.endTime
        }
    }

    /**
     * Walks the cumulative probabilities against a seed from 0.00 to 0.99. For example, with
     * probabilities 0.5 and 0.3 and a seed of 0.62, the first step reaches 0.5 (miss) and the
     * second reaches 0.8 (hit), returning the second point amount. A seed past the sum returns 0.
     */
    private fun getIncCount(): Int {
        redEnvelopes?.content?.points?.let {
            val seed = Random.nextInt(0, 100) / 100f
            var cur = 0f
            it.forEach { p ->
                cur += p.probability
                if (seed < cur) {
                    return p.pointAmount
                }
            }
        }
        return 0
    }

    private fun getRandomBlessing(): String? {
        redEnvelopes?.content?.materials?.zeroScores?.let {
            return it.randomOrNull()
        }
        return null
    }

    private fun sendActivityBarrage() {
        BarrageInfo().apply {
            type = BarrageInfo.Type.system_activity
            label = BarrageInfo.LabelType.system_activity
            val userInfo = UserSession.getInstance().userInfo
            send =
                BarrageInfo.BarrageUserInfo().apply {
                    avatar = userInfo.avatarUrl
                    uname = userInfo.username
                    uid = userInfo.accountId
                }
            ts = System.currentTimeMillis()
            text = redEnvelopes?.content?.bulletChatText
            image = redEnvelopes?.content?.materials?.redEnvelopeStyle
            isLocalMsg = true
            // The local copy is shown at once; the server copy below is sent separately.
            this.postByRx()
        }
        // If init has not run yet, or after release, the scope is null or cancelled, so no request
        // is sent. Failures are only logged.
        scope?.launch {
            try {
                val body =
                    buildMap {
                        put("contentId", contentId)
                        put("barrageText", redEnvelopes?.content?.bulletChatText)
                        put("barrageImage", redEnvelopes?.content?.materials?.redEnvelopeStyle)
                    }
                VirgoApplication.getVirgoApiService().sendRoomActivityBarrage(
                    body.toPostJsonBody(),
                ).callOrThrow()
            } catch (e: Exception) {
                Logger.error("RedEnvelopesServices", "sendActivityBarrage exception=$e")
            }
        }
    }

    fun getLottieUrl(): String = redEnvelopes?.content?.materials?.scoreLottie ?: ""

    fun getRecordAndClean(verseId: String): VerseRedPointRecord {
        // Copies before clearing, so the returned list is unaffected by the clear.
        val records = pointRecord.toList()
        pointRecord.clear()
        return VerseRedPointRecord(verseId, records)
    }

    fun hasRecord(): Boolean = pointRecord.isNotEmpty()

    fun havingRedEnvelopes(verseId: String): Boolean {
        // Only checks that ranges exist for the verse, not whether any time falls inside them.
        val result = verseTimeConfig.containsKey(verseId)
        Logger.debug3("RedEnvelopesServices", "havingRedEnvelopes verseId=$verseId result=$result")
        return result
    }

    fun init(
        contentId: String?,
        data: RedEnvelopes,
    ) {
        Logger.debug3("RedEnvelopesServices", "init")
        scope = CoroutineScope(Dispatchers.IO)
        // Re-initialising with the same content keeps the totals, so the claim cap still applies
        // across the calls.
        if (this.contentId != contentId) {
            totalPoint = 0
            totalCount = 0
        }
        this.contentId = contentId
        redEnvelopes = data
        // Verses without time ranges get no entry. Entries from an earlier init stay until
        // release.
        data.content?.verses?.forEach { v ->
            v.timeRanges?.let { times ->
                verseTimeConfig[v.id] = times
            }
        }
    }

    fun release() {
        redEnvelopes = null
        verseTimeConfig.clear()
        totalPoint = 0
        totalCount = 0
        scope?.cancel()
    }

    fun trigger(
        verseId: String,
        verseTime: Long,
    ): RedPointResult {
        if (isInRedEnvelopesTime(verseId, verseTime)) {
            val redEnvelopeRemain = redEnvelopes?.redEnvelopeRemain
            // totalCount only grows on a positive draw, so the cap counts successful hits. Once it
            // is reached, each call still sends a barrage and returns a blessing with no points.
            if (redEnvelopeRemain != null && totalCount >= redEnvelopeRemain) {
                Logger.debug3("RedEnvelopesServices", "今日红包已领完")
                sendActivityBarrage()
                return RedPointResult(0, totalPoint, getRandomBlessing())
            }
            Logger.debug3("RedEnvelopesServices", "在红包雨时间段")
            // The first hit of a session always yields 2 points
            val inc =
                if (totalPoint == 0) {
                    2
                } else {
                    getIncCount()
                }
            // A zero draw records nothing and leaves the totals unchanged; a blessing is returned
            // instead.
            if (inc > 0) {
                pointRecord.add(inc)
                totalPoint += inc
                totalCount++
            }
            val result =
                RedPointResult(
                    inc,
                    totalPoint,
                    if (inc > 0) null else getRandomBlessing(),
                )
            Logger.debug3("RedEnvelopesServices", "trigger result=$result")
            sendActivityBarrage()
            return result
        } else {
            Logger.debug3("RedEnvelopesServices", "未在红包雨时间段")
            return RedPointResult(0, totalPoint, null)
        }
    }

    @KeepField
    data class VerseRedPointRecord(
        val verseId: String,
        val points: List<Int>,
    )

    /**
     * blessingImgUrl is null whenever points were awarded; total is the running total after this
     * call.
     */
    @KeepField
    data class RedPointResult(
        val inc: Int,
        val total: Int,
        val blessingImgUrl: String?,
    )
}
