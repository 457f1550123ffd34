/*
 * Turns AI pose counts into boxing scores and on-screen feedback, following the course's playback
 * progress and its subsection changes. At construction it loads the AI-to-course action map and
 * the scoring configuration, keeps only the MOVEMENT entries of each subsection's groups as
 * transferGroups and numbers them, and builds three sound players. start() prepares the pose
 * config on an IO coroutine, then creates the detector and attaches the two observable callbacks.
 * Each detector frame goes through onActionDetecting to onActionLogic, which picks the strong,
 * weak or egg-shell scoring path from the current subsection's feedbackDegree. Progress ticks
 * drive missed-action checks, forecasts and the egg-shell countdown, and a subsection change
 * settles scores, builds report data, clears per-subsection state and switches mode until exit()
 * detaches everything.
 */
package com.sysato.virgo.widgets.boxing

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.databinding.Observable
import com.sysato.digital.player.MediaManager
import com.sysato.virgo.R
import com.sysato.virgo.ai.AiEventRecordUtil
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.CourseConfiguration
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.GroupEntity
import com.sysato.virgo.entity.MultiMovementEntity
import com.sysato.virgo.entity.ScoreDetailEntity
import com.sysato.virgo.entity.SubSectionsMovementEntity
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortenia.gpadc.ssddemo.AiController
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import org.json.JSONObject
import unnamed.AiPoseDetector
import unnamed.AngleSensor
import unnamed.KeyFrameUtils
import unnamed.AiDataChunk
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.DeviceCapability
import unnamed.AppContext
import unnamed.BoxingDetailInfo
import unnamed.CollectionUtils
import unnamed.FileUtils
import com.sysato.utils.Logger
import unnamed.MovementRecord
import unnamed.GroupInfoSet
import java.util.LinkedHashMap

/**
 * progressObservable drives every per-tick check through onProgress, and subSectionObservable
 * carries a (previous, current) subsection pair that triggers settlement in onSubsectionChanged.
 */
