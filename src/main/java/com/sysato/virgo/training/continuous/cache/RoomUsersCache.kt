/*
 * Keeps one shared, in-memory picture of a room's users in two forms: a SparseArray keyed by enter
 * order, filled by initUsers and onRoomUserEnter and emptied only by clear, and a StateFlow list
 * of current users that every handler replaces with a new list rather than mutating. initUsers
 * must run first for each room: it cancels the previous collector, clears everything, loads users
 * from one of two endpoints chosen by the general-room flag, fills both forms and starts a
 * debounced logging collector. Realtime operations then arrive through userOption, which
 * dispatches to the enter, exit, ready and owner handlers. Friend ids and the server-reported head
 * count are kept beside the users, and release cancels the collector and clears all state.
 */
package com.sysato.virgo.training.continuous.cache

import android.util.SparseArray
import com.sysato.extension.callOrThrow
import com.sysato.extension.postByRx
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.Group
import com.sysato.virgo.entity.OperationType
import com.sysato.virgo.entity.PlayerType
import com.sysato.virgo.entity.RoomPlayerEntity
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.entity.RoomUserStatus
import com.sysato.virgo.utils.BusinessException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import unnamed.ApiObserver
import unnamed.AppLog
import unnamed.JsonRequestBody
import unnamed.LogUtil
import unnamed.OwnerChangedEvent
import unnamed.RoomRealtimeData
import unnamed.UserInfoRepository
import unnamed.RealtimeData
import unnamed.VirgoRepository
import unnamed.toJson2

object RoomUsersCache {
    private const val TAG = "RoomUsersCache"

    private val apiService by lazy { VirgoApplication.getVirgoApiService() }

    /**
     * Entries are keyed by enterOrder, so a later user with the same enter order overwrites the
     * earlier one; exits never remove entries here, so findUser still resolves users who left.
     */
    private val usersByEnterOrder = SparseArray<RoomUserEntity>()

    private val friendUserIds = HashSet<String>()//已缓存的好友Id

    //是否一般房间
    private var generalRoom = false

    /**
     * Always replaced with a new list, never changed in place, so each assignment is one StateFlow
     * emission and compareAndSet can compare whole lists.
     */
    private val roomUsersFlow = MutableStateFlow<List<RoomUserEntity>>(ArrayList())


    /**
     * Stays -1 until initUsers finds the logged-in account, and clear does not reset it.
     */
    @Volatile
    var currentUserEnterOrder = -1

    /**  只有真实用户数据改变之后才通知 */
    fun onRealUsersChanged() {
        AppLog.d(TAG, "[onRealUsersChanged] count: %s, %s", roomUsersFlow.value.size, roomUsersFlow.value.toJson2())
    }

    /**
     * 有人被更换为房主了
     *
     * @param pUser
     */
    private fun onRoomOwnerChanged(pUser: RoomUserEntity) {
        AppLog.d(TAG, "[onRoomOwnerChanged] " + pUser)
        val users = roomUsersFlow.value.toMutableList()
        // Captured before the list changes; ownerUid reads the same flow, so the later comparison
        // sees the new owner.
        val originOwnerUid = ownerUid
        // A user who was already host and is also the new owner is first demoted, then overwritten
        // by the second check, ending as OWNER with the incoming tag.
        users.forEachIndexed { index, user ->
            if (user.isRoomHost()) {
                users[index] = user.copy(playerType = PlayerType.PLAYER)
            }
            if (user.accountId == pUser.accountId) {
                users[index] = user.copy(playerType = PlayerType.OWNER, tag = pUser.tag)
            }
        }
        roomUsersFlow.value = users

        // Example: owner A handing over to B posts the event once; a repeated transfer to A leaves
        // ownerUid unchanged and posts nothing.
        if (originOwnerUid != ownerUid) {
            OwnerChangedEvent().postByRx()
        }
    }

    /**
     * 有人取消准备，则直接变更用户状态
     *
     * @param user
     */
    private fun onRoomUserCancelReady(user: RoomUserEntity) {
        AppLog.d(TAG, "[onRoomUserCancelReady] " + user)
        // The list is read, copied and written back with compareAndSet, and the loop retries if
        // another writer replaced the value meanwhile. The updated user keeps its position, so
        // the list order is kept here.
        while (true) {
            val oldUsers = roomUsersFlow.value
            val newUsers = oldUsers.toMutableList()
            val findUser = newUsers.firstOrNull { it.accountId == user.accountId }
            val updateUser = findUser?.copy(
                    operationType = user.operationType,
                    playerStatus = user.playerStatus
            )
            if (findUser != null && updateUser != null) newUsers[newUsers.indexOf(findUser)] = updateUser
            if (roomUsersFlow.compareAndSet(oldUsers, newUsers)) break
        }
    }

