/*
 * Runs the detail screen of a multiplayer practicing room: it loads the room, decides whether the
 * user only previews it or joins it, and keeps the course list, player list, tips and start button
 * in step with the server. fetchPracticingDetail stores the detail in data and calls
 * checkRoomType, which either shows a preview or calls joinRoom (first fetching the password for
 * the user's own private room). A successful join registers an MQTT channel with the player token,
 * and startMqtt subscribes observers whose player and room events patch playerList or end the
 * screen through a dialog. The ended and mqttConnecting flags gate further refreshes and
 * subscriptions. setActivity must come before data arrives, because the layout and button updates
 * go through the weak activity reference, and onCleared detaches every observer and the channel.
 */
package com.sysato.taurus.ui.practicing

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.EnterClassroomInfo
import com.sysato.taurus.entity.ExchangeBatch
import com.sysato.taurus.entity.ExitClassroomParam
import com.sysato.taurus.entity.JoinPracticingRoomEntity
import com.sysato.taurus.entity.PracticingPassword
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.PracticingRoomDetailEntity.RoomPlayerEntity
import com.sysato.taurus.entity.RoomPlayerMqttEntity
import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.RoomType
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.mqtt.BizMessageChannel
import com.sysato.taurus_common.mqtt.MqttActionCallback
import com.sysato.taurus_common.router.TaurusRouter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.CardInfoFormatter
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.CommonDialog
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.EventBus
import unnamed.HomeContentViewModel
import unnamed.UserSettingsStore
import unnamed.LogUtil
import unnamed.NumberFormatUtils
import unnamed.PracticingCourseItem
import unnamed.PracticingRoomItem
import unnamed.ResourceHelper
import unnamed.RoomPlayerItemViewModel
import unnamed.Router
import unnamed.TaurusRepository
import unnamed.UserManager
import unnamed.VersionChecker
import unnamed.fromJson
import unnamed.gone
import unnamed.setCommonBtnStateAnim

/**
 * The layout binds to ObservableFields and ObservableLists. Network callbacks and MQTT events
 * change them and then call notifyChange or notifyDataSetChanged so the bound views read the new
 * values.
 */
class PracticingDetailViewModel(application: Application) : PracticingDetailLogViewModel(application) {
    /**
     * checkUpdate sets this to the version of the first supported client that VersionChecker
     * flags. goVirgoUpdate does nothing while it is still 0.
     */
    var virgoMinVersion = 0

    /**
     * Kept weak so this view model does not hold the activity alive. Every use goes through get()
     * and simply skips its work when the activity is gone.
     */
    var activityReference: WeakReference<PracticingDetailActivity>? = null
    /**
     * Every repository call for this screen and the share parameters use this id.
     */
    var roomId: Long = 0
    /**
     * Stays null for a public room unless fetchPassword fills it. When set, joinRoom sends it and
     * share appends it to the invite parameters.
     */
    var password: String? = null
    /**
     * Set once the room is treated as finished, either ended or started without a place for this
     * user. From then on startMqtt and updatePracticingDetail return at once, so no refresh
     * arrives after the final dialog.
     */
    var ended = false
    /**
     * True between startMqtt and stopMqtt, so the same observers are not subscribed twice.
     */
    var mqttConnecting = false
    /**
     * Token of the registered message channel. onCleared uses it to unregister, and exchangeBatch
     * replaces it after a connection error.
     */
    var playerToken: String? = null
    /**
     * Both dialogs are built on first use and then reused, so repeated end or start events show
     * the same instance again.
     */
    var endDialog: CommonDialog? = null
    var startedDialog: CommonDialog? = null

    /**
     * updateButton chooses the button variant. Only the two NORMAL paths also set buttonText and
     * the enabled and selected state.
     */
    val mButtonVisibleType = ObservableField<PracticingBtnType>()
    val buttonText = ObservableField<String>()
    val tipsText = ObservableField<String>()
    /**
     * INVISIBLE rather than GONE, so the tip area keeps its space when no tip applies.
     */
    val tipsVisible = ObservableField(View.INVISIBLE)

    /**
     * All labels, lists and tips derive from this detail. fetchPracticingDetail sets it, and
     * refreshData then patches fields of the same object instead of replacing it.
     */
    override val data = ObservableField<PracticingRoomDetailEntity>()
    /**
     * Handed to CoursePlayManager by startCourse. joinRoom fills its roomId and classroomCode, and
     * startCourse checks roomId for null before using it.
     */
    var mStartCourse = CourseParam(0L)