class BoxingViewModel (
    private val courseInfo: CourseInfo,
    private val trainingStats: TrainingStats,
    val progressObservable: ObservableLong,
    private val subSectionObservable: ObservableField<Pair<CourseInfo.SubSection?, CourseInfo.SubSection?>>,
    private val videoBufferObservable: ObservableBoolean
) {
    private var progressTime: Long = 0
    /**
     * 音效播放器最近一次播放结束或出错的时间
     */
    @Volatile private var playerEventTime: Long = 0

    /**
     * The transfer group being scored: set by findActionBelong2Strong for the last window it
     * entered, advanced by onCheckedStrongTimeLine, and nulled by clearData.
     */
    private var strongGroup: GroupEntity? = null

    private var lastTipTime: Long = 0

    /**
     * 小节切换时上报的拳击数据
     */
    private var boxingSubData: HashMap<String, Any>? = null

    /**
     * Parsed from the "box_map" entry of the boxing info JSON and consumed by findCmsKeys; while
     * it is null or empty, findMovementDetail can only return the fallback other movement.
     */
    private var boxingConfigList: ArrayList<BoxingMapModel>? = null

    /**
     * Comes from the course's own configuration string, or from the bundled asset when that is
     * absent; the strong, weak and superStrong sections are dereferenced with !!, so a scoring
     * path throws if its section is missing.
     */
    private var courseConfiguration: CourseConfiguration? = null

    /**
     * actionStatus values on movements: 0 means not yet hit, 1 recognized
     * (findActionBelong2Strong), 2 missed (set when a later movement is hit or the group's window
     * has passed).
     */
    private val INIT_STATE = 0

    private var comeTipTime: Long = 0

    /**
     * Three players allow up to three overlapping sound effects; playCourseSound takes the first
     * one that is not busy.
     */
    private var player1: SoundPlayer2? = null

    private var player2: SoundPlayer2? = null

    private var player3: SoundPlayer2? = null
    private var mediaManager: MediaManager? = null

    /**
     * Collects the pose config's prepare flow; cancelling it also stops the pending detector start
     * in onConfigPrepared if that is still inside its 3000 ms delay.
     */
    private var playbackJob: Job? = null

    // 根据progress, boxing实时相应改current
    private var curSubSection: CourseInfo.SubSection? = null

    // 上一个小节
    private var lastSubSection: CourseInfo.SubSection? = null

    //下一个小节的数据
    private var nextSubSection: CourseInfo.SubSection? = null

    //AI识别视频流
    private var aiController: AiController? = null

    //AI识别视频流任务
    private var aiDetectTask: AiPoseDetector? = null

    private var aiResult: Pair<Int, AlgorithmState?>? = null


    /**
     * Points earned in the current subsection; zeroed by clearData, raised by the weak and
     * egg-shell paths, and also accumulated by calculateCompleteGroup.
     */
    private var score = 0

    /**
     * The last value returned by trainingStats.calculateScore(), kept so refreshTotalScore can
     * publish the difference.
     */
    private var total = 0

    // 当前小节应识别的动作总数
    private var totalCount = 0

    // 当前小节已识别的动作数量
    private var curCount = 0

    // bodystate有无
    interface BodyDelegate {
        /**
         * Returning true makes onActionDetecting drop the frame.
         */
        fun isNotOk(): Boolean
    }

    /**
     * When unset, onActionDetecting still processes frames, because null is not equal to true.
     */
    private var bodyDelegate: BodyDelegate? = null

    // 上次识别到action的时间, 或者重置score的时间节点
    private var lastActionTime: Long = 0

    // boxing 上方小节累计分数显示
    private var subsScore = ObservableInt(-1)

    // boxing 蛋壳进度显示
    private var eggShellTime = ObservableFloat(0f)

    // boxing 预告显示-启用
    private var forecastChanged = ObservableInt(0)

    // boxing 强类型动作组状态显示
    /***
     * 强类型时，ui中的内容展示类型     0 初始态
     *                               1 动作被识别
     *                               2 进入下一动作组
     *                               3 最后一组已结束，终态。
     *                               4 组内最后一个动作被识别
     *                                              */
    private var strongActionsStatus = ObservableInt(0)

    // boxing 强类型动作Tip显示
    /** 0: 连续PERFECT
        1: 漏打拳
        2: 漏打腿 */
    private var strongTipStatus: ObservableInt = ObservableInt(-1)
    /** 已展示过的强类型动作tip */
    private var strongTipList: ArrayList<Int> = arrayListOf()

    // boxing 模式切换
    val mode = ObservableInt(0)

    // boxing 身体状态
    private val bodyState = ObservableInt(0)

    /**
     * Both the error and the STATE_ENDED callbacks stamp playerEventTime; every other state change
     * is only logged.
     */
    private val playerListener1 = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Logger.w("BoxingViewModel", "CourseSoundPlayer onPlayerError: %s", error)
            playerEventTime = SystemClock.elapsedRealtime()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Logger.v("BoxingViewModel", "CourseSoundPlayer onPlayerStateChanged, playWhenReady: %s, playbackState: %s", playWhenReady, getPlaybackStateString(playbackState))
            // 只需要在播放结束的状态进行提交
            if (playbackState == Player.STATE_ENDED) {              //END
                playerEventTime = SystemClock.elapsedRealtime()
            }
        }
    }

    private val playerListener2 = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Logger.w("BoxingViewModel", "CourseSoundPlayer2 onPlayerError: %s", error)
            playerEventTime = SystemClock.elapsedRealtime()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Logger.v("BoxingViewModel", "CourseSoundPlayer2 onPlayerStateChanged, playWhenReady: %s, playbackState: %s", playWhenReady, getPlaybackStateString(playbackState))
            // 只需要在播放结束的状态进行提交
            if (playbackState == Player.STATE_ENDED) {
                playerEventTime = SystemClock.elapsedRealtime()
            }
        }
    }
    /**
     * 声音播放3的监听
     */
    private val playerListener3 = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Logger.w("BoxingViewModel", "CourseSoundPlayer3 onPlayerError: %s", error)
            playerEventTime = SystemClock.elapsedRealtime()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Logger.v("BoxingViewModel", "CourseSoundPlayer3 onPlayerStateChanged, playWhenReady: %s, playbackState: %s", playWhenReady, getPlaybackStateString(playbackState))
            // 只需要在播放结束的状态进行提交
            if (playbackState == Player.STATE_ENDED) {
                playerEventTime = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Every progressObservable change runs the whole onProgress chain; it is attached only by
     * start() through initListeners and detached in exit().
     */
    private var progressListener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                onProgress()
            }
        }

    /**
     * A null pair is ignored; otherwise the new pair is passed to onSubsectionChanged.
     */
    private var subSectionListener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                subSectionObservable.get()?.let(::onSubsectionChanged)
            }
        }

    /**
     * Initialised at construction, so handleBodyState cannot change bodyState within the first
     * 2000 ms.
     */
    private var lastBodyStateChangedTime: Long = SystemClock.elapsedRealtime()

    /**
     * Last cumulative count seen for each detector key; it is never cleared, so counts carry
     * across subsections and restarts of start().
     */
    private val actionCounts = LinkedHashMap<String, Int>()

    private var aiResultChanged = ObservableBoolean()

    /**
     * Starts as the fallback other movement; notifyAction replaces it or re-notifies when the same
     * action repeats.
     */
    private val curAction = ObservableField(MultiMovementEntity.createOtherMovement())

    /**
     * Raw JSON text returned by readBoxingInfoJson at construction.
     */
    private var aiConfigStr: String? = null

    /**
     * EXO播放器适配
     */
    class SoundPlayer2() {
        private var player: ExoPlayer = ExoPlayer.Builder(AppContext.getContext()).build()

        fun getPlayer(): ExoPlayer = player

        fun setPlayer(player: ExoPlayer) {
            this.player = player
        }

        var playWhenReady: Boolean
            get() = player.playWhenReady
            set(value) { player.playWhenReady = value }

        val playbackState: Int
            get() = player.playbackState

        fun addListener(listener: Player.Listener) {
            player.addListener(listener)
        }

        fun prepare(mediaSource: MediaSource) {
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.setMediaSource(mediaSource)
            player.prepare()
        }

        fun removeListener(listener: Player.Listener) {
            player.removeListener(listener)
        }

        /**
         * Stopping alone keeps the loaded items; passing true also clears them.
         */
        fun stop(reset: Boolean) { player.stop(); if (reset) player.clearMediaItems() }

        fun release() {
            player.release()
        }
    }
    /**
     * Order matters: readBoxingInfoJson fills boxingConfigList, the asset config is read only when
     * the course supplied none, and groups are rebuilt before any scoring can index them.
     */
    init {
        // 抽取多动作动作分级
        aiConfigStr = readBoxingInfoJson()
        courseInfo.mCourseConfigEntity?.run {
            val configuration = this.configuration
            if (!TextUtils.isEmpty(configuration)) {
                // Gson throws on malformed JSON here, and nothing catches it, so a bad
                // configuration string fails construction.
                parseBoxingConfig(configuration!!)
            }
        }
        // 获取配置信息
        if (courseConfiguration == null) {
            readBoxingConfigJson()
        }

        initIndex2Groups()

        initPlayers()      // 音效处理 player集合
    }
    /**
     * The parameter shadows the field of the same name; any previous prepare job and detector are
     * stopped before a new one is built.
     */
    fun start(aiConfigStr: String) {
        playbackJob?.cancel()

        aiDetectTask?.let { it.stop() }

        val aiPoseDetectConfig = AiPoseDetectConfig(aiConfigStr)

        // The AI delegate is created only after the config finishes preparing without error.
        // Preparation errors are logged by the catch.
        playbackJob = aiPoseDetectConfig.prepare()
            .onCompletion { error ->
                if (error == null) {
                    // onCompletion sits upstream of catch, so it also sees failures; error is null
                    // only on normal completion, which excludes both errors and cancellation, and
                    // onConfigPrepared runs on the IO dispatcher.
                    onConfigPrepared(aiPoseDetectConfig)
                }
            }
            .catch { e -> Logger.w("BoxingViewModel", "AiPoseDetectConfig prepare error: %s", e) }
            .launchIn(CoroutineScope(Dispatchers.IO))
        //绑定监听器
        initListeners()
    }


    /**
     * Requires setMAiController to have been called, or the !! throws; key frames are forwarded to
     * onActionDetecting, while the detector's own onActionDetected is ignored.
     */
    private suspend fun onConfigPrepared(aiPoseDetectConfig: AiPoseDetectConfig?) {

        aiDetectTask = object : AiPoseDetector(aiController!!, aiPoseDetectConfig!!) {

            override fun onKeyFrameResult(keyFrameResult: AngleSensor) {
                super.onKeyFrameResult(keyFrameResult)
                onActionDetecting(keyFrameResult)
            }

            override fun onActionDetected(actionId: Int) {}
        }
        // The detector is assigned before this wait, so exit() can stop it even when it has not
        // started yet.
        delay(3000L)
        aiDetectTask!!.start()
    }

    /**
     * After this, each group's index is its position in transferGroups and each movement's index
     * is its position in its group; findActionBelong2Strong reports movement.index and
     * calculateSingleGroup looks up group.index - 1 as the previous group.
     */
    private fun initIndex2Groups() {
        // 将courseInfo结构微调,去除空转动作
        transferGroupsWithoutAir()

        courseInfo.subSections.forEach {
            val transferGroups = it.transferGroups
            // Subsections without transfer groups are skipped and keep no numbering.
            if (!CollectionUtils.isEmpty(transferGroups)) {

                transferGroups.forEachIndexed { groupIndex, groupEntity ->

                    groupEntity.index = groupIndex

                    val movements = groupEntity.movements

                    if (!CollectionUtils.isEmpty(movements)) {

                        movements.forEachIndexed { index, entity -> entity.index = index }
                    }
                }
            }
        }
    }

    // 只保留类型为MOVEMENT的动作，并记录每组的起止时间
    private fun transferGroupsWithoutAir() {
        // A group's startTime and endTime cover all of its movements, including non-MOVEMENT ones.
        // For example, REST at 1000 for 500, MOVEMENT at 1500 for 400 and REST at 2000 for 300
        // give startTime 1000, endTime 2300, and only the 1500 movement is kept.
        for (subSection in courseInfo.subSections) {
            val groups = subSection.groups
            val transferGroups = ArrayList<GroupEntity>()
            if (!CollectionUtils.isEmpty(groups)) {
                for (group in groups) {
                    val movements = group.movements
                    val realMovements = ArrayList<SubSectionsMovementEntity>()
                    if (!CollectionUtils.isEmpty(movements)) {
                        movements.forEachIndexed { index, movement ->
                            if (index == 0) {
                                group.startTime = movement.start
                            }
                            if (index == movements.size - 1) {
                                group.endTime = movement.start + movement.duration
                            }
                            if (movement.type == "MOVEMENT") {
                                realMovements.add(movement)
                            }
                        }
                    }
                    if (!CollectionUtils.isEmpty(realMovements)) {
                        // The same movement objects are shared with groups, so actionStatus
                        // changes are visible through both lists; the index 0 here is overwritten
                        // by initIndex2Groups.
                        transferGroups.add(GroupEntity(0, group.name, realMovements, group.startTime, group.endTime))
                    }
                }
            }
            // A subsection with no MOVEMENT entries keeps whatever transferGroups it already had.
            if (!CollectionUtils.isEmpty(transferGroups)) {
                subSection.transferGroups = transferGroups
            }
        }
    }

    /**
     * Detection works by difference: the detector reports cumulative counts per key, and any rise
     * since the previous frame counts as a new action. For example, {jab:3, hook:1} followed by
     * {jab:4, hook:1} yields action jab with increment 1. A key seen for the first time only
     * records a baseline. If several keys rise in one frame, the last one iterated wins.
     */
    fun onActionDetecting(detectResult: AngleSensor) {
        // 未播放不识别
        if (!isPlaying()) { return }
        //body状态未就绪不识别
        if (getMBodyDelegate()?.isNotOk() == true) { return }

        var increment = 0

        var action: String? = null

        // When this yields null, no counts are recorded and nothing is detected.
        val build = KeyFrameUtils.single(detectResult)

        // 记录每个key的上次计数值，计数增加即视为识别到该动作
        val counts = build?.actionCountMap
        if (counts != null) {
            for ((key, count) in counts) {
                val lastCount = actionCounts[key]
                if (lastCount != null) {
                    if (count - lastCount > 0) {
                        increment = count - lastCount
                        action = key
                    }
                }
                actionCounts[key] = count
            }
        }

        if (!TextUtils.isEmpty(action) && increment > 0) {
            Logger.i("BoxingViewModel", "[onActionDetecting] actionName：${action} progress:${progressObservable.get()}")
            if (action != null) {
                onActionLogic(action)
            }
        }
    }

    /**
     * On entering a weak or none subsection straight after a strong or egg-shell one, this walks
     * back over the contiguous strong or egg-shell run and sums each subsection's historyMaxScore.
     * Strong subsections are re-settled first. For example, [WEAK, STRONG 120, SUPER_STRONG 80,
     * WEAK] entered at index 3 from index 2 sums 200 and shows it in subsScore.
     */
    private fun calculateSubsTotalScore() {
        // 从强类型/蛋壳小节切换到弱类型小节时，累计之前连续强类型小节的最高分
        val isCurWeak = ((curSubSection != null && isWeak(curSubSection!!)) ||
                (curSubSection != null && isNone(curSubSection!!)))
        val isLastStrongOrEggshell = ((lastSubSection != null && isStrong(lastSubSection!!)) ||
                (lastSubSection != null && isEggShell(lastSubSection!!)))

        var lastStrongSubsTotalScore = 0

        val curIndexInSubs = findSubIndex(curSubSection)

        val lastIndexInSubs = findSubIndex(lastSubSection)

        // With an index of -1 for a subsection missing from the list, the loop range is empty and
        // nothing is summed.
        if (isCurWeak && isLastStrongOrEggshell) {
            for (index in curIndexInSubs - 1 downTo 0) {
                val sub = courseInfo.subSections[index]
                val weak = isWeak(sub)
                val none = isNone(sub)
                if (weak  || none) { break }  //前一块还是弱类型，直接break
                if (isStrong(sub)) {
                    strongTotalScore(sub)
                }                                  //先更新
                lastStrongSubsTotalScore += sub.historyMaxScore
            }
            // Only a forward move with a positive sum updates the display, so stepping back leaves
            // subsScore as clearData set it.
            if (curIndexInSubs > lastIndexInSubs) {
                if (lastStrongSubsTotalScore > 0) {
                    subsScore.set(lastStrongSubsTotalScore)
                }
            }
        }

    }

    /**
     * findMovementDetail always appends the fallback other movement, so movements[0] exists. On a
     * weak subsection with no mapped course movement, that fallback is what gets shown and scored.
     */
    fun onActionLogic(action: String) {
        val movements = findMovementDetail(action, "onActionLogic")
        curSubSection?.let {
            if (isStrong(it)) {
                val strong = findActionBelong2Strong(movements, action)
                if (strong != null) {
                    notifyAction(strong)
                    // Re-notifying when the value is already 1 lets observers react to every
                    // recognized hit, not just the first.
                    if (1 == strongActionsStatus.get()) {
                        strongActionsStatus.notifyChange()
                    } else {
                        strongActionsStatus.set(1)
                    }
                }
            } else if (isWeak(it)) {
                notifyAction(movements[0])
                calculateWeakScore(action, movements[0])
            } else if (isEggShell(it)) {
                val eggShell = findActionBelong2EggShell(movements)
                if (eggShell != null) {
                    calculateEggShellScore(action, eggShell)
                    notifyAction(eggShell)
                }
            }
        }
    }

    /**
     * Compared by name, so repeated punches of the same action still fire observers through
     * notifyChange.
     */
    private fun notifyAction(movement: MultiMovementEntity) {
        if (curAction.get()?.name == movement.name) {
            curAction.notifyChange()
        } else {
            curAction.set(movement)
        }
    }

    /**
     * Returns the candidate whose name matches a movement of the current transfer groups; the
     * break only leaves the innermost loop, so the result comes from the last matching group
     * movement, and is null when none match.
     */
    private fun findActionBelong2EggShell(movements: ArrayList<MultiMovementEntity>): MultiMovementEntity? {
        var movement: MultiMovementEntity? = null
        var transferGroups = curSubSection?.transferGroups

        if (!CollectionUtils.isEmpty(transferGroups)) {
            for (transferGroup in transferGroups!!) {
                if (!CollectionUtils.isEmpty(transferGroup.movements)) {
                    for (bean in transferGroup.movements) {
                        for (entity in movements) {
                            if (entity.name == bean.name) {
                                movement = entity
                                break
                            }
                        }
                    }
                }
            }
        }
        return movement
    }

    // 在当前强类型小节的动作组识别区间内匹配识别到的动作
    private fun findActionBelong2Strong(movements: ArrayList<MultiMovementEntity>, actionName: String): MultiMovementEntity? {
        // Throws when the configuration has no strong section.
        val config = courseConfiguration?.multiMovement?.strong!!
        strongGroup = null
        val transferGroups = curSubSection?.transferGroups
        // Progress is shifted back by 200 before every window comparison in this method.
        val progress = progressObservable.get() - 200L
        Logger.i("BoxingViewModel", ">>>>>>[findStrong] begin actionName:" + actionName + " config.bufferStart:" + config.singleActionRecognizeTime + " config.bufferEnd:" + config.groupEndShowTime.findEndTime() + " progress:" + progress)
        var result: MultiMovementEntity? = null
        var matched: SubSectionsMovementEntity? = null
        var curMovementIndex = -1
        for (movement in movements) {
            if (!CollectionUtils.isEmpty(transferGroups)) {
                for (group in transferGroups!!) {
                    val groupMovements = group.movements
                    if (!CollectionUtils.isEmpty(groupMovements)) {
                        val sTime = group.startTime - config.singleActionRecognizeTime.toLong()
                        val eTime = group.endTime + config.groupEndShowTime.findEndTime().toLong()
                        // The progress < group.endTime test makes the group's end the real upper
                        // bound; the groupEndShowTime extension only matters for the per-movement
                        // check below.
                        if (sTime <= progress && progress <= eTime && progress < group.endTime) {
                            Logger.i("BoxingViewModel", "[findStrong]\u3010" + actionName + "\u3011\u627e\u5230\u52a8\u4f5c\u7ec4,\u8fdb\u5165\u8bc6\u522b\u533a\u95f4 progress:" + progress + " sTime:" + sTime + " eTime:" + eTime + " groupEntity :" + group + " ")
                            val size = groupMovements.size
                            var finishedIndex = size - 1
                            var index = finishedIndex
                            // Finds the last recognized movement, or falls back to index 0 when
                            // none is recognized.
                            while (true) {
                                if (-1 >= index) {
                                    index = 0
                                    break
                                }
                                if (groupMovements[index].actionStatus == 1) {
                                    Logger.i("BoxingViewModel", "[findStrong]\u3010" + actionName + "\u3011 \u5f53\u524d\u52a8\u4f5c\u7ec4\u957f\u5ea6\uff1a" + size + " \u6700\u540e\u4e00\u4e2a\u8bc6\u522b\u5230\u7684\u52a8\u4f5cindex\uff1a" + index)
                                    break
                                }
                                index--
                            }
                            // Scanning starts after the last recognized movement, except when that
                            // is index 0, where index 0 is rescanned and then skipped by its
                            // status.
                            if (index != 0) {
                                index++
                            }
                            while (index < size) {
                                matched = groupMovements[index]
                                Logger.i("BoxingViewModel", "[findStrong]\u3010" + actionName + "\u3011 \u987a\u5e8f\u904d\u5386\u5bfb\u627e\u52a8\u4f5c\u533a\u95f4 " + index + " progress:" + progress + " " + matched)
                                val actionStatus = matched.actionStatus
                                val start = matched.start - config.singleActionRecognizeTime.toLong()
                                // A movement is skipped unless its name matches, it is still
                                // unhit, and progress is at or after its start minus
                                // singleActionRecognizeTime.
                                if (movement.name != matched.name || actionStatus != 0 || !(start <= progress && progress <= eTime)) {
                                    index++
                                    continue
                                }
                                matched.actionStatus = 1
                                curMovementIndex = matched.index
                                Logger.i("BoxingViewModel", "[findStrong]\u3010" + actionName + "\u3011\u88ab\u8bc6\u522b groupIndex:" + group.index + " subIndex:" + curMovementIndex)
                                result = movement
                                break
                            }
                            // Recomputed after the match so the newly hit movement counts as the
                            // last recognized one.
                            while (true) {
                                if (-1 >= finishedIndex) {
                                    finishedIndex = 0
                                    break
                                }
                                if (groupMovements[finishedIndex].actionStatus == 1) {
                                    break
                                }
                                finishedIndex--
                            }
                            Logger.i("BoxingViewModel", "[findStrong]\u3010" + actionName + "\u3011\u6700\u540e\u4e00\u4e2a\u8bc6\u522b\u5230\u7684\u52a8\u4f5c finishedIndex: " + finishedIndex)
                            // 最后一个被识别动作之前仍未识别的动作记为漏打
                            for (i in finishedIndex - 1 downTo 0) {
                                val missed = groupMovements[i]
                                if (missed.actionStatus == 0) {
                                    missed.actionStatus = 2
                                }
                            }
                            // Set even when nothing matched, so the group whose window is open
                            // becomes the displayed group.
                            strongGroup = group
                            if (result != null) {
                                break
                            }
                        }
                    }
                }
            }
            // No group accepted this candidate, so the next mapped course movement is tried; the
            // first candidate that matches ends the search.
            if (result == null) {
                continue
            }
            if (matched != null) {
                strongGroup?.recordSuc(curMovementIndex, progress, matched.name)
            }
            val strongScore = courseConfiguration?.multiMovement?.strong?.score!!
            curSubSection?.updateBoxingAction(strongScore, actionName, result.classify, findMovementId(actionName), progressObservable.get())
            // strongGroup is non-null here because a result is only produced inside a window that
            // assigned it.
            val groupSize = strongGroup?.movements?.size!!
            // Hitting the group's final movement raises status 4 immediately instead of waiting
            // for the window to close.
            if (curMovementIndex == groupSize - 1) {
                if (4 == strongActionsStatus.get()) {
                    strongActionsStatus.notifyChange()
                } else {
                    strongActionsStatus.set(4)
                }
                Logger.i("BoxingViewModel", "[findStrong] \u3010" + actionName + "\u3011curMovementIndex:" + curMovementIndex + " \u662f\u6700\u540e\u4e00\u4e2a\u52a8\u4f5c\u88ab\u8bc6\u522b\u5230\uff0c\u90a3\u4e48\u76f4\u63a5\u7ed3\u7b97")
            }
            break
        }
        Logger.i("BoxingViewModel", "[findStrong] end\n")
        return result
    }


    /**
     * Acts only when progress lands exactly on the current subsection's start. It settles a strong
     * subsection, rebuilds the report data from the current subsection, clears per-subsection
     * state and re-applies the mode, so observers fire even if the mode is unchanged.
     */
    private fun onBackForward() {
        if (curSubSection != null && curSubSection!!.start == progressObservable.get()) {
            // 小节分数结算
            if (null != curSubSection && isStrong(curSubSection!!)) {
                strongTotalScore(curSubSection)
                refreshTotalScore()
            }
            boxingSubData?.clear()
            if (null != curSubSection) {
                boxingSubData = createSubChangedReportBoxingData(curSubSection!!)
            }
            clearData("onBackForward")

            if (null != curSubSection && isStrong(curSubSection!!)) {
                if (mode.get() == 2) {
                    mode.notifyChange()
                } else {
                    mode.set(2)
                }
            } else if (null != curSubSection && isWeak(curSubSection!!)) {
                if (mode.get() == 1) {
                    mode.notifyChange()
                } else {
                    mode.set(1)
                }
            } else if (curSubSection != null && isEggShell(curSubSection!!)) {
                if (mode.get() == 3) {
                    mode.notifyChange()
                } else {
                    mode.set(3)
                }
            } else {
                if (mode.get() == 0) {
                    mode.notifyChange()
                } else {
                    mode.set(0)
                }
            }
        }
    }

    /**
     * Returns 0 for null and -1 for a subsection missing from the course list.
     */
    private fun findSubIndex(inputSub: CourseInfo.SubSection?): Int {

        return if (null == inputSub) { 0 } else { courseInfo.subSections.indexOf(inputSub) }
    }

    /**
     * Only strong subsections need re-settling on exit; weak and egg-shell scores are kept up to
     * date per hit.
     */
    private fun calculateBackStrongTotalScore(lastSubSection: CourseInfo.SubSection?) {
        if (null == lastSubSection) { return }
        if (isStrong(lastSubSection)) {
            strongTotalScore(lastSubSection)
        }
    }

    /**
     * Walks the groups backwards to find the latest one whose end plus the groupEndTime grace has
     * passed, marks its unhit movements as missed, and moves strongGroup on. For example, with
     * ends 5000 and 9000, grace 500 and progress 6000, group 0 closes and group 1 becomes current
     * with status 2. That status is re-notified on every tick until 9500, when status 3 is set
     * once.
     */
    private fun onCheckedStrongTimeLine() {
        // Evaluated on every progress tick, before the subsection type is checked, so a strong
        // section is required in the configuration even during non-strong subsections.
        val config = courseConfiguration?.multiMovement?.strong!!
        var subSection = curSubSection

        if (null != subSection) {
            if (isStrong(subSection)) {
                val transferGroups = subSection.transferGroups
                val get = progressObservable.get()

                if (!CollectionUtils.isEmpty(transferGroups)) {
                    // A single-group subsection has its group preselected before its window opens.
                    if (transferGroups.size == 1) {
                        strongGroup = transferGroups[0]
                    }
                    for (index in transferGroups.indices.reversed()) {
                        val group = transferGroups[index]
                        val endTime = group.endTime + config.groupEndTime.findEndTime().toLong()
                        if (get >= endTime) {
                            val nextGroupIndex = index + 1
                            check2MissedActions(group)
                            if (nextGroupIndex < transferGroups.size) {
                                strongGroup = transferGroups[nextGroupIndex]
                                if (2 == strongActionsStatus.get()) {
                                    strongActionsStatus.notifyChange()
                                } else {
                                    strongActionsStatus.set(2)
                                }
                            } else {
                                strongGroup = group
                                if (3 != strongActionsStatus.get()) {
                                    strongActionsStatus.set(3)
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Anything still unhit when the group's window closes becomes missed; already hit or missed
     * movements are left alone.
     */
    private fun check2MissedActions(group: GroupEntity) {
        val movements = group.movements
        movements.forEach { move ->
            if (move.actionStatus == INIT_STATE) {
                move.actionStatus = 2
            }
        }
    }

    private fun initListeners() {

        progressObservable.addOnPropertyChangedCallback(progressListener)
        subSectionObservable.addOnPropertyChangedCallback(subSectionListener)
    }

    private fun getPlaybackStateString(playbackState: Int): String {
        return when (playbackState) {
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_ENDED -> "END"
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_READY -> "READY"
            else -> "INVALID"
        }
    }

    private fun initPlayers() {
        mediaManager = MediaManager.getInstance()
        player1 = SoundPlayer2().also { it.addListener(playerListener1) }
        player2 = SoundPlayer2().also { it.addListener(playerListener2) }
        player3 = SoundPlayer2().also { it.addListener(playerListener3) }
    }

    /**
     * The rawresource scheme addresses an app raw resource by numeric id; the URI is turned into a
     * source by MediaManager.
     */
    fun buildRawResourceUri(rawResourceId: Int): Uri {
        return Uri.parse("rawresource:///" + rawResourceId)
    }

    /**
     * Returns null when mediaManager was never set, in which case no sound can play.
     */
    private fun buildMediaSource(uri: Uri): MediaSource? {
        return mediaManager?.buildMediaSource(uri, null)
    }

    /**
     * Tries the players in a fixed order, so player1 is reused whenever it is idle; returns false
     * when all three are busy.
     */
    fun playCourseSound(): Boolean {
        if (playCourseSound(player1!!)) {
            Logger.v("BoxingViewModel", "playCourseSound - player1 played")
            return true
        }
        if (playCourseSound(player2!!)) {
            Logger.v("BoxingViewModel", "playCourseSound - player2 played")
            return true
        }
        if (playCourseSound(player3!!)) {
            Logger.v("BoxingViewModel", "playCourseSound - player3 played")
            return true
        }
        Logger.w("BoxingViewModel", "playCourseSound - both player1/player2/player3 is busy")
        return false
    }

    private fun playCourseSound(player: SoundPlayer2): Boolean {
        if (isPlaying(player)) {
            return false
        }
        // playWhenReady is set before preparing so the sound starts as soon as it is ready; when
        // no source can be built, the flag stays set and false is returned.
        player.playWhenReady = true
        val uri = buildRawResourceUri(R.raw.boxing_vocie)
        val mediaSource = buildMediaSource(uri)
        if (mediaSource != null) {
            player.prepare(mediaSource)
            return true
        }
        return false
    }


    /**
     * A player counts as busy only while it is set to play and is READY or BUFFERING; ENDED and
     * IDLE players are free for reuse.
     */
    private fun isPlaying(player: SoundPlayer2): Boolean {
        val exoPlayer = player.playWhenReady

        val exoState_Buff = player.playbackState
        return exoPlayer && ((exoState_Buff == Player.STATE_READY) || (exoState_Buff == Player.STATE_BUFFERING))
    }


    /**
     * Treated as not playing while no main training instance exists, which suppresses detection
     * and resets bodyState.
     */
    fun isPlaying(): Boolean {
        return BaseTrainingViewModel.mainInstance?.isPlaying() ?: false
    }

    /**
     * An empty string leaves the current configuration in place; malformed JSON makes Gson throw.
     */
    fun parseBoxingConfig(configuration: String) {
        if (!TextUtils.isEmpty(configuration)) {
            courseConfiguration = Gson().fromJson(configuration, CourseConfiguration::class.java)
        }
    }

    /**
     * Throws on text that is not a JSON object, which callers catch; the "box_map" value is read
     * back as a string and parsed by Gson into the action map list.
     */
    private fun parseBoxConfigMap(aiBoxString: String?) {
        val jsonObject = JSONObject(aiBoxString)
        if (aiBoxString!!.contains("box_map", false)) {
            val boxMapString = jsonObject.optString("box_map")
            val boxListType = object : TypeToken<ArrayList<BoxingMapModel?>?>() {}.type
            boxingConfigList = Gson().fromJson(boxMapString.toString(), boxListType)
        }
    }

    /**
     * The returned text becomes aiConfigStr. From the asset path, whatever was read is returned
     * even if parsing failed, and an empty string is returned if the asset cannot be opened.
     */
    private fun readBoxingInfoJson(): String {
        val course = courseInfo.course
        val detectModelFilePath = course?.combatFileUrlLocalPath
        // The course's downloaded file takes priority. The bundled asset is read only when there
        // is no path, or the file is empty or cannot be parsed.
        if (!TextUtils.isEmpty(detectModelFilePath)) {
            val file = File(detectModelFilePath!!)
            val boxingString = FileUtils.readString(file)
            if (!TextUtils.isEmpty(boxingString)) {
                try {
                    parseBoxConfigMap(boxingString)
                    return boxingString
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val stringBuild = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    VirgoApplication.getContext()
                        .getAssets().open("boxing_info.json")
                )
            ).use { br ->
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    // Lines are joined without separators, so the parsed text has no newlines.
                    stringBuild.append(line)
                }
                parseBoxConfigMap(stringBuild.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuild.toString()
    }

    /**
     * Read only when the course supplied no configuration; any failure is printed and
     * courseConfiguration stays null.
     */
    private fun readBoxingConfigJson() {
        val stringBuild = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    VirgoApplication.getContext()
                        .getAssets().open("boxing_config.json")
                )
            ).use { br ->
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    stringBuild.append(line)
                }
                parseBoxingConfig(stringBuild.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters. The previous strong subsection is settled before the run total is shown, and
     * the report is built while score still holds the previous subsection's points. clearData then
     * zeroes the counters and resets the groups of the new current subsection, and
     * strongTotalCount and eggShellTotalCount rebuild totalCount afterwards.
     */
    private fun onSubsectionChanged(pair: Pair<CourseInfo.SubSection?, CourseInfo.SubSection?>) {

        lastSubSection = pair.first
        curSubSection = pair.second

        // Each subsection entered gets a score detail before any hit is recorded into it.
        if (curSubSection != null && curSubSection!!.curScoreDetail == null) {
            curSubSection!!.curScoreDetail = ScoreDetailEntity()
        }

        val findSubIndex = findSubIndex(curSubSection)
        // On the last subsection nextSubSection keeps its previous value.
        if (findSubIndex < courseInfo.subSections.size - 1) {
            nextSubSection = courseInfo.subSections[findSubIndex + 1]
        }
        // 小节分数结算
        calculateBackStrongTotalScore(lastSubSection)
        calculateSubsTotalScore()
        refreshTotalScore()
        boxingSubData?.clear()
        if (null != lastSubSection) {
            boxingSubData = createSubChangedReportBoxingData(lastSubSection!!)
        }
        clearData("onSubsectionChanged")

        if (null != curSubSection && isStrong(curSubSection!!)) {
            if (mode.get() == 2) {
                mode.notifyChange()
            } else {
                mode.set(2)
            }
            //强类型动作组个数计算
            strongTotalCount()
        } else if (null != curSubSection && isWeak(curSubSection!!)) {
            if (mode.get() == 1) {
                mode.notifyChange()
            } else {
                mode.set(1)
            }
        } else if (curSubSection != null && isEggShell(curSubSection!!)) {
            if (mode.get() == 3) {
                mode.notifyChange()
            } else {
                mode.set(3)
            }
            //蛋壳动作组个数计算
            eggShellTotalCount()
        } else {
            if (mode.get() == 0) {
                mode.notifyChange()
            } else {
                mode.set(0)
            }
        }
    }

    /**
     * The target body state is 2 in any scoring mode and 1 otherwise. It changes at most once
     * every 2000 ms, for example a switch at 10000 blocks another until after 12000. Dropping to
     * 0, when the device is unusable or playback is paused, happens at once without the wait.
     */
    private fun handleBodyState() {
        if (DeviceCapability.isUsable() && isPlaying()) {
            val bodyStateTmp = if (mode.get() != 0) {
                2
            } else {
                1
            }
            if (bodyStateTmp != bodyState.get()
                && SystemClock.elapsedRealtime() - lastBodyStateChangedTime > 2000
            ) {
                lastBodyStateChangedTime = SystemClock.elapsedRealtime()
                bodyState.set(bodyStateTmp)
            }
        } else {
            bodyState.set(0)
        }
    }

    /**
     * Adds the movement count of every transfer group to totalCount, relying on clearData to have
     * zeroed it first.
     */
    private fun strongTotalCount() {
        //关注动作组信息，动作组总数

        val transferGroups = curSubSection?.transferGroups

        if (!CollectionUtils.isEmpty(transferGroups)) {

            for (entity in transferGroups!!) {
                val movements = entity.movements
                if (!CollectionUtils.isEmpty(movements)) {
                    totalCount += movements.size
                }
            }
        }
    }

    /**
     * Re-scores every group through calculateSingleGroup with "from_total", so no tips are shown,
     * and raises historyMaxScore whenever the running sum exceeds it. For example, group scores
     * 30, 45 and 0 against a history of 60 leave it at 75.
     */
    private fun strongTotalScore(subSection: CourseInfo.SubSection?) {
        val transferGroups = subSection?.transferGroups
        var total = 0

        if (!CollectionUtils.isEmpty(transferGroups)) {

            for (entity in transferGroups!!) {

                total += calculateSingleGroup(subSection, entity, "from_total").maxScore
                if (total > subSection!!.historyMaxScore) {
                    subSection.historyMaxScore = total
                }
            }
        }
    }

    /*******************************
     * 强类型动作组打分：计算组的得分与分数状态，并按需更新提示状态
     */
    fun calculateSingleGroup(subSec: CourseInfo.SubSection?, group: GroupEntity, from: String): GroupEntity {
        val config = courseConfiguration?.multiMovement?.strong!!
        val movements = group.movements         //strong config
        val movSize = movements.size
        var identifyRate: Float
        var hitCount: Int = 0
        var isLastPerfect: Boolean = false
        var isMissFistTwice: Boolean = false
        var isMissLegTwice: Boolean = false
        var isZeroTwice: Boolean = false

        // tsList, actionList and actionIndexList are read as parallel lists: entry k is one
        // recorded hit, with its time, name and movement index.
        val timeList = group.tsList
        val actionList = group.actionList
        val indexList = group.actionIndexList

        val classifyList: ArrayList<String> = arrayListOf()
        var index: Int = -1
        var bufferStart: Long
        var bufferEnd: Long

        for (entity in movements) {
            index++
            bufferStart = entity.start
            bufferEnd = entity.start + entity.duration

            // "time" widens the window by fixed before and after amounts. "percent" scales the
            // movement's absolute end time, so start 10000, duration 1000 and beforeRate 0.1 give
            // a window start of 10000 - 1100 = 8900.
            if (config.awesomeFitFactor.type == "time") {
                bufferStart -= config.awesomeFitFactor.before.toLong()
                bufferEnd += config.awesomeFitFactor.after.toLong()
            } else if (config.awesomeFitFactor.type == "percent") {
                val range = (entity.start + entity.duration).toFloat()
                bufferStart -= (config.awesomeFitFactor.beforeRate * range).toLong()
                bufferEnd += (config.awesomeFitFactor.afterRate * range).toLong()
            }
            val actionName = entity.name

            var indexActionList = 0
            for (i in indexList) {
                val actionIndex=actionList[indexActionList]
                val tts=timeList[indexActionList]
                // A hit needs the recorded movement index, the name and the timestamp to agree
                // with this movement's window; duplicate records for one movement each count.
                if (i == index && actionIndex == actionName) {
                    if (bufferStart <= tts && tts <= bufferEnd) {
                        hitCount += 1
                    }
                }
                indexActionList += 1
            }
        }


        if (!CollectionUtils.isEmpty(actionList)) {
            for (actionName in group.actionList) {
                // Index 0 is the first mapped course movement, or the fallback other movement when
                // the name has no mapping.
                val entity = findMovementDetail(actionName, "calculateSingleGroup")[0]
                classifyList.add(entity.classify)
            }
        }
        val actionSize = timeList.size
        // transferGroups only keep groups with at least one MOVEMENT, so movSize is positive here.
        // identifyRate counts every recorded hit, while hitRate counts only hits inside their
        // windows.
        identifyRate = actionSize.toFloat() / movSize.toFloat()                 // fitRate
        val hitRate = hitCount.toFloat() / movSize.toFloat()

        val group_list = subSec?.transferGroups
        // group.index is the position within subSec's transferGroups, so group and subSec must
        // belong together for the previous group to be correct.
        val isLastPerfect_check =(group.index-1>=0)
        val pre_group = if(isLastPerfect_check)
            group_list!![group.index-1]  else null                    // 上一组的分数状态
        val pre_group_awesome = isLastPerfect_check && (pre_group!!.scoreStatus == 3)


        // 全部命中, 且上一组的状态为AWESOME时叠加连击系数
        if ((hitRate >= config.groupCompleteFactor.toFloat()) && (actionSize == movSize)) {

            if (pre_group_awesome) {
                group.maxScore = ((config.score * actionSize).toFloat() * config.awesomeFactor.toFloat() * config.seriesFactor.toFloat()).roundToInt()
            } else {
                group.maxScore = ((config.score * actionSize).toFloat() * config.awesomeFactor.toFloat()).roundToInt()
            }

        } else {
            group.maxScore = config.score * actionSize
        }

        // 状态标识
        // 0: COME ON
        // 2: GOOD
        // 3: AWESOME
        // 4: PERFECT
        if (actionSize == 0) {
            group.scoreStatus = 0
        } else {

            // Checked in order: partially recognized gives GOOD (2); every recorded hit in window
            // with full count gives AWESOME (3); full recognition otherwise gives PERFECT (4);
            // nothing recorded, or recognition without the threshold, gives COME ON (0).
            if ((identifyRate < config.groupCompleteFactor.toFloat()) && (identifyRate > 0f)) {
                group.scoreStatus = 2
            } else if ((hitRate >= config.groupCompleteFactor.toFloat()) && (actionSize == movSize)) {
                group.scoreStatus = 3
            } else if (identifyRate >= config.groupCompleteFactor.toFloat()) {
                group.scoreStatus = 4
            } else {
                group.scoreStatus = 0
            }
        }

        var pre_group_perfect = false
        if (pre_group != null) {
            pre_group_perfect = pre_group.scoreStatus == 4
            isZeroTwice = pre_group.maxScore == 0 && group.maxScore == 0
            // Any movement of the previous group not recognized flags a miss of its mapped
            // classify, so both flags can be true together.
            for (x in pre_group.movements) {
                if (x.actionStatus != 1) {
                    val mov_detail = findMovementDetail(x.name, "calculateSingleGroup")
                    if (mov_detail[0].classify == BoxingActionTypeEnum.FIST.code) {
                        isMissFistTwice = true
                    } else if (mov_detail[0].classify == BoxingActionTypeEnum.LEG.code) {
                        isMissLegTwice = true
                    }
                }
            }
            for (x in group.movements) {
                if (x.actionStatus != 1) {
                    findMovementDetail(x.name, "calculateSingleGroup")[0]
                }
            }
        }
        isLastPerfect = (pre_group_perfect && group.scoreStatus == 4)

        Logger.i("BoxingViewModel", "calculateSingleGroup from:$from isZeroTwice:$isZeroTwice isLastPerfect:$isLastPerfect isMissFistTwice:$isMissFistTwice isMissLegTwice:$isMissLegTwice")
        // 判断涉及俩组, 故优先级划分等导致多个条件同时生效时需要处理:

        if (from != "from_total") {
            if (isZeroTwice) {
                // 连续两组零分时不提示
            } else if (isLastPerfect) {
                // 高优先级 PERFECT + FOCUS
                if (!strongTipList.contains(0)) {
                    strongTipStatus.set(0)
                }
            } else if (isMissFistTwice) {
                // 高优先级 连续漏打 1-拳
                if (!strongTipList.contains(1)) {
                    strongTipStatus.set(1)
                }
            } else if (isMissLegTwice) {
                // 高优先级 连续漏打 1-腿
                if (!strongTipList.contains(2)) {
                    strongTipStatus.set(2)
                }
            }
        }

        return group
    }

    /**
     * 累计计算当前组及之前未展示鼓励的组的分数，返回当前组的分数状态
     */
    fun calculateCompleteGroup(subSection: CourseInfo.SubSection?, group: GroupEntity, from: String):Int {
        val transferGroups = subSection?.transferGroups

        if (!group.isShowedEncourage && !CollectionUtils.isEmpty(transferGroups)) {
            val idx = transferGroups!!.indexOf(group)

            // A group not found in the list is returned with its stored status and adds nothing to
            // score.
            if (idx < 0) { } else {
                for (i in 0..idx) {
                    val entity = transferGroups[i]
                    if (!entity.isShowedEncourage) {
                        val singleGroup = if (idx == i)
                            calculateSingleGroup(subSection, group, from)
                        else
                            calculateSingleGroup(subSection, entity, from)
                        score += singleGroup.maxScore
                    }
                }
            }

            // Compares against curSubSection, not the subSection argument, and throws if no
            // current subsection is set.
            if (score > curSubSection?.historyMaxScore!!) {
                curSubSection?.historyMaxScore = score
                refreshTotalScore()
            }

            Logger.i("BoxingViewModel", "[calculateCompleteGroup] from：$from mTotal:$total mScore:$score")

            return group.scoreStatus
        }
        return -1
    }

    /**
     * Reports the original groups, including non-MOVEMENT entries, named by group name plus
     * position. The cast throws if the segment at the current progress is not a
     * CourseInfo.Segment.
     */
    fun setBoxingAiSubFrameData(curSubSection: CourseInfo.SubSection) {
        Logger.i("BoxingViewModel", "【setBoxingAiSubFrameData】" + "currentOne:" + curSubSection)

        val curMultiMovementSegment =
            courseInfo.getSegment(progressObservable.get()).second as CourseInfo.Segment

        val builder = GroupInfoSet.newBuilder()

        builder.name = curMultiMovementSegment.name

        builder.subName = curSubSection.name

        builder.startTime = curSubSection.start.toInt()

        var groups = curSubSection.groups

        val groupList: MutableList<MovementRecord> = ArrayList()

        if (!CollectionUtils.isEmpty(groups)) {

            for (index in groups.indices) {

                val subbsb = groups[index]

                val subGroupSB = MovementRecord.newBuilder()

                subGroupSB.name = subbsb.name + index

                subGroupSB.startTime = subbsb.startTime.toInt()

                val movementName: MutableList<String> = ArrayList()
                val movementId: MutableList<Int> = ArrayList()
                val movementStartTime: MutableList<Int> = ArrayList()

                for (entity in subbsb.movements) {

                    movementName.add(entity.name)
                    movementId.add(entity.movementId.toInt())
                    movementStartTime.add(entity.start.toInt())
                }
                subGroupSB.addAllMovementName(movementName)
                subGroupSB.addAllActionId(movementId)
                subGroupSB.addAllMovStartTime(movementStartTime)
                val build = subGroupSB.build()
                groupList.add(build)
            }

            builder.addAllGroupInfos(groupList)
        }

        if (!TextUtils.isEmpty(curSubSection.feedbackDegree)) {
            builder.feedbackDegree = curSubSection.feedbackDegree
        }

        val build = builder.build()

        AiEventRecordUtil.recordMultiMovSectionInfoStart(build)
    }

    /**
     * Sends the best score detail of the subsection being left. The time lists must be at least as
     * long as the name list, or the indexing throws; without a best detail nothing is recorded.
     */
    fun setBoxingAiDetailFrameData(lastSubSection: CourseInfo.SubSection) {
        Logger.i("BoxingViewModel", "【setBoxingAiDetailFrameData】" + "lastOne:" + lastSubSection)

        val scoreDetail = lastSubSection.maxScoreDetail

        if (scoreDetail == null) {
            Logger.i("BoxingViewModel", "【setBoxingAiDetailFrameData】null 不记录")
            return
        }

        val aiChunks: MutableList<Any> = ArrayList()
        val builder = BoxingDetailInfo.newBuilder()

        val systemTimeStampList = scoreDetail.systemTsList
        val stampList = scoreDetail.tsList
        val countNames = scoreDetail.boxingMovementActionNames
        val startTime: MutableList<Int> = ArrayList()
        val name: MutableList<String> = ArrayList()
        val systemTimes: MutableList<Long> = ArrayList()
        var index = 0
        for (s in countNames) {
            name.add(s)
            startTime.add(stampList[index].toInt())
            systemTimes.add(systemTimeStampList[index])
            index++
        }
        builder.addAllCountTimeList(startTime)
        builder.addAllNameList(name)
        builder.addAllSysTimeList(systemTimes)
        val build3 = builder.build()

        val data = build3.toByteArray()
        val boxingChunk = AiDataChunk()
        boxingChunk.type = 3003
        boxingChunk.size = data.size
        boxingChunk.data = data

        aiChunks.add(boxingChunk)
        val build = builder.build()
        AiEventRecordUtil.recordBoxingDetail(build)
    }


    /**
     * Resets per-subsection counters, the run score, forecast and strong status displays, and the
     * current subsection's groups. It leaves strongTipStatus, curAction, eggShellTime and
     * actionCounts untouched.
     */
    private fun clearData(from: String) {
        Logger.d("BoxingViewModel", "[clearData] from:$from")

        score = 0
        lastActionTime = 0

        curCount = 0

        totalCount = 0

        // -1 is the value shown while no run total applies; calculateSubsTotalScore only ever
        // writes positive sums.
        subsScore.set(-1)

        forecastChanged.set(0)

        strongActionsStatus.set(0)

        strongGroup = null

        resetGroup()
    }

    /**
     * Returns every group of the current subsection to its initial state, so replaying a
     * subsection scores from scratch.
     */
    private fun resetGroup() {
        val transferGroups = curSubSection?.transferGroups

        if (!CollectionUtils.isEmpty(transferGroups)) {
            var movements: List<SubSectionsMovementEntity>
            for (group in transferGroups!!) {
                group.reset()            //状态回退
                movements = group.movements
                if (!CollectionUtils.isEmpty(movements)) {
                    for (movement in movements) {
                        movement.actionStatus = INIT_STATE
                    }
                }
            }
        }
    }


    /**
     * Hits are timed by the device's elapsed clock, not playback progress. For example, with score
     * 10, seriesFactor 1.5 and a 1000 ms interval, a hit 800 ms after the previous one earns 15,
     * and one 1200 ms after earns 10. The first hit after clearData compares against 0 and earns
     * the base score.
     */
    private fun calculateEggShellScore(action: String, movement: MultiMovementEntity) {
        val curTime = SystemClock.elapsedRealtime()
        val interval = curTime - lastActionTime
        val superStrong = courseConfiguration?.multiMovement?.superStrong!!

        var scoreParam: Int
        // 间隔内连续击打时按连击系数计分
        if (interval <= superStrong.interval.toLong()) {
            scoreParam = (superStrong.score.toInt() * superStrong.seriesFactor.toFloat()).roundToInt()
            score += scoreParam
        } else {
            scoreParam = superStrong.score.toInt()
            score += scoreParam
        }
        lastActionTime = curTime

        // 计算全局分数
        curSubSection?.score = score
        curSubSection?.updateBoxingAction(scoreParam, action, movement.classify, findMovementId(action), progressObservable.get())
        // Throws if the current subsection has no score detail, which onSubsectionChanged normally
        // creates.
        curCount = curSubSection?.curScoreDetail?.boxingMovementActions!!.size

        if (score > curSubSection?.historyMaxScore!!) {
            curSubSection?.historyMaxScore = score
            refreshTotalScore()
        }

        Logger.i("BoxingViewModel", "[calculateEggShellScore] mTotal:$total mScore:$score")
    }

    /**
     * The expected hit count is duration × rate × missingIdentifyFactor / 1000, using the fist
     * rate unless any movement maps to a leg action. For example, 30000 × 1.2 × 0.8 / 1000 = 28.8,
     * which rounds to 29.
     */
    private fun eggShellTotalCount() {
        val superStrong = courseConfiguration?.multiMovement?.superStrong!!

        val transferGroups = curSubSection?.transferGroups

        var rate: Number = superStrong.rate.fist

        if (!CollectionUtils.isEmpty(transferGroups)) {
            var movements: List<SubSectionsMovementEntity>
            var aiNameList: List<MultiMovementEntity>
            for (group in transferGroups!!) {
                movements = group.movements
                if (!CollectionUtils.isEmpty(movements)) {
                    for (subSec in movements) {
                        aiNameList = findMovementDetail(subSec.name, "eggShellTotalCount")
                        for (movement in aiNameList) {
                            if (BoxingActionTypeEnum.LEG.code == movement.classify) {
                                rate = superStrong.rate.leg
                                break
                            }
                        }
                    }
                }
            }
        }
        // 按时长 × 频率 × 识别系数计算应识别的动作总数
        val countTime = curSubSection?.duration!!.toFloat() * rate.toFloat()
        totalCount = (countTime * superStrong.missingIdentifyFactor.toFloat() / 1000).roundToInt()
    }
    /**
     * Publishes the change of the course total since the previous refresh, so the first call
     * reports the whole total.
     */
    private fun refreshTotalScore() {
        val previous = total
        total = trainingStats.calculateScore()
        trainingStats.scoreDelta.set(total - previous)
    }

    /**
     * Hits closer together than weak.interval are ignored entirely and do not move lastActionTime;
     * with interval 500, hits at 0, 300 and 600 ms score at 0 and 600.
     */
    private fun calculateWeakScore(action: String, movement: MultiMovementEntity) {
        val movementTime = SystemClock.elapsedRealtime()
        val interval = movementTime - lastActionTime

        courseConfiguration?.multiMovement?.weak!!.let { weak ->
            if (interval >= weak.interval) {
                lastActionTime = movementTime

                score += weak.score
                curSubSection?.score = score

                weak.score.let {
                    curSubSection?.updateBoxingAction(it, action, movement.classify, findMovementId(action), progressObservable.get())
                }

                if (score > curSubSection?.historyMaxScore!!) {
                    curSubSection?.historyMaxScore = score
                    refreshTotalScore()
                }
                Logger.i("BoxingViewModel", "[calculateWeakScore] mTotal:$total mScore:$score")
            }
        }
    }

    fun getAiConfigStr(): String? {
        return aiConfigStr
    }

    /**
     * Performance counts cover strong subsections only. COME_ON is reported as 0 when score is 0,
     * and score is the current field, so callers must build this before clearData. movementRecords
     * holds, for each course movement, how many ids in the best score detail equal its id.
     */
    fun createSubChangedReportBoxingData(
        subSection: CourseInfo.SubSection
    ): HashMap<String, Any> {
        subSection.updateScoreDetail()
        if (subSection.maxScoreDetail != null) {
            Logger.i("BoxingViewModel", "[createSubChangedReportBoxingData] sub.maxScoreDetail:" + subSection.maxScoreDetail)
        }
        if (subSection.curScoreDetail != null) {
            Logger.i("BoxingViewModel", "[createSubChangedReportBoxingData] sub.curScoreDetail:" + subSection.curScoreDetail)
        }
        var awesomeCount = 0
        var goodCount = 0
        var comeCount = 0
        var perfectCount = 0
        val transferGroups = subSection.transferGroups

        if (subSection.feedbackDegree == "STRONG") {
            if (!CollectionUtils.isEmpty(transferGroups)) {
                for (group in transferGroups!!) {
                    when (group.scoreStatus) {
                        3 -> awesomeCount++
                        4 -> perfectCount++
                        0 -> comeCount++
                        2 -> goodCount++
                    }
                }
            }
        }
        val performanceLabel = java.util.ArrayList<BoxingSubChangedReport>()
        performanceLabel.add(BoxingSubChangedReport(null, awesomeCount, "AWESOME"))
        performanceLabel.add(BoxingSubChangedReport(null, goodCount, "GOOD"))
        performanceLabel.add(BoxingSubChangedReport(null, perfectCount, "PERFECT"))
        performanceLabel.add(BoxingSubChangedReport(null, if (score == 0) 0 else comeCount, "COME_ON"))

        val movementRecords = java.util.ArrayList<BoxingSubChangedReport>()
        val scoreDetailEntity = subSection.maxScoreDetail
        if (scoreDetailEntity != null) {
            val boxingMovementActionId = scoreDetailEntity.boxingMovementActionId
            val multiMovementList = courseInfo.multiMovements
            if (!CollectionUtils.isEmpty(boxingMovementActionId) && !CollectionUtils.isEmpty(multiMovementList)) {
                for (multiMovementEntity in multiMovementList!!) {
                    val id = multiMovementEntity.id
                    var count = 0
                    for (tmpId in boxingMovementActionId!!) {
                        if (tmpId == null) {
                            continue
                        }
                        if (id == tmpId) {
                            count++
                        }
                    }
                    val boxingView = BoxingSubChangedReport(id, count, multiMovementEntity.classify)
                    movementRecords.add(boxingView)
                }
            }
        }

        val dataMap = HashMap<String, Any>()
        dataMap["sectionType"] = subSection.feedbackDegree
        dataMap["score"] = score
        val sectionData = HashMap<String, Any>()
        sectionData["performances"] = performanceLabel
        sectionData["movementRecords"] = movementRecords
        dataMap["sectionData"] = sectionData
        Logger.i("BoxingViewModel", "[createSubChangedReportBoxingData] $dataMap")
        return dataMap
    }

    /**
     * feedbackDegree selects the scoring path: STRONG, WEAK, SUPER_STRONG (egg shell) and NONE;
     * any other value falls into mode 0 like NONE.
     */
    fun isStrong(curSubSection: CourseInfo.SubSection): Boolean {
        return "STRONG" == curSubSection.feedbackDegree
    }

    fun isWeak(curSubSection: CourseInfo.SubSection): Boolean {
        return "WEAK" == curSubSection.feedbackDegree
    }

    fun isEggShell(curSubSection: CourseInfo.SubSection): Boolean {
        return "SUPER_STRONG" == curSubSection.feedbackDegree
    }

    fun isNone(curSubSection: CourseInfo.SubSection): Boolean {
        return "NONE" == curSubSection.feedbackDegree
    }

    /**
     * True only when the current subsection lies earlier in the course list than the previous one;
     * a null subsection counts as index 0.
     */
    fun isBackOperation(): Boolean {
        val curIndex = findSubIndex(this.curSubSection)
        val lastIndex = findSubIndex(this.lastSubSection)
        if (curIndex < lastIndex) {
            return true
        }
        return false
    }

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The AI delegate is removed first, so no further frames arrive while the rest is torn down;
     * the players are released but not replaced.
     */
    fun exit() {
        aiController?.removeAiDelegate(aiDetectTask)

        playbackJob?.cancel()

        aiDetectTask?.stop()

        progressObservable.removeOnPropertyChangedCallback(progressListener)
        subSectionObservable.removeOnPropertyChangedCallback(subSectionListener)
        player1?.run {
            removeListener(playerListener1)
            release()
        }
        player2?.run {
            removeListener(playerListener2)
            release()
        }
        player3?.run {
            removeListener(playerListener3)
            release()
        }

    }

    /**
     * 蛋壳倒计时进度
     */
    fun countDownForEggShell() {
        if (null != curSubSection && isEggShell(curSubSection!!)) {
            val p = (progressObservable.get() - curSubSection?.start!!).toFloat() / curSubSection?.duration!!.toFloat()
            if (p >= 0) {
                if (p >= 1) {
                    eggShellTime.set(-1f)
                } else {
                    eggShellTime.set(p)
                }
            }
        }
    }

    /**
     * Raises the forecast flag once progress is within 5530 of a following strong or egg-shell
     * subsection, but not exactly at its start. For example, a start of 120000 sets it from
     * 114470. Only clearData lowers it again.
     */
    private fun onForecastChanged() {
        //启动预加载倒计时

        if (((curSubSection != null) && isWeak(curSubSection!!)) || ((curSubSection != null) && isNone(
                curSubSection!!
            ))
        ) {
            if (((nextSubSection != null) && isStrong(nextSubSection!!)) || (nextSubSection != null) && isEggShell(
                    nextSubSection!!
                ) ) {
                val currentPosition = progressObservable.get()
                //至前x秒，启动感叹号
                nextSubSection?.run {
                    if ((currentPosition >= (start - 5530)) && (start != currentPosition)) {
                        forecastChanged.set(1)
                    }
                }
            }
        }
    }

    /**
     * The exact-start check runs first, so a jump back to a subsection start clears state before
     * the other checks see the new progress.
     */
    private fun onProgress() {
        onBackForward()
        onForecastChanged()
        handleBodyState()
        countDownForEggShell()
        onCheckedStrongTimeLine()
    }

    companion object

    fun getCourseInfo(): CourseInfo {
        return courseInfo
    }
    fun getTrainingStats(): TrainingStats {
        return trainingStats
    }
    fun getSubSectionObservable(): ObservableField<Pair<CourseInfo.SubSection?, CourseInfo.SubSection?>> {
        return subSectionObservable
    }
    fun getVideoBufferObservable(): ObservableBoolean {
        return videoBufferObservable
    }

    val mCourseConfiguration: CourseConfiguration? get() {
        return courseConfiguration
    }

    /**
     * Replaces the configuration read by every scoring path, including the !! dereferences.
     */
    fun setMCourseConfiguration(mCourseConfiguration: CourseConfiguration?) {
        this.courseConfiguration = mCourseConfiguration
    }



    fun getMAiController(): AiController? {
        return aiController
    }

    /**
     * Must be set before start's config preparation completes, because onConfigPrepared
     * dereferences it with !!.
     */
    fun setMAiController(mAiController: AiController?) {
        this.aiController = mAiController
    }


    /**
     * Logs an error on every call while no delegate is set, which includes every detector frame.
     */
    fun getMBodyDelegate(): BodyDelegate? {
        if (null == bodyDelegate) {
            Logger.e("BoxingViewModel", "bodyDelegate is null")
        }
        return bodyDelegate
    }

    fun setMBodyDelegate(mBodyDelegate: BodyDelegate?) {
        this.bodyDelegate = mBodyDelegate

    }

    val mCurAction: ObservableField<MultiMovementEntity> get() {
        return curAction
    }

    val mCurSubSection: CourseInfo.SubSection? get() {
        return curSubSection
    }

    /**
     * Changes the current subsection without running onSubsectionChanged, so no settlement, reset
     * or mode switch happens.
     */
    fun setMCurSubSection(mCurSubSection: CourseInfo.SubSection?) {
        this.curSubSection = mCurSubSection
    }

    val mNextSubSection: CourseInfo.SubSection? get() {
        return nextSubSection
    }

    fun setMNextSubSection(mNextSubSection: CourseInfo.SubSection?) {
        this.nextSubSection = mNextSubSection
    }

    val mLastSubSection: CourseInfo.SubSection? get() {
        return lastSubSection
    }

    fun setMLastSubSection(mLastSubSection: CourseInfo.SubSection?) {
        this.lastSubSection = mLastSubSection
    }

    val mForecastChanged: ObservableInt get() {
        return forecastChanged
    }

    fun setMForecastChanged(mForecastChanged: ObservableInt) {
        this.forecastChanged = mForecastChanged
    }

    val mEggShellTime: ObservableFloat get() {
        return eggShellTime
    }

    fun setMEggShellTime(mEggShellTime: ObservableFloat) {
        this.eggShellTime = mEggShellTime
    }

    fun getMScore(): Int {
        return score
    }

    fun setMScore(mScore: Int) {
        this.score = mScore
    }

    fun getMTotal(): Int {
        return total
    }

    fun setMTotal(mTotal: Int) {
        this.total = mTotal
    }

    val mStrongActionsStatus: ObservableInt get() {
        return strongActionsStatus
    }

    fun setMStrongActionsStatus(mStrongActionsStatus: ObservableInt) {
        this.strongActionsStatus = mStrongActionsStatus
    }

    val mStrongTipStatus: ObservableInt get() {
        return strongTipStatus
    }

    fun setMStrongTipStatus(mStrongTipStatus: ObservableInt) {
        this.strongTipStatus = mStrongTipStatus

    }

    val mStrongTipList: ArrayList<Int> get() {
        return strongTipList
    }

    fun setMStrongTipList(mStrongTipList: ArrayList<Int>) {
        this.strongTipList = mStrongTipList

    }

    fun getBodyState(): ObservableInt {
        return bodyState
    }



    val mBoxingConfigList: ArrayList<BoxingMapModel>? get() {
        return boxingConfigList
    }

    fun setMBoxingConfigList(mBoxingConfigList: ArrayList<BoxingMapModel>?) {
        this.boxingConfigList = mBoxingConfigList
    }

    /**
     * Scans the whole course list, so the last movement with this name wins; -1 means no match.
     */
    fun findMovementId(actionName: String): Long {
        var returnVal = -1L
        for (sub in courseInfo.multiMovements) {
            if (actionName == sub.name) {
                returnVal = sub.id
            }
        }
        return returnVal
    }

    /**
     * Maps the detector's action name to course names, then collects matching course movements in
     * course order. A movement is added once per key equal to its name, and the fallback other
     * movement is appended last, so the list is never empty and index 0 is safe.
     */
    fun findMovementDetail(actionName: String, from: String): ArrayList<MultiMovementEntity> {
        var list: ArrayList<MultiMovementEntity> = arrayListOf()
        var cmsKeyList: List<String> = findCmsKeys(actionName, from)
        if (!CollectionUtils.isEmpty(courseInfo.multiMovements)) {
            var multiMovListSource = courseInfo.multiMovements
            for (info in multiMovListSource) {
                for (key in cmsKeyList) {
                    if (info.name == key) {
                        list.add(info)
                    }
                }
            }
        }
        list.add(MultiMovementEntity.createOtherMovement())

        return list
    }

    /**
     * Every map entry whose AI field contains actionName contributes all of its cms names; the
     * result is empty when no map was loaded.
     */
    private fun findCmsKeys(actionName: String, from: String): List<String> {
        // AI动作名映射到对应的CMS动作名
        val keyList: MutableList<String> = ArrayList()

        if (!CollectionUtils.isEmpty(boxingConfigList)) {
            for (boxConfig in boxingConfigList!!) {
                if (boxConfig.AI.contains(actionName)) {
                    keyList.addAll(boxConfig.cms)
                }
            }
        }
        return keyList
    }

    fun getLastBodyStateChangedTime(): Long {
        return  lastBodyStateChangedTime
    }

    fun setLastBodyStateChangedTime(mLastBodyStateChangedTime: Long) {
        this.lastBodyStateChangedTime = mLastBodyStateChangedTime
    }

    val mAiResultChanged: ObservableBoolean get() {
        return aiResultChanged
    }

    fun setMAiResultChanged(mAiResultChanged: ObservableBoolean) {
        this.aiResultChanged = mAiResultChanged
    }

    val mCurCount: Int get() {
        return curCount
    }

    fun setMCurCount(mCurCount: Int) {
        this.curCount = mCurCount
    }

    val mStrongGroup: GroupEntity? get() {
        return strongGroup
    }

    fun setMStrongGroup(mStrongGroup: GroupEntity?) {
        this.strongGroup = mStrongGroup
    }

    val mTotalCount: Int get() {
        return totalCount
    }

    fun setMTotalCount(mTotalCount: Int) {
        this.totalCount = mTotalCount
    }

    fun getMLastTipTime(): Long {
        return  lastTipTime
    }

    fun setMLastTipTime(mLastTipTime: Long) {
        this.lastTipTime = mLastTipTime
    }

    val mComeTipTime: Long get() {
        return  comeTipTime
    }

    fun setMComeTipTime(mComeTipTime: Long) {
        this.comeTipTime = mComeTipTime
    }

    fun setMAiResult(mAiResult: Pair<Int, AlgorithmState?>?) {
        this.aiResult = mAiResult
    }

    val mAiResult: Pair<Int, AlgorithmState?>? get() {
        return aiResult
    }

    fun getMBoxingSubData(): HashMap<String, Any>? {
        return boxingSubData
    }

    fun setMBoxingSubData(mBoxingSubData: HashMap<String, Any>?) {
        this.boxingSubData = mBoxingSubData
    }

    fun setAiConfigStr(mAiConfigStr: String?) {
        this.aiConfigStr = mAiConfigStr
    }

    fun getMProgressTime(): Long {
        return  progressTime
    }

    fun setMProgressTime(mProgressTime: Long) {
        this.progressTime = mProgressTime
    }

    val mSubsScore: ObservableInt get() {
        return subsScore
    }

    fun setMSubsScore(mSubsScore: ObservableInt) {
        this.subsScore = mSubsScore
    }

}
