/*
 * Keeps a five-slot list of stage users for a group training screen and publishes it with a show
 * type and an enter/exit animation signal. Stage changes come from the timeline mode of the
 * TogetherTrainingViewModel passed to init, and from ShowTypeChangeEvent and
 * MagicShowTypeChangeEvent on EventBus. Each change maps to a ShowType, and adjustStageUserData
 * either reuses the last selection message for that stage or asks the server for it after three
 * seconds. Every selection message, pushed or fetched, goes through attendStageUser, which drops
 * stale sequences, keeps returning users in their old slots and publishes the slots. Mode tracking
 * only starts once init is called.
 */
package com.sysato.virgo.training.together.stage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.extension.callOrThrow
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.continuous.entity.StageShowTextType
import com.sysato.virgo.training.continuous.entity.StageShowType
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.utils.BusinessException
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLog
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.JsonRequestBody
import unnamed.UserSession

class TogetherBodyLayoutViewModel : ViewModel() {

    companion object {
        private const val TAG = "TogetherBodyLayoutViewM"
    }

    /**
     * Reset to 0 when the mode becomes TRAINING.
     */
    var score: Float = 0.0f

    private var togetherTrainingViewModel: TogetherTrainingViewModel? = null

    /**
     * Starts as START_WAITING; switchMode and both show-type event handlers write it before
     * calling adjustStageUserData, which then reads the new value.
     */
    private val showTypeState: MutableStateFlow<TogetherBodyView.ShowType> =
        MutableStateFlow(TogetherBodyView.ShowType.START_WAITING)

    private val showTypeFlow: StateFlow<TogetherBodyView.ShowType> = showTypeState.asStateFlow()

    /**
     * Starts as five nulls. Being a StateFlow, a new list equal to the current one emits nothing.
     */
    private val stageUserListState: MutableStateFlow<List<StageUser?>> =
        MutableStateFlow(getInitUserList())

    private val stageUserListFlow: SharedFlow<List<StageUser?>> =
        stageUserListState.asSharedFlow()


    /**
     * Slot assignment that persists across messages so a user keeps the same position;
     * checkUserLocation changes it in place and updateStageUserList publishes a copy.
     */
    private var userSlots: MutableList<StageUser?> = getInitUserList()

    private val animTypeState: MutableStateFlow<BodyAnimType?> =
        MutableStateFlow(null)

    /**
     * The same instance as animTypeState, so animationType hands out the writable flow itself.
     */
    private val animTypeFlow: MutableStateFlow<BodyAnimType?> = animTypeState

    private var timelineJob: Job? = null

    private var stageJob: Job? = null

    /**
     * Read once in init from the timeline's course info; requestStageUser converts it with toLong.
     */
    private var roomId: String? = null

    /**
     * Latest accepted selection message, used to drop stale sequences, to reuse a selection when
     * the stage matches, and by canUploadSkeleton.
     */
    private var lastMessage: StageUserMessage? = null

    /**
     * Top list from the most recent show-type event, turned into slots by getRankUserList.
     */
    var rankList: List<RankItem>? = null

    /**
     * Five slots; this size matches the index limit in generateOtherUser and ranking positions 1
     * to 5.
     */
    private fun getInitUserList(): MutableList<StageUser?> {
        val list = mutableListOf<StageUser?>()
        for (i in 0 until 5) {
            list.add(null)
        }
        return list
    }

    /**
     * First pass keeps each current slot user if present in the new list, else empties the slot;
     * second pass fills empty slots in list order. Example: slots [A,B,-,-,-], list [B,C,D,-,-]
     * gives [-,B,-,-,-] after the first pass, then [C,B,D,-,-]. The list is consumed and may hand
     * out its null entries, which leave a slot empty.
     */
    private fun checkUserLocation(list: MutableList<StageUser?>) {
        userSlots.forEachIndexed { index, user ->
            val newUser = list.find { it?.accountId == user?.accountId }
            if (newUser != null) {
                list.remove(newUser)
            }
            userSlots[index] = newUser
        }
        for (i in 0 until userSlots.size) {
            if (userSlots[i] == null) {
                userSlots[i] = list.removeFirstOrNull()
            }
        }
    }

    /**
     * Copies at most the first five entries into the same indexes of value; later entries are
     * ignored.
     */
    private fun generateOtherUser(
        list: List<StageUser?>, value: MutableList<StageUser?>
    ) {
        for (index in list.indices) {
            if (index < 5) {
                value[index] = list[index]
            }
        }
    }

    private fun generateCurLoginUser(): StageUser {
        return StageUser(
            UserSession.instance.latestUserId!!,
            UserSession.instance.userInfo.username,
            UserSession.instance.userInfo.avatarUrl,
            StageShowTextType.LUCKY_ONE,
            false,
            0,
            0
        )
    }