    /**
     * 有人准备，则直接变更用户状态
     *
     * @param user
     */
    private fun onRoomUserReady(user: RoomUserEntity) {
        AppLog.d(TAG, "[onRoomUserReady] " + user)
        // A user absent from the list leaves the copy unchanged, yet the loop still writes it back
        // and emits an equal list.
        while (true) {
            val oldUsers = roomUsersFlow.value
            val newUsers = oldUsers.toMutableList()
            val findUser = newUsers.firstOrNull { it.accountId == user.accountId }
            val updateUser = findUser?.copy(
                    operationType = user.operationType,
                    playerStatus = user.playerStatus
            )
            if (findUser != null && updateUser != null) newUsers[newUsers.indexOf(findUser)] = updateUser
            if (roomUsersFlow.compareAndSet(oldUsers, newUsers)) break
        }
    }

    fun cacheFriendUserIds(pFriendUserIds: List<String>?) {
        AppLog.d(TAG, "[cacheFriendUserIds] " + pFriendUserIds?.joinToString())
        // Null and empty input are ignored; the set collapses duplicate ids.
        if (pFriendUserIds == null || pFriendUserIds.isEmpty()) return
        friendUserIds.addAll(pFriendUserIds)
    }

    fun clear() {
        // Does not cancel the collector or reset generalRoom or currentUserEnterOrder; release
        // does the cancelling.
        instantUserCount = 0
        if (usersByEnterOrder.size() != 0) {
            usersByEnterOrder.clear()
        }
        AppLog.d(TAG, "clear")
        roomUsersFlow.value = emptyList()
        friendUserIds.clear()
    }

    fun findUser(
        userEnterOrder: Int
    ): RoomUserEntity? {
        return usersByEnterOrder.get(userEnterOrder)
    }

    fun findUserAvatar(
        userEnterOrder: Int
    ): String? {
        return findUser(userEnterOrder)?.avatarUrl
    }

    /**
     * 服务端给了多少人数就是多少人数
     */
    var instantUserCount: Int = 0

    val mUsersArray: SparseArray<RoomUserEntity>
        get() = usersByEnterOrder

    /**
     * First user whose isRoomHost() is true, or null when the list is empty or has no host.
     */
    val ownerUid: String?
        get() = realUsersArray.value.firstOrNull { it.isRoomHost() }?.accountId

    val realUsersArray: StateFlow<List<RoomUserEntity>> = roomUsersFlow.asStateFlow()

    /**
     * 人数以服务端专门接口返回为准，即便其所说的多于已有人数
     */
    fun getUserCount(): Int {
        return if (generalRoom) {
            // Example: a server count of 5 with 3 cached users gives 5; a count of 0 with 4 cached
            // users gives 4.
            if (instantUserCount > roomUsersFlow.value.size) instantUserCount else roomUsersFlow.value.size
        } else {
            // Outside general rooms the enter-order array is measured, which still holds users who
            // have exited.
            if (instantUserCount > mUsersArray.size()) instantUserCount else mUsersArray.size()
        }
    }

    fun hasFriendUserIds(): Boolean {
        return friendUserIds.isNotEmpty()
    }

    private var currentJob: CoroutineScope? = null

    /**
     * 初始化用户信息
     *
     * @param roomId
     * @param isGeneralRoom
     */
    suspend fun initUsers(roomId: String?, isGeneralRoom: Boolean) {
        // Cancelled before clear so the old collector can't report the emptied list of the
        // previous room.
        currentJob?.cancel()
        generalRoom = isGeneralRoom
        clear()
        // An empty room id leaves the cache cleared and starts no collector.
        if (roomId == null || roomId.isEmpty()) {
            AppLog.e(TAG, "initUsers roomId is null")
            return
        }
        var roomUsers: List<RoomUserEntity>?
        var curUsers: List<RoomUserEntity>?
        if (generalRoom) {
            val roomPlayers = loadRoomPlayers(roomId)
            roomUsers = roomPlayers?.allPlayers
            curUsers = roomPlayers?.currentPlayers
        } else {
            // A failed request resumes with BusinessException, which propagates out of initUsers,
            // whereas loadRoomPlayers failures only leave the cache empty.
            roomUsers = loadRoomUsers(roomId)
            curUsers = roomUsers
        }
        val acctId = UserInfoRepository.getInstance().userInfo.accountId
        roomUsers?.let {
            for (user in it) {
                if (acctId.equals(user.accountId)) {
                    currentUserEnterOrder = user.enterOrder
                    // Changes the loaded entity in place, so outside general rooms the published
                    // list carries the same marked object.
                    user.isCurrentUser = true
                    user.avatarUrl = UserInfoRepository.getInstance().userInfo.avatarUrl
                }
                usersByEnterOrder.put(user.enterOrder, user)
            }
        }
        AppLog.i(TAG, "initUsers size " + usersByEnterOrder.size())
        if (curUsers != null) {
            roomUsersFlow.value = curUsers
        }
        AppLog.d(TAG, "初始化用户:${roomUsersFlow.value}")

        // MainScope collects on the main thread; debounce(3000) calls onRealUsersChanged only
        // after the list has gone 3 s without a new value.
        currentJob = MainScope().also { scope ->
            scope.launch {
                realUsersArray
                    .debounce(3000L)
                    .collectLatest {
                        onRealUsersChanged()
                    }
            }
        }
    }