    /**
     * Holds PracticingCourseItem or PracticingRoomItem models, and courseItemBinding picks a
     * layout per class. checkMember also scans it for member-only content.
     */
    var courseList: ObservableList<HomeContentViewModel> = ObservableArrayList()
    var courseItemBinding: OnItemBindClass<HomeContentViewModel>
    val courseAdapter: BindingRecyclerViewAdapter<HomeContentViewModel> = CourseBindingAdapter()
    /**
     * Order rule: server order after setupPlayerList, then addUpdatePlayer inserts by enterOrder
     * and puts the room owner first.
     */
    var playerList: ObservableList<RoomPlayerItemViewModel> = ObservableArrayList()
    var playerItemBinding: ItemBinding<RoomPlayerItemViewModel>
    val playerAdapter: BindingRecyclerViewAdapter<RoomPlayerItemViewModel> = BindingRecyclerViewAdapter<RoomPlayerItemViewModel>()
    /**
     * Saved on a successful join. A CONNECT_ERROR status uses its channel topic to request a new
     * token and does nothing before a join.
     */
    var joinEntity: JoinPracticingRoomEntity? = null

    // 连接状态的监听
    private val connectObserver = ConnectStatusObserver { status ->
        if (status == null) return@ConnectStatusObserver
        // Any non-null status re-runs updateButton, because the button text depends on whether a
        // device is connected. Before the detail loads there is nothing to update.
        val detailEntity = data.get() ?: return@ConnectStatusObserver
        updateButton(detailEntity)
    }