    /**
     * The three-second delay leaves time for a pushed message for this stage to arrive;
     * attendStageUser cancels this job when one does. The endpoint depends on whether the class is
     * official or magic; neither means no query. roomId must be set and numeric or the conversion
     * throws.
     */
    private fun requestStageUser() {
        stageJob = viewModelScope.launch {
            delay(3000)
            // cancel() ends this coroutine itself, since the pushed message was already applied.
            if (showTypeFlow.value.name == lastMessage?.showType?.name && userSlots.isNotEmpty()) {
                AppLog.d(TAG, "等待3秒，收到了当前阶段的选人消息")
                cancel()
            } else {
                AppLog.d(TAG, "等待3秒，进行接口查询,roomId = ${roomId}")
                val userData = if (togetherTrainingViewModel?.isOfficialGroupClass() == true) {
                    getStageShowResult(roomId!!.toLong())
                } else if (togetherTrainingViewModel?.isMagicGroupClass() == true) {
                    getMagicStageShowResult(roomId!!.toLong())
                } else {
                    AppLog.e(TAG, "togetherTrainingViewModel is null")
                    return@launch
                }
                if (userData != null) {
                    AppLog.d(TAG, "接口查询成功:$userData")
                    // The fetched result passes the same sequence check as pushed messages.
                    attendStageUser(userData)
                }
            }
        }
    }

    /**
     * True only when the rank user's accountId is among the last message's users; false when no
     * message has been received.
     */
    private fun canUploadSkeleton(rankItem: RankItem): Boolean {
        val userList = lastMessage?.userList
        return userList?.any { it?.accountId == rankItem.accountId } == true
    }