    fun isFriend(
        userId: String?
    ): Boolean {
        // A null id never matches, because the set only holds ids from non-null lists.
        return friendUserIds.contains(userId)
    }

    /**
     * 更新用户缓存
     */
    fun onRoomUserEnter(
        userEntities: List<RoomUserEntity>
    ) {
        AppLog.d(TAG, "[onRoomUserEnter] size: " + userEntities.size + ", users: " + userEntities)
        val newCurUsers = roomUsersFlow.value.toMutableList()
        val needNewUsers = mutableListOf<RoomUserEntity>()
        userEntities.forEach {
            usersByEnterOrder.put(it.enterOrder, it)
            // Matching is by accountId, not enter order, so a returning user keeps one list entry.
            val idx = newCurUsers.indexOfFirst { user -> user.accountId == it.accountId }
            val found = newCurUsers.getOrNull(idx)
            if (found == null) {
                needNewUsers.add(it)
            } else {
                // Updates enter order, operation and status and forces ONLINE, keeping other
                // fields such as group and realtime data.
                newCurUsers[idx] = found.copy(enterOrder = it.enterOrder, operationType = it.operationType, playerStatus = it.playerStatus, status = RoomUserStatus.ONLINE)
            }
        }
        newCurUsers.addAll(needNewUsers)
        // Example: cached orders [5, 2] plus a new user with order 7 become [7, 5, 2], newest
        // first.
        roomUsersFlow.value = newCurUsers.sortedWith(EnterOrderDescComparator())
    }

    /**
     * 用户退出
     */
    fun onRoomUserExit(
        userEntity: RoomUserEntity,
        removeUser: Boolean = true
    ) {
        AppLog.d(TAG, "[onRoomUserExit] $userEntity")
        val curUsers = roomUsersFlow.value
        val idx = curUsers.indexOfFirst { it.accountId == userEntity.accountId }
        val found = curUsers.getOrNull(idx)
        if (found == null) {
            AppLog.w(TAG, "[onRoomUserExit] ignore, user not cached")
            return
        }
        val newCurUsers = roomUsersFlow.value.toMutableList()
        // The default removes the entry; passing false keeps it marked OFFLINE in its position.
        if (removeUser) {
            newCurUsers.removeAt(idx)
        } else {
            newCurUsers[idx] = found.copy(status = RoomUserStatus.OFFLINE)
        }
        roomUsersFlow.value = newCurUsers.sortedWith(EnterOrderDescSorter())
    }

    fun release() {
        AppLog.i(TAG, "release")
        currentJob?.cancel()
        clear()
    }

    fun setServerUserCount(count: Int) {
        // A count of 0 is ignored, so the last non-zero server count stays in effect.
        if (count != 0 && instantUserCount != count) {
            AppLog.d(TAG, "[setServerUserCount] $count")
            instantUserCount = count
        }
    }

    fun switchUsersWithMe(count: Int): List<RoomUserEntity?> {
        val assignUsers = ArrayList<RoomUserEntity?>()
        val rand = Random(System.nanoTime())
        val arraySize = usersByEnterOrder.size()
        //SparseArray.valueAt使用的是index而并非key来寻找数据
        if (count > arraySize) {
            for (index in 0 until arraySize) {
                usersByEnterOrder.keyAt(index)
                assignUsers.add(usersByEnterOrder.valueAt(index))
            }
        } else {
            // Draws count - 1 other distinct users at random within at most 100 draws, so fewer
            // may be found; a draw landing on the current user is replaced by one more draw.
            val temp = count - 1
            var i = 0
            var minus = 0
            while (i < temp && minus < 100) {
                val idx = rand.nextInt(arraySize)
                var user = usersByEnterOrder.valueAt(idx)
                //随机到自己时重新随机一次
                if (user != null && user.enterOrder == currentUserEnterOrder) {
                    user = usersByEnterOrder.valueAt(rand.nextInt(arraySize))
                }
                if (!assignUsers.contains(user)) {
                    i++
                    assignUsers.add(user)
                }
                minus++
            }
            //添加自己到最后
            assignUsers.add(usersByEnterOrder.get(currentUserEnterOrder))
        }
        return assignUsers

    }