    /**
     * Each message is JSON with a tag. MULTIPLAYER_USER_OPTION_V2 carries a player change as a
     * JSON string in content, MULTIPLAYER_ROOM_START closes the screen for a user who cannot join,
     * and MULTIPLAYER_ROOM_END shows the end reason. Other tags are ignored.
     */
    private val mqttMessageObserver = Observer<LiveInteractionModel.MqttMessageEvent?> { payload ->
        if (payload == null || payload.payload.isNullOrEmpty()) return@Observer
        LogUtil.i("PracticingDetailViewModel", payload.payload)
        // A payload that is not JSON text is ignored.
        val json = runCatching { JSONObject(payload.payload) }.getOrNull() ?: return@Observer
        val tag = json.get("tag")
        if ("MULTIPLAYER_USER_OPTION_V2" == tag) {
            try {
                // getString throws JSONException when content is absent. That is caught here, and
                // the update is dropped.
                val string = json.getString("content")
                val roomPlayerMqttEntity = string.fromJson(RoomPlayerMqttEntity::class.java)
                handelPlayerUpdate(roomPlayerMqttEntity)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if ("MULTIPLAYER_ROOM_START" == tag) {
            val entity = data.get()
            // A detail that has not loaded yet counts the same as a room the user cannot join.
            if (entity == null || !entity.getCanJoin()) {
                // 开始了
                showStartedDialog()
            }
        } else if ("MULTIPLAYER_ROOM_END" == tag) {
            // optJSONObject and optString do not throw, so a missing content object or endReason
            // gives an empty reason text.
            val content = json.optJSONObject("content")
            val string = content?.optString("endReason") ?: ""
            showEndedDialog(string)
        }
    }

    /**
     * Only CONNECT_ERROR is acted on: it requests a fresh player token through exchangeBatch using
     * the last join result.
     */
    private val mqttStatusObserver = Observer { status: LiveInteractionFragment.MqttConnectionStatusMessageEvent? ->
        if (status!!.status == "CONNECT_ERROR") {
            val r = joinEntity ?: return@Observer
            exchangeBatch(r)
        }
    }

    /**
     * If a row with the same accountId exists, only its status changes. Otherwise the new player
     * goes before the first row with a larger enterOrder. Example: orders 1, 3, 5 and a new order
     * 4 give index 2, so the list becomes 1, 3, 4, 5. A new order 9 matches no row and is appended
     * through index -1.
     */
    private fun addUpdatePlayer(roomPlayerMqttEntity: RoomPlayerMqttEntity, status: String) {
        val o = playerList.firstOrNull {
            val entity = it.content.get()
            entity?.accountId == roomPlayerMqttEntity.accountId
        }
        if (o == null) {
            var index = 0
            var add = false
            for (item in playerList) {
                val content = item.content.get()
                // A row without content counts as enterOrder 0, so the new player is never placed
                // in front of it.
                if ((content?.enterOrder ?: 0L) > roomPlayerMqttEntity.enterOrder) {
                    addPlayerItem(roomPlayerMqttEntity, status, index)
                    add = true
                    break
                }
                index++
            }
            if (!add) {
                addPlayerItem(roomPlayerMqttEntity, status, -1)
            }
        } else {
            // The status is changed in place on the existing entity. handelPlayerUpdate notifies
            // the adapter afterwards, so the row rebinds.
            o.content.get()?.status = status
        }
    }

    /**
     * The room owner always goes to position 0. Any other player uses index when it lies between 0
     * and size - 1; -1 or an index out of range appends.
     */
    private fun addPlayerItem(
        roomPlayerMqttEntity: RoomPlayerMqttEntity,
        status: String,
        index: Int
    ) {
        val roomPlayerEntity = RoomPlayerEntity(
            roomPlayerMqttEntity.accountId,
            roomPlayerMqttEntity.userName,
            status,
            roomPlayerMqttEntity.avatarUrl,
            roomPlayerMqttEntity.roles,
            roomPlayerMqttEntity.playerType,
            roomPlayerMqttEntity.anonymous
        )
        // Each row gets the avatar-click logger, the same as rows built by setupPlayerList.
        val model = RoomPlayerItemViewModel(this, roomPlayerEntity) { logClickAvatar(it) }
        val entity = model.content.get()
        if (entity != null && entity.isRoomOwner()) {
            playerList.add(0, model)
        } else if (index >= 0 && index < playerList.size) {
            playerList.add(index, model)
        } else {
            playerList.add(model)
        }
    }

    /**
     * Runs once the detail has loaded. A room the user cannot join is only previewed. In a private
     * room the owner fetches the password and then joins, and a non-owner without a password ends
     * the screen with a data error. Every other room is joined directly.
     */
    fun checkRoomType(result: PracticingRoomDetailEntity) {
        // 不能加入的情况，允许预览
        if (!result.getCanJoin()) {
            showContentLayout()
            return
        }
        // 加入私有房间
        if (result.isPrivate()) {
            if (result.isRoomOwner()) {
                // 创建房间是自己的，就自动补齐密码加入
                fetchPassword {
                    joinRoom()
                }
                return
            }
            // 没有密码，不能加入
            if (password == null) {
                showDataError()
                return
            }
        }
        joinRoom()
    }

    /**
     * Binding helper that joins subject, intensity level, content count and formatted duration
     * into one card line through CardInfoFormatter. It returns an empty string while the detail is
     * missing.
     */
    fun getLabel(data: ObservableField<PracticingRoomDetailEntity?>): String {
        var value = ""
        val entity = data.get()
        if (entity != null) {
            value = CardInfoFormatter.getLinkString(
                entity.subject,
                NumberFormatUtils.getCourseLevel(entity.intensity),
                ResourceHelper.getString(2132019373, entity.contentCount),
                DateFormatter.formatCardTime(entity.duration)
            )
        }
        return value
    }

    /**
     * When the current user owns the room, the locally stored profile avatar is shown instead of
     * the creator avatar from the detail.
     */
    fun getOwnerAvatar(data: ObservableField<PracticingRoomDetailEntity?>): String {
        val entity = data.get() ?: return ""
        return if (entity.isRoomOwner()) {
            UserManager.getInstance().personalInfo.avatarUrl
        } else {
            data.get()?.creatorAvatar ?: ""
        }
    }

    fun getOwnerName(data: ObservableField<PracticingRoomDetailEntity?>): String {
        val entity = data.get() ?: return ResourceHelper.getString(2132019381, data.get()?.creatorName ?: "")
        return if (entity.isRoomOwner()) {
            // For the owner, the local profile username fills the resource string instead of
            // creatorName from the detail.
            ResourceHelper.getString(2132019381, UserManager.getInstance().personalInfo.username)
        } else {
            ResourceHelper.getString(2132019381, data.get()?.creatorName ?: "")
        }
    }

    /**
     * In CREATED it counts ready players and in STARTED it counts training players, each against
     * the whole list size, and formats both numbers into a resource string. Example: 2 ready out
     * of 5 rows passes 2 and 5. Other statuses and a null detail give an empty string.
     */
    fun getPlayerNum(data: PracticingRoomDetailEntity?): String {
        var value = ""
        if (data != null) {
            val playerCount: Int
            when (data.roomStatus) {
                PracticingRoomDetailEntity.Status.CREATED.name -> {
                    playerCount = playerList.count { it.content.get()?.isReady() == true }
                    value = ResourceHelper.getString(2132019393, playerCount, playerList.size)
                }
                PracticingRoomDetailEntity.Status.STARTED.name -> {
                    playerCount = playerList.count { it.content.get()?.isTraining() == true }
                    value = ResourceHelper.getString(2132019384, playerCount, playerList.size)
                }
                else -> {
                }
            }
        }
        return value
    }

    /**
     * Maps the roomType name to its label. An unknown type or a missing detail gives null.
     */
    fun getRoomType(data: ObservableField<PracticingRoomDetailEntity?>): String? {
        val entity = data.get()
        if (entity != null) {
            return when (entity.roomType) {
                RoomType.PUBLIC.name -> ResourceHelper.getString(2132019387)
                RoomType.PRIVATE.name -> ResourceHelper.getString(2132019385)
                RoomType.CROWD.name -> ResourceHelper.getString(R.string.team_group_only)
                else -> null
            }
        }
        return null
    }

    /**
     * The lists are rebuilt first because setupTips counts ready rows in playerList and
     * updateButton's membership check scans courseList. notifyChange comes last so bindings such
     * as getPlayerNum read the new lists.
     */
    fun handleData() {
        val detailEntity = data.get() ?: return
        setupCourseList(detailEntity)
        setupPlayerList(detailEntity)
        setupTips(detailEntity)
        updateButton(detailEntity)
        data.notifyChange()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupCourseList(detailEntity: PracticingRoomDetailEntity) {
        // REST items are dropped. More than one remaining item uses the multi-course row class;
        // one or none uses the single layout. localIndex is 1-based and is written onto the source
        // items. Example: A, REST, B gives A index 1 and B index 2, both as PracticingCourseItem.
        val result = detailEntity.itemList.filter { it.type != "REST" }.let {
            if (it.size > 1) {
                it.mapIndexed { index, it ->
                    it.localIndex = index + 1
                    PracticingCourseItem(this, it)
                }
            } else {
                it.mapIndexed { index, it ->
                    it.localIndex = index + 1
                    PracticingRoomItem(this, it)
                }
            }
        }
        courseList.clear()
        courseList.addAll(result)
        courseAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupPlayerList(detailEntity: PracticingRoomDetailEntity) {
        // Which players show depends on room status. CREATED keeps entered and ready players,
        // STARTED also keeps training ones, and END keeps only those who exited. Any other status
        // gives an empty list.
        val result = detailEntity.playerInfoList.filter {
            when(detailEntity.roomStatus) {
                PracticingRoomDetailEntity.Status.CREATED.name -> it.status == PracticingRoomDetailEntity.RoomPlayerEntity.PlayerStatus.ENTERED.name || it.status == PracticingRoomDetailEntity.RoomPlayerEntity.PlayerStatus.READIED.name
                PracticingRoomDetailEntity.Status.STARTED.name -> it.status == PracticingRoomDetailEntity.RoomPlayerEntity.PlayerStatus.ENTERED.name || it.status == PracticingRoomDetailEntity.RoomPlayerEntity.PlayerStatus.READIED.name || it.status == PracticingRoomDetailEntity.RoomPlayerEntity.PlayerStatus.TRAINING.name
                PracticingRoomDetailEntity.Status.END.name -> it.status == PracticingRoomDetailEntity.RoomPlayerEntity.PlayerStatus.EXITED.name
                else -> false
            }
        }.map {
            RoomPlayerItemViewModel(this, it) { v -> logClickAvatar(v) }
        }.toMutableList()
        playerList.clear()
        playerList.addAll(result)
        playerAdapter.notifyDataSetChanged()
    }

    /**
     * The owner sees a tip only in CREATED while at least one player is ready. Other users see one
     * in CREATED once half or more of the rows are ready (2 of 4 gives 0.5, so it shows), or in
     * STARTED when they can still join.
     */
    private fun setupTips(detailEntity: PracticingRoomDetailEntity) {
        var tips: String? = null
        if (detailEntity.isRoomOwner()) {
            // 房间主人，状态是CREATED，有人准备
            if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name) {
                val isHaveReady = playerList.any { it.content.get()?.isReady() == true }
                if (isHaveReady) {
                    tips = ResourceHelper.getString(2132019394)
                }
            }
        } else {
            val currentNum = playerList.count { it.content.get()?.isReady() == true }
            // With an empty list, 0f / 0 is NaN and NaN >= 0.5f is false, so no tip appears and no
            // exception is thrown.
            val currentRatio: Float = currentNum.toFloat() / playerList.size

            // 准备人数达到50%，不是房主，状态是CREATED
            if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name && currentRatio >= 0.5f) {
                tips = ResourceHelper.getString(2132019382)
            }
            // 房间已经开始，可以加入
            if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name && detailEntity.getCanJoin()) {
                tips = ResourceHelper.getString(2132019383)
            }
        }
        // The tip is shown when a rule matches, and cleared and hidden when none matches now.
        if (tips != null) {
            tipsText.set(tips)
            tipsVisible.set(View.VISIBLE)
        } else {
            tipsText.set(null)
            tipsVisible.set(View.INVISIBLE)
        }
    }

    /**
     * Requests a new channel batch for the join's topic and registers the first returned token,
     * replacing playerToken.
     */
    private fun exchangeBatch(entity: JoinPracticingRoomEntity) {
        TaurusRepository.getInstance().exchangeBatch(entity.roomPlayerChannelTopicDTO, object : ApiCallback<ExchangeBatch>() {
            override fun onSuccess(t: ExchangeBatch?) {
                super.onSuccess(t)
                // Only the first channel's token is used. An empty or null channel list registers
                // nothing.
                val token = t?.channels?.firstOrNull()?.playerToken ?: return
                playerToken = token
                registerMqttTopic(token)
            }
        })
    }

    /**
     * Applies one player operation. An owner transfer reloads the whole detail from the server and
     * tells the current user when they are the one named. EXIT removes by accountId, ENTER and
     * CANCEL_READY set ENTERED, and READY sets READIED, adding the player if unknown. Tips,
     * adapter and bindings are refreshed after every operation, unknown ones included.
     */
    private fun handelPlayerUpdate(roomPlayerMqttEntity: RoomPlayerMqttEntity) {
        when (roomPlayerMqttEntity.operationType) {
            "ROOM_OWNER_TRANSFER" -> {
                updatePracticingDetail()
                val accountId = UserManager.getInstance()?.personalInfo?.accountId
                // The local account id is held as text, so the numeric id from the message is
                // converted with toString before comparing.
                if (accountId == roomPlayerMqttEntity.accountId.toString()) {
                    showChangeOwner(roomPlayerMqttEntity.tag)
                }
            }
            "EXIT" -> {
                playerList.removeIf { it.content.get()?.accountId == roomPlayerMqttEntity.accountId }
            }
            "ENTER" -> {
                addUpdatePlayer(roomPlayerMqttEntity, RoomPlayerEntity.PlayerStatus.ENTERED.name)
            }
            "READY" -> {
                addUpdatePlayer(roomPlayerMqttEntity, RoomPlayerEntity.PlayerStatus.READIED.name)
            }
            "CANCEL_READY" -> {
                addUpdatePlayer(roomPlayerMqttEntity, RoomPlayerEntity.PlayerStatus.ENTERED.name)
            }
            else -> {
            }
        }
        val entity = data.get()
        if (entity != null) {
            setupTips(entity)
        }
        playerAdapter.notifyDataSetChanged()
        data.notifyChange()
    }

    /**
     * Without a connected device this never asks for an update. Otherwise the first
     * supported-client entry that VersionChecker flags stores its version in virgoMinVersion and
     * returns true.
     */
    private fun checkUpdate(detailEntity: PracticingRoomDetailEntity): Boolean {
        if (!DeviceConnectHelper.getInstance().isConnected || DeviceConnectHelper.getInstance().connectedDevice == null) return false

        detailEntity.supportClient.forEach {
            if (VersionChecker.check(it.type, it.version)) {
                virgoMinVersion = it.version
                return true
            }
        }
        return false
    }

    /**
     * Checks run in priority order. Free sport mode always gives a normal, unselected button.
     * Otherwise a membership gap shows the buy-member variant, then an outdated device shows the
     * update variant. Only after all three is the start button selected, with text chosen by room
     * status and device connection. Nothing changes while the activity is gone.
     */
    fun updateButton(detailEntity: PracticingRoomDetailEntity) {
        val button = activityReference?.get()?.buttonStart ?: return
        //免费模式
        if (checkFreeSport()) {
            mButtonVisibleType.set(PracticingBtnType.NORMAL)
            // An unselected button makes startCourse show a toast instead of starting.
            button.isSelected = false
            button.isEnabled = true
            buttonText.set(ResourceHelper.getString(2132019376))
            return
        }
        // 会员
        if (checkMember()) {
            mButtonVisibleType.set(PracticingBtnType.BUY_MEMBER)
            return
        }
        // 设备检测
        if (checkUpdate(detailEntity)) {
            mButtonVisibleType.set(PracticingBtnType.NOT_SUPPORT_VERSION_UPDATE)
            return
        }
        mButtonVisibleType.set(PracticingBtnType.NORMAL)
        val isConnected = DeviceConnectHelper.getInstance().isConnected
        button.isSelected = true
        button.isEnabled = true
        // Only STARTED and CREATED set text. Any other status keeps the previous text.
        if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) {
            buttonText.set(
                if (isConnected) ResourceHelper.getString(2132019372) else ResourceHelper.getString(
                    2132019370
                )
            )
        } else if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name) {
            buttonText.set(
                if (isConnected) ResourceHelper.getString(2132019371) else ResourceHelper.getString(
                    2132019369
                )
            )
        }
        // Reached only on the full start path, not for free sport mode or the early variants.
        logDisplayStart()
    }

    private fun checkFreeSport(): Boolean {
        return UserSettingsStore.getInstance().enableFreeSportModel
    }

    /**
     * Returns true when the user must buy membership, and mini accounts are never blocked. If any
     * course needs membership, then non-members, expired members and frozen members are all
     * blocked. Otherwise only non-members and frozen members are, so an expired member can still
     * use a room without member courses.
     */
    private fun checkMember(): Boolean {
        if (UserManager.getInstance().personalInfo.isMini) {
            return false
        }
        val first = courseList.firstOrNull {
            it.content.get()?.contentCardDTO?.contentMember?.isMember == true
        }
        // 有会员课程
        if (first != null) {
            // 非会员、会员过期、会员被冻结状态下需要被过滤
            val personalInfo = UserManager.getInstance().personalInfo
            if (personalInfo.isNotMember
                || personalInfo.isExpiredMember
                || personalInfo.isFrozenMember
            ) return true
        } else {
            // 没有会员课程
            // 非会员、会员被冻结状态下需要被过滤
            val personalInfo = UserManager.getInstance().personalInfo
            if (personalInfo.isNotMember
                || personalInfo.isFrozenMember
            ) return true
        }
        return false
    }

    /**
     * Used for a null server body and for a private room opened without a password. It shows a
     * toast and closes the screen.
     */
    fun showDataError() {
        ToastUtils.showToast("数据异常")
        finish()
    }

    // 新用户进来
    fun joinRoom() {
        TaurusRepository.getInstance().joinPracticingRoom(roomId, password, object : ApiCallback<JoinPracticingRoomEntity>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showErrorLayout(message)
            }

            override fun onSuccess(t: JoinPracticingRoomEntity?) {
                super.onSuccess(t)
                if (t == null) {
                    showDataError()
                    return
                }
                joinEntity = t
                val entity = data.get()
                if (entity != null) {
                    mStartCourse.roomId = entity.roomId.toString()
                    mStartCourse.classroomCode = "MULTIPLAYER"
                }
                t.roomPlayerChannelTopicDTO?.let {
                    it.playerToken?.let { token ->
                        playerToken = token
                        registerMqttTopic(token)
                    }
                }
                showContentLayout()
            }
        })
    }

    /**
     * Leave request whose result is not used; it only overrides isShowToast to return false.
     */
    fun exitClassRoom() {
        TaurusRepository.getInstance().exitClassRoom(ExitClassroomParam(roomId), object : ApiCallback<EnterClassroomInfo>() {
            override fun isShowToast(): Boolean {
                return false
            }
        })
    }

    /**
     * Pairs with deleteObserver in onCleared. showContentLayout calls it before building the
     * lists.
     */
    private fun initVirgo() {
        ConnectStatusHolder.getInstance().addObserver(connectObserver)
    }

    /**
     * First load of the screen. It stores the detail and hands it to checkRoomType, and an error
     * or empty body ends in the error view or a data error.
     */
    fun fetchPracticingDetail() {
        TaurusRepository.getInstance().practicingDetail(roomId, object : ApiCallback<PracticingRoomDetailEntity?>(this) {

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showErrorLayout(message)
            }

            override fun onSuccess(t: PracticingRoomDetailEntity?) {
                super.onSuccess(t)
                if (t == null) {
                    showDataError()
                    return
                }
                data.set(t)
                checkRoomType(t)
            }
        })
    }

    /**
     * Stores the room password and then runs onSuccess. checkRoomType uses it so the owner of a
     * private room can join without entering the password.
     */
    fun fetchPassword(onSuccess: () -> Unit) {
        TaurusRepository.getInstance().getPracticingPassword(roomId, object : ApiCallback<PracticingPassword?>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showErrorLayout(message)
            }

            override fun onSuccess(t: PracticingPassword?) {
                super.onSuccess(t)
                if (t == null) {
                    showDataError()
                    return
                }
                password = t.password
                onSuccess.invoke()
            }
        })
    }

    /**
     * Copies only the fields that change while the screen is open into the existing detail, so
     * course data and the observable reference stay the same. An ended room with a non-blank
     * reason shows the end dialog, and a started room the user can no longer join shows the
     * started dialog; both skip handleData. Otherwise lists, tips and button are rebuilt.
     */
    fun refreshData(entity: PracticingRoomDetailEntity) {
        val oldEntity = data.get() ?: return
        // 更新参与状态
        oldEntity.roomStatus = entity.roomStatus

        oldEntity.endType = entity.endType
        oldEntity.endReason = entity.endReason
        oldEntity.whetherCanJoin = entity.whetherCanJoin
        oldEntity.playerInfoList = entity.playerInfoList
        oldEntity.roomOwnerId = entity.roomOwnerId
        oldEntity.enabledVoteRoomOwner = entity.enabledVoteRoomOwner

        // 房间end
        if (oldEntity.roomStatus == PracticingRoomDetailEntity.Status.END.name && oldEntity.endReason.isNotBlank()) {
            // 提示dialog
            showEndedDialog(oldEntity.endReason)
            return
        }
        // 房间status还是started，但是不能join了，提示dialog
        if (oldEntity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) {
            if (!oldEntity.getCanJoin()) {
                showStartedDialog()
                return
            }
        }
        handleData()
    }

    /**
     * Marks the room finished and detaches MQTT before showing the dialog. The dialog cannot be
     * dismissed from outside, and its only button closes the screen. Without a current activity,
     * no dialog appears, but the flags still change.
     */
    private fun showStartedDialog() {
        ended = true
        stopMqtt()
        val currentActivity = AppManager.getAppManager().currentActivity()
        if (currentActivity != null) {
            if (startedDialog == null) {
                startedDialog = CommonDialog.CommonDialogBuilder(currentActivity)
                    .setTitle(2132018217)
                    .setContent(2132019391)
                    // 外部点击不消失
                    .setCancelable(false)
                    // 背景透明度
                    .setBgTransparent(0.7f)
                    .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                    .setPositiveButton(R.string.know) { finish() }
                    .create()
            }
            startedDialog!!.show()
        }
    }

    /**
     * Same flow as showStartedDialog, with the end reason as content. The reason is set when the
     * dialog is first built.
     */
    private fun showEndedDialog(endReason: String) {
        ended = true
        stopMqtt()
        val currentActivity = AppManager.getAppManager().currentActivity()
        if (currentActivity != null) {
            if (endDialog == null) {
                endDialog = CommonDialog.CommonDialogBuilder(currentActivity)
                    .setTitle(2132019389)
                    .setContent(endReason)
                    // 外部点击不消失
                    .setCancelable(false)
                    // 背景透明度
                    .setBgTransparent(0.7f)
                    .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                    .setPositiveButton(R.string.know) { finish() }
                    .create()
            }
            endDialog!!.show()
        }
    }

    /**
     * Must run before data loads, or button and layout updates find no activity.
     */
    fun setActivity(activity: PracticingDetailActivity) {
        activityReference = WeakReference(activity)
    }

    /**
     * Switches to content first. A room the user cannot join that has ENDED marks ended and shows
     * the ended layout. One that has STARTED stays a bare preview with no lists, observer or
     * button. Every other case starts watching the device connection and builds lists, tips and
     * button.
     */
    fun showContentLayout() {
        activityReference?.get()?.statusLayout?.showContentView()
        val detailEntity = data.get()
        if (detailEntity != null && !detailEntity.getCanJoin()) {
            if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.END.name) {
                ended = true
                activityReference?.get()?.showEndedLayout()
                return
            }
            if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) return
        }
        initVirgo()
        handleData()
    }

    fun showErrorLayout(message: String?) {
        activityReference?.get()?.statusLayout?.showErrorView(message)
    }

    /**
     * Binding check that logs the invite display each time it is evaluated. Sharing is offered
     * only while the room is CREATED.
     */
    fun showShare(data: PracticingRoomDetailEntity?): Boolean {
        logDisplayInvite()
        return data?.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name
    }

    fun share(view: View) {
        logClickInvite()
        // The invite parameters carry the room id, plus the password when one is known so invitees
        // can enter a private room. Example: room 42 with password abc gives 42&password=abc.
        val paramStr = if (password == null) {
            "$roomId"
        } else {
            "$roomId&password=$password"
        }
        ShareDialog.create(
            view.context,
            "MULTI_PLAYER",
            paramStr,
            "${UserManager.getInstance().personalInfo.username}邀你一起练",
            null,
            "我正在${data.get()?.roomName}房间等你，一起开练吧",
            "我正在${data.get()?.roomName}房间等你一起开练"
        )?.getBinding {
            it.shareText.setText(2132019377)
            it.shareView2.gone()
        }
    }

    /**
     * TRANSFER and ASSIGN choose different messages. Any other type still shows the dialog, with
     * empty content.
     */
    private fun showChangeOwner(type: String?) {
        val currentActivity = AppManager.getAppManager().currentActivity() ?: return
        val message = when (type) {
            "TRANSFER" -> {
                currentActivity.getString(2132018631)
            }
            "ASSIGN" -> {
                currentActivity.getString(2132018630)
            }
            else -> ""
        }
        CommonDialog.CommonDialogBuilder(currentActivity)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(2132019069)
            .setContent(message)
            .setPositiveButton(2132018216)
            .show()
    }

    /**
     * Leaves this screen, then opens the room list route with the activity as context. If the
     * activity is already gone, only the back action happens.
     */
    fun gotoRoomList() {
        onBackPressed()
        val currentActivity = activityReference?.get() ?: return
        TaurusRouter.open(currentActivity, "app://flutter/together_room_list")
    }


    /**
     * The selected state comes from updateButton, so free sport mode ends here with a toast. The
     * course starts only after joinRoom has set mStartCourse.roomId.
     */
    fun startCourse(view: View) {
        if (!view.isSelected) {
            ToastUtils.showToast(R.string.nonsupport_free_sport)
            return
        }
        if (mStartCourse.roomId != null) {
            CoursePlayManager.instance.intoPracticing(mStartCourse)
            logClickStart(data.get()?.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name)
        }
    }

    /**
     * Opens the device update screen with the minimum version found by checkUpdate.
     */
    fun goVirgoUpdate() {
        if (virgoMinVersion == 0) {
            return
        }
        Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", virgoMinVersion.toString())
            .navigation()
    }

    /**
     * A token that is already registered is skipped and reported as success. A new registration,
     * once confirmed, fetches the detail again through RegisterTopicCallback.
     */
    fun registerMqttTopic(bizToken: String, callback: LiveInteractionModel.MqttTopicCallback? = null) {
        if (BizMessageChannel.isMessageChannelRegistered(bizToken)) {
            LogUtil.v("${bizToken}已经注册过了")
            callback?.onSuccess()
            return
        }
        BizMessageChannel.registerMessageChannel(bizToken, RegisterTopicCallback(callback, this))
    }

    /**
     * A null token or one that is not registered does nothing.
     */
    fun unregisterMqttTopic(bizToken: String?, callback: LiveInteractionModel.MqttTopicCallback? = null) {
        bizToken ?: return
        if (!BizMessageChannel.isMessageChannelRegistered(bizToken)) {
            return
        }
        BizMessageChannel.unregisterMessageChannel(bizToken, UnregisterTopicCallback(callback))
    }

    /**
     * Refreshes the detail and then subscribes both observers. It is skipped while already
     * subscribed or once the room is finished. stopMqtt clears the flag so a later call can
     * subscribe again.
     */
    fun startMqtt() {
        if (mqttConnecting || ended) return
        updatePracticingDetail()
        // 获取多人房间中用户信息更新,开始de通知
        EventBus.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
            .observeForever(mqttMessageObserver)
        EventBus.get(
            "MQTT_CONNECTION_STATUS_MESSAGE",
            LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java
        ).observeForever(mqttStatusObserver)
        mqttConnecting = true
    }

    /**
     * Called by both dialogs and onCleared. It removes both observers and clears mqttConnecting.
     */
    fun stopMqtt() {
        EventBus.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
            .removeObserver(mqttMessageObserver)
        EventBus.get(
            "MQTT_CONNECTION_STATUS_MESSAGE",
            LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java
        ).removeObserver(mqttStatusObserver)
        mqttConnecting = false
    }

    /**
     * Detaches the event observers, the message channel and the device-connection observer before
     * the parent clears.
     */
    override fun onCleared() {
        stopMqtt()

        unregisterMqttTopic(playerToken)

        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        super.onCleared()
    }

    /**
     * Silent refresh used after channel registration, owner transfer and startMqtt. It is skipped
     * once the room is finished, and a null body is ignored.
     */
    fun updatePracticingDetail() {
        if (ended) return
        TaurusRepository.getInstance().refreshPracticingDetail(roomId, object : ApiCallback<PracticingRoomDetailEntity?>() {
            override fun isShowToast(): Boolean {
                return false
            }

            override fun onSuccess(t: PracticingRoomDetailEntity?) {
                super.onSuccess(t)
                t?.let { refreshData(it) }
            }
        })
    }

    /**
     * After the standard binding, each course row's root view gets the common button-state
     * animation.
     */
    class CourseBindingAdapter : BindingRecyclerViewAdapter<HomeContentViewModel>() {
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: HomeContentViewModel) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            binding?.root?.setCommonBtnStateAnim()
        }
    }

    /**
     * Forwards results to the optional caller callback. On success it also asks the model to
     * refresh the room detail.
     */
    class RegisterTopicCallback(
        private val callback: LiveInteractionModel.MqttTopicCallback?,
        private val model: PracticingDetailViewModel
    ) : MqttActionCallback {
        override fun onFailure(error: String) {
            callback?.onFailure(error)
        }

        override fun onSuccess() {
            callback?.onSuccess()
            model.updatePracticingDetail()
        }
    }

    /**
     * Only forwards results to the optional caller callback.
     */
    class UnregisterTopicCallback(private val callback: LiveInteractionModel.MqttTopicCallback?) : MqttActionCallback {
        override fun onFailure(error: String) {
            callback?.onFailure(error)
        }

        override fun onSuccess() {
            callback?.onSuccess()
        }
    }

    companion object {}

    /**
     * Course rows pick a layout by model class: the multi-course row or the single-course row.
     * Player rows share one layout.
     */
    init {
        // 81 为 BR.viewModel
        courseItemBinding = OnItemBindClass<HomeContentViewModel>().apply {
            map(PracticingCourseItem::class.java, BR.viewModel, R.layout.item_practicing_course)
            map(PracticingRoomItem::class.java, BR.viewModel, R.layout.item_practicing_course_single)
        }
        playerItemBinding = ItemBinding.of(
            BR.viewModel,
            R.layout.item_practicing_player
        )
    }
}
