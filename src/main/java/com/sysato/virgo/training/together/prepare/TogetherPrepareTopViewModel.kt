/*
 * Exposes room-member state as read-only StateFlows: a count text, a status label, an ordered
 * avatar list and a training-started flag. A collector started at construction watches
 * RoomUsersCache.realUsersArray and rebuilds the count and avatar order on every change.
 * init(timelineController) adds a second collector that feeds each distinct timeline mode into
 * switchMode. Both collectors write the same flows, so whichever runs last decides what is shown;
 * a member change during countdown brings back the "ready/present" count form.
 */
package com.sysato.virgo.training.together.prepare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.UserSession

class TogetherPrepareTopViewModel : ViewModel() {

    /**
     * Holds either "ready/present" from the member collector or only the ready count after
     * switchMode enters countdown or round prepare.
     */
    private val _userSize: MutableStateFlow<String?> = MutableStateFlow(null)
    val userSize = _userSize.asStateFlow()

    private val _userState: MutableStateFlow<String?> = MutableStateFlow(null)
    val userState = _userState.asStateFlow()

    private val _userList: MutableStateFlow<List<RoomUserEntity>> = MutableStateFlow(arrayListOf())
    val userList = _userList.asStateFlow()

    private val _trainingStarted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val trainingStarted = _trainingStarted.asStateFlow()

    init {
        viewModelScope.launch {
            RoomUsersCache.realUsersArray.collectLatest {
                AppLog.d(TAG, "房间用户有变化:${it.size}")
                // Only members still in the room count as ready, and the denominator is everyone
                // not exited; for example, 5 present with 2 ready gives "2/5".
                val readyUsers = it.filter { user -> user.isReady() && !user.isExited() }
                val exitUsers = it.filter { user -> !user.isExited() }
                _userSize.value = "${readyUsers.size}/${exitUsers.size}"
                sortUserHeadList(exitUsers)
            }

        }
    }

    /**
     *  绘制头像的排序
     */
    private fun sortUserHeadList(users: List<RoomUserEntity>, delay: Boolean = false) {
        val targetList = ArrayList<RoomUserEntity>()
        val sourceList = ArrayList<RoomUserEntity>(users)
        var currentUser: RoomUserEntity? = null
        var host: RoomUserEntity? = null
        val users = arrayListOf<RoomUserEntity>()
        val notReadyUsers = arrayListOf<RoomUserEntity>()
        // The resulting order is host, then the current account, then not-ready members, then
        // ready members, each group sorted newest entrant first by enterOrder. The host check runs
        // first, so a current user who is also host appears once, in first place.
        for (i in sourceList) {
            if (i.isRoomHost()) {
                host = i
            } else if (i.accountId == UserSession.getInstance().latestUserId) {
                currentUser = i
            } else if (i.isReady()) {
                users.add(i)
            } else {
                notReadyUsers.add(i)
            }
        }
        host?.let { targetList.add(it) }
        currentUser?.let { targetList.add(it) }

        targetList.addAll(notReadyUsers.sortedByDescending { it.enterOrder })
        if (!users.isNullOrEmpty())
            targetList.addAll(users.sortedByDescending { it.enterOrder })
        AppLog.d(TAG,"targetList = ${Gson().toJson(targetList)}")
        _userList.value = targetList
    }

    fun switchMode(mode: Mode) {
        AppLog.d(TAG, "switchMode:$mode")
        when (mode) {
            Mode.PREPARE -> {
                _userState.value = "人已准备"
                _trainingStarted.value = false
            }
            Mode.START_COUNTDOWN, Mode.ROUND_PREPARE -> {
                // Reads the cache snapshot directly, because this runs from the mode collector
                // rather than from a member-list emission.
                val readyUsers = RoomUsersCache.realUsersArray.value.filter { user -> user.isReady() && !user.isExited() }
                _userSize.value = "${readyUsers.size}"
                _userState.value = "人已加入"
                _trainingStarted.value = true
                sortUserHeadList(RoomUsersCache.realUsersArray.value.filter { user -> !user.isExited() },true)
            }
            Mode.TRAINING -> {
                // TRAINING leaves the count and label as the countdown set them.
                _trainingStarted.value = true
            }
            else -> {
                _trainingStarted.value = false
            }
        }
    }

    fun init(timelineController: TimelineController) {
        viewModelScope.launch {
            // distinctUntilChanged stops switchMode from re-running and re-sorting on timeline
            // updates that keep the same mode; each call to init starts another collector.
            timelineController.timelineState.map { it.mode }.distinctUntilChanged().collectLatest {
                switchMode(it)
            }
        }
    }

    companion object {
        private const val TAG = "TogetherPrepareTopViewM"
    }
}