    /**
     * 更新实时数据
     *
     * @param roomRealtimeData
     */
    fun updateUserData(
        roomRealtimeData: RoomRealtimeData
    ) {
        AppLog.d(TAG, "[updateUserData] %s", roomRealtimeData)
        // Only users with matching realtime data change, and their group is reset to an empty
        // Group(); users are never added and order is kept.
        val newUserList = roomUsersFlow.value.map { user ->
            val userData = roomRealtimeData.userRealtimeDatas.firstOrNull { it.accountId == user.accountId }
            if (userData != null) {
                user.copy(realtimeData = userData, group = Group())
            } else {
                user
            }
        }
        roomUsersFlow.value = newUserList
    }

    /**
     * 更新用户分组数据，并通知
     *
     * @param pUsers
     */
    fun updateUserGroup(
        pUsers: List<RoomUserEntity>
    ) {
        AppLog.d(TAG, "[updateUserGroup] %s", pUsers)
        val newUsers = pUsers.toMutableList()
        val newUserList = roomUsersFlow.value.toMutableList()
        // The inverse of updateUserData: matching users get group and status from the input and
        // empty realtime data, while unknown users are appended before sorting.
        newUsers.forEach { user ->
            val idx = newUserList.indexOfFirst { it.accountId == user.accountId }
            if (idx >= 0) {
                newUserList[idx] = newUserList[idx].copy(
                        realtimeData = RealtimeData(),
                        status = user.status,
                        group = user.group
                )
            } else {
                newUserList.add(user)
            }
        }
        roomUsersFlow.value = newUserList.sortedWith(EnterOrderDescOrdering())
    }

    class EnterOrderDescOrdering : Comparator<RoomUserEntity> {
        /**
         * Compares o2 to o1 to sort in descending order: orders 3 and 7 give a positive result, so
         * 7 comes first.
         */
        override fun compare(o1: RoomUserEntity, o2: RoomUserEntity): Int {
            return o2.enterOrder.compareTo(o1.enterOrder)
        }
    }

    fun userOption(user: RoomUserEntity?) {
        if (user == null) return
        // Null users and other operation types are ignored.
        when (user.operationType) {
            OperationType.ENTER -> onRoomUserEnter(listOf(user))
            OperationType.EXIT -> onRoomUserExit(user)
            OperationType.READY -> onRoomUserReady(user)
            OperationType.CANCEL_READY -> onRoomUserCancelReady(user)
            OperationType.ROOM_OWNER_TRANSFER -> onRoomOwnerChanged(user)
            else -> {}
        }
    }


    /**
     * Same descending enter-order rule, used after an enter.
     */
    class EnterOrderDescComparator : Comparator<RoomUserEntity> {
        override fun compare(o1: RoomUserEntity, o2: RoomUserEntity): Int {
            return o2.enterOrder.compareTo(o1.enterOrder)
        }

    }

    /**
     * Same descending enter-order rule, used after an exit.
     */
    class EnterOrderDescSorter : Comparator<RoomUserEntity> {
        override fun compare(o1: RoomUserEntity, o2: RoomUserEntity): Int {
            return o2.enterOrder.compareTo(o1.enterOrder)
        }
    }

    private suspend fun loadRoomUsers(roomId: String?): List<RoomUserEntity> {
        // Bridges the callback API to a suspend call; ListResponseCallback resumes the coroutine
        // once with the list or the error.
        return suspendCoroutine { cont -> VirgoRepository.getInstance().getRoomUsers(roomId, ListResponseCallback(cont)) }
    }

    private suspend fun loadRoomPlayers(roomId: String?): RoomPlayerEntity? {
        if (roomId.isNullOrEmpty()) return null
        // Any exception from the request is logged and turned into null, which initUsers treats as
        // no users.
        return try {
            apiService.getRoomPlayers(JsonRequestBody.create(mapOf("roomId" to roomId))).callOrThrow()
        } catch (e: Exception) {
            AppLog.e(TAG, "loadRoomPlayers error: $e")
            null
        }
    }

    class ListResponseCallback(private val continuation: Continuation<List<RoomUserEntity>>) : ApiObserver<List<RoomUserEntity>>() {
        override fun onError(message: String?, code: String?) {
            super.onError(message, code)
            LogUtil.e("RoomUsersCache", "request error $message $code")
            // Wraps the server message and code so the suspended caller receives them as an
            // exception.
            continuation.resumeWithException(BusinessException(message, code))
        }

        override fun onSuccess(data: List<RoomUserEntity>?) {
            super.onSuccess(data)
            continuation.resume(data!!)
        }
    }


}