    /**
     * Ranking positions 1 to 5 fill slots 0 to 4; other positions are skipped, and an item without
     * accountId empties its slot. An empty or null rankList yields five nulls.
     */
    private fun getRankUserList(): List<StageUser?> {
        val list = getInitUserList()
        rankList?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            val user =
                if (it.accountId != null) StageUser(it.accountId!!, it.username, it.avatar, null, it.isCoach, -1, -1, canUploadSkeleton(it)) else null
            when (it.position) {
                1 -> {
                    list[0] = user
                }

                2 -> {
                    list[1] = user
                }

                3 -> {
                    list[2] = user
                }

                4 -> {
                    list[3] = user
                }

                5 -> {
                    list[4] = user
                }
            }
        }
        return list
    }

    /**
     * 官方课获取抢镜结果接口
     */
    private suspend fun getStageShowResult(roomId: Long?): StageUserMessage? {
        // Only BusinessException is caught, logged and turned into null; any other exception
        // reaches the caller.
        try {
            val map = mutableMapOf("roomId" to roomId)
            val result = VirgoApplication.getVirgoApiService().getStageShowResult(
                JsonRequestBody.create(map)
            ).callOrThrow()
            return result
        } catch (e: BusinessException) {
            AppLog.w(TAG, "获取抢镜结果接口返回异常:${e.errorCode},${e.errorMsg}")
        }
        return null
    }

    /**
     * 神仙课获取抢镜结果接口
     */
    private suspend fun getMagicStageShowResult(roomId: Long?): StageUserMessage? {
        try {
            val map = mutableMapOf("roomId" to roomId)
            val result = VirgoApplication.getVirgoApiService().getMagicStageShowResult(
                JsonRequestBody.create(map)
            ).callOrThrow()
            // Rebuilds the magic response as a StageUserMessage: the show type is matched by enum
            // name (an unknown name gives null), account ids become strings, and each user's order
            // is carried over.
            return result?.run {
                StageUserMessage(StageShowType.values().find { it.name == stageShowType }, roomItemId, sequence, selectedUsers?.map {
                    StageUser(it.accountId.toString(), it.username, it.avatarUrl, null, false, 0, it.order)
                }?.toMutableList(), 0, this.roomId)
            }
        } catch (e: BusinessException) {
            AppLog.w(TAG, "获取抢镜结果接口返回异常:${e.errorCode},${e.errorMsg}")
        }
        return null
    }

    /**
     * Each mode sets the show type before adjusting users. START_COUNTDOWN only triggers the exit
     * animation, TRAINING also resets the score and triggers entry, and COMPLETE changes no user
     * data.
     */
    fun switchMode(value: Mode) {
        AppLog.d(TAG, "switchMode:$value")
        when (value) {
            Mode.PREPARE -> {
                showTypeState.value = TogetherBodyView.ShowType.START_WAITING
                adjustStageUserData(showTypeFlow.value)
            }

            Mode.START_COUNTDOWN -> {
                showTypeState.value = TogetherBodyView.ShowType.START_WAITING
                animTypeState.value = BodyAnimType.EXIT
            }

            Mode.TRAINING -> {
                showTypeState.value = TogetherBodyView.ShowType.BATTLE_TIME
                adjustStageUserData(showTypeFlow.value)
                score = 0f
                animTypeState.value = BodyAnimType.ENTER
            }

            Mode.COMPLETE -> {
                showTypeState.value = TogetherBodyView.ShowType.COMPLETE
            }

            Mode.ROUND_PREPARE -> {
                showTypeState.value = TogetherBodyView.ShowType.SHOW_CAM
                adjustStageUserData(showTypeFlow.value)
            }

            Mode.ROUND_RANKING -> {
                // adjustStageUserData does nothing for HIDE, so this mode changes no user data.
                showTypeState.value = TogetherBodyView.ShowType.HIDE
                adjustStageUserData(showTypeFlow.value)
            }

            else -> {
            }
        }
    }

    private fun updateStageUserList(list: List<StageUser?>) {
        // Publishes a copy, so later in-place edits of userSlots do not alter what collectors
        // hold.
        stageUserListState.value = list.toMutableList()
    }

    /**
     * 切换阶段调整用户数据
     */
    fun adjustStageUserData(showType: TogetherBodyView.ShowType) {
        // Names are compared because ShowType and StageShowType are distinct enums. Cam stages
        // reuse userSlots, ROUND_RANKING builds slots from rankList, and a mismatch starts a
        // delayed query; HIDE and COMPLETE are ignored.
        when (showType) {
            TogetherBodyView.ShowType.START_WAITING,
            TogetherBodyView.ShowType.SHOW_CAM,
            TogetherBodyView.ShowType.BATTLE_TIME -> {
                AppLog.d(
                    TAG,
                    "当前showType=${showType},上次showType=${lastMessage?.showType},lastUserList = $userSlots"
                )
                if (showType.name == lastMessage?.showType?.name && userSlots.isNotEmpty()) {
                    AppLog.d(TAG, "绑定提前收到的选人列表")
                    updateStageUserList(userSlots)
                } else {
                    AppLog.d(TAG, "准备请求接口")
                    requestStageUser()
                }
            }

            TogetherBodyView.ShowType.ROUND_RANKING -> {
                AppLog.d(
                    TAG,
                    "当前showType=${showType},上次showType=${lastMessage?.showType},lastUserList = $userSlots"
                )
                if (showType.name == lastMessage?.showType?.name) {
                    AppLog.d(TAG, "绑定提前收到的排行榜选人列表")
                    updateStageUserList(getRankUserList())
                } else {
                    AppLog.d(TAG, "准备请求接口")
                    requestStageUser()
                }
            }

            else -> {
            }
        }
    }

    /**
     * 分发选人的消息
     */
    fun attendStageUser(userMessage: StageUserMessage) {
        // A message of the same stage with a sequence not above the last one is dropped; a
        // different stage is always accepted. Example: last BATTLE_TIME 3, then BATTLE_TIME 3 is
        // dropped and BATTLE_TIME 4 is kept.
        if (lastMessage != null) {
            if (userMessage.showType == lastMessage?.showType && userMessage.sequence <= lastMessage?.sequence!!) {
                AppLog.d(TAG,"丢弃选人消息:上一次选人 = ${lastMessage?.showType}-${lastMessage?.sequence},本次选人= ${userMessage.showType}-${userMessage.sequence}")
                return
            }
        }
        var list = getInitUserList()
        val showType = userMessage.showType
        when (showType) {
            // The logged-in user is left out, so the slots hold only other users.
            StageShowType.START_WAITING -> {
                userMessage.userList?.takeIf {
                    it.isNotEmpty()
                }?.let { userList ->
                    val loginUserId = UserSession.instance.latestUserId
                    val user = userList.find {
                        it.accountId == loginUserId
                    }
                    if (user != null) {
                        val otherUserList = userList.filter {
                            it.accountId != loginUserId
                        }
                        generateOtherUser(otherUserList, list)
                    } else {
                        generateOtherUser(userList, list)
                    }
                }
            }

            StageShowType.SHOW_CAM,
            StageShowType.BATTLE_TIME -> {
                userMessage.userList?.takeIf {
                    it.isNotEmpty()
                }?.let { userList ->
                    val loginUserId = UserSession.instance.latestUserId
                    val user = userList.find {
                        it.accountId == loginUserId
                    }
                    if (user != null) {
                        val otherUserList = userList.filter {
                            it.accountId != loginUserId
                        }
                        generateOtherUser(otherUserList, list)
                    } else {
                        generateOtherUser(userList, list)
                    }
                }
            }
            else -> {}
        }
        // Slots are reassigned even when the stage differs from the current one; they are
        // published only when it matches, and adjustStageUserData publishes them once that stage
        // begins.
        when (showType) {
            StageShowType.START_WAITING,
            StageShowType.SHOW_CAM,
            StageShowType.BATTLE_TIME -> {
                checkUserLocation(list)
                if (showType?.name == showTypeFlow.value.name) {
                    if (stageJob != null && stageJob!!.isActive) {
                        AppLog.d(TAG, "取消查询任务")
                        stageJob?.cancel()
                    }
                    updateStageUserList(userSlots)
                } else {
                    AppLog.d(
                        TAG, "选人消息阶段不一致:当前阶段= ${showTypeFlow.value.name},下发阶段= ${showType?.name}"
                    )
                }
            }
            else -> {}
        }
        // Stored even when not published, including ROUND_RANKING messages, so a later stage
        // change can use it.
        lastMessage = userMessage
    }

    val animationType: MutableStateFlow<BodyAnimType?>
        get() = animTypeFlow

    val showType: StateFlow<TogetherBodyView.ShowType>
        get() = showTypeFlow

    val stageUserList: SharedFlow<List<StageUser?>>
        get() = stageUserListFlow

    /**
     * Three EventBus subscriptions, each wrapped in a callbackFlow registered with
     * DisposableHolder and removed in awaitClose once viewModelScope is cancelled. They begin at
     * construction, before init.
     */
    init {
        viewModelScope.launch {
            callbackFlow<StageUserMessage> {
                val disposable = EventBus.getDefault()
                    .toObservable(StageUserMessage::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        trySendBlocking(it)
                    }
                DisposableHolder.add(disposable)
                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collect {
                AppLog.d(TAG, "收到选人:${Gson().toJson(it)}")
                attendStageUser(it)
            }
        }
        viewModelScope.launch {
            callbackFlow<ShowTypeChangeEvent> {
                val disposable = EventBus.getDefault()
                    .toObservable(ShowTypeChangeEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        trySendBlocking(it)
                    }
                DisposableHolder.add(disposable)
                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collect {
                // rankList is set before the show type, so the ROUND_RANKING branch reads the new
                // list.
                rankList = it.topList
                showTypeState.value = it.showType
                adjustStageUserData(showTypeFlow.value)
            }
        }
        viewModelScope.launch {
            // Magic classes announce their stage with MagicShowTypeChangeEvent; its show types
            // carry the same names as TogetherBodyView.ShowType.
            callbackFlow<MagicShowTypeChangeEvent> {
                val disposable = EventBus.getDefault()
                    .toObservable(MagicShowTypeChangeEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        trySendBlocking(it)
                    }
                DisposableHolder.add(disposable)
                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collect {
                rankList = it.topList
                // valueOf throws if the name has no ShowType constant.
                showTypeState.value = TogetherBodyView.ShowType.valueOf(it.showType.name)
                adjustStageUserData(showTypeFlow.value)
            }
        }
    }

    /**
     * Mode changes drive switchMode once each because of distinctUntilChanged, and collectLatest
     * drops unfinished work when a new mode arrives.
     */
    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        this.togetherTrainingViewModel = togetherTrainingViewModel
        roomId = togetherTrainingViewModel.timelineController.timelineState.value.courseInfo?.roomDetailEntity?.roomId
        timelineJob = viewModelScope.launch {
            togetherTrainingViewModel.timelineController.timelineState.map {
                it.mode
            }.distinctUntilChanged().collectLatest {
                switchMode(it)
            }
        }
        // During ROUND_PREPARE the remaining seconds are rounded with rint. Example: duration
        // 30000, offset 25600 gives 4.4, rounded to 4, which triggers EXIT; offset 24400 gives
        // 5.6, rounded to 6, which does not.
        viewModelScope.launch {
            togetherTrainingViewModel.timelineController.timelineState.collectLatest {
                if (it.mode == Mode.ROUND_PREPARE) {
                    val leftS =
                        Math.rint(((it.duration - it.offset) / 1000f).toDouble()).toFloat().toInt()
                    if (leftS <= 5) {
                        animTypeState.value = BodyAnimType.EXIT
                    }
                }
            }
        }
    }

    /**
     * Cancels only the mode collector; the countdown collector and event subscriptions end with
     * viewModelScope.
     */
    fun release() {
        timelineJob?.cancel()
    }


    enum class BodyAnimType {
        ENTER, EXIT
    }
}
