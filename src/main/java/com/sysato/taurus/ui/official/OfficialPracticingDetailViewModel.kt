/*
 * Drives the detail screen of a multiplayer practice room: it loads the room, decides whether and
 * how to join it, and keeps the course list, player list, tips and start button in step with live
 * room messages. fetchPracticingDetail stores the room in data, then checkRoomType and joinRoom
 * obtain a join result whose token registers a message channel. Incoming MQTT events arrive on a
 * shared event bus while startMqtt has observers attached, and they update playerList or end the
 * session. Every view refresh goes through handleData or handelPlayerUpdate, which rebuild lists,
 * tips and button state from data and playerList. Once ended is set, further refreshes and MQTT
 * restarts are skipped.
 */
package com.sysato.taurus.ui.official

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.ExchangeBatch
import com.sysato.taurus.entity.ExitClassroomParam
import com.sysato.taurus.entity.JoinPracticingRoomEntity
import com.sysato.taurus.entity.PracticingPassword
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.PracticingRoomDetailEntity.RoomPlayerEntity
import com.sysato.taurus.entity.RoomPlayerMqttEntity
import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import com.sysato.taurus.ui.practicing.PracticingBtnType
import com.sysato.taurus.ui.practicing.PracticingDetailLogViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.mqtt.BizMessageChannel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.CardInfoFormatter
import unnamed.CommonDialog
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.SysatoLog
import unnamed.HomeContentViewModel
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.UserSettingsStore
import unnamed.NumberFormatUtils
import unnamed.PracticingCourseItem
import unnamed.PracticingRoomItem
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.RoomMessageHandler
import unnamed.RoomPlayerItemViewModel
import unnamed.RouterFacade
import unnamed.TaurusRepository
import unnamed.UserManager
import unnamed.VersionChecker
import unnamed.fromJson
import com.sysato.taurus.ui.official.registerMqtt2Topic as registerMqtt2TopicBlock

class OfficialPracticingDetailViewModel(application: Application) : PracticingDetailLogViewModel(application) {

    /**
     * Room to load and join; every repository call in this class passes it.
     */
    var roomId = 0L
    /**
     * Room password for private rooms; the owner gets it from fetchPassword, and other players
     * must already have it set or checkRoomType ends with a data error.
     */
    var password: String? = null
    /**
     * Minimum client version found by checkUpdate; 0 means none was recorded, and goVirgoUpdate
     * then does nothing.
     */
    var virgoMinVersion = 0
    var activityReference: WeakReference<OfficialPracticingDetailActivity>? = null
    /**
     * Set once the room is shown as ended or started-and-closed; it makes startMqtt and
     * updatePracticingDetail return at once.
     */
    var ended = false
    /**
     * True while the two bus observers are attached by startMqtt; stopMqtt clears it.
     */
    var mqttConnecting = false

    /**
     * Any non-null device connection status re-evaluates the start button against the current
     * room.
     */
    private val connectStatusObserver = ConnectStatusObserver { status ->
        if (status != null) {
            data.get()?.let { updateButton(it) }
        }
    }

    var playerToken: String? = null
    internal val messageHandler = RoomMessageHandler()

    /**
     * Handles raw MQTT payloads posted on the MQTT_MESSAGE bus, from the server or from
     * assembleMqttMsg; payloads that are not valid JSON are dropped.
     */
    private val mqttMessageObserver: androidx.lifecycle.Observer<LiveInteractionModel.MqttMessageEvent> = Observer {
        if (it == null || it.payload.isNullOrEmpty()) {
            return@Observer
        }
        SysatoLog.info(TAG, it.payload)
        val json = runCatching { JSONObject(it.payload) }.getOrNull() ?: return@Observer
        val tag = json["tag"]
        if (tag == "MULTIPLAYER_USER_OPTION_V2") {
            // 房间成员更新
            try {
                // The content field holds a JSON string that is decoded again into a player
                // update.
                handelPlayerUpdate(json.getString("content").fromJson(RoomPlayerMqttEntity::class.java))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if ("MULTIPLAYER_ROOM_START" == tag) {
            // 房间开始
            if (data.get()?.getCanJoin() == true) {
                return@Observer
            } else {
                showStartedDialog(data.get()?.let { it.whetherCanJoin?.reason })
            }
        } else if ("MULTIPLAYER_ROOM_END" == tag) {
            // 房间结束
            val content = json.optJSONObject("content")
            // A missing content object or endReason gives an empty message in the ended dialog.
            val endReason = content?.optString("endReason") ?: ""
            showEndedDialog(endReason)
        }
    }

    /**
     * On a connection error, channel tokens are exchanged again through exchangeBatch, but only
     * after joinRoom has stored a join result that carries a topic object.
     */
    private val mqttStatusObserver: androidx.lifecycle.Observer<LiveInteractionFragment.MqttConnectionStatusMessageEvent> =
        Observer {
            if (it.status == "CONNECT_ERROR") {
                joinEntity?.let { entity ->
                    entity.roomPlayerChannelTopicDTO?.let {
                        exchangeBatch(entity)
                    }
                }
            }
        }

    /**
     * Builds an item for a player from a message and places it: the room owner always goes to
     * index 0; other players go to insertPosition only when 1 <= insertPosition < size, else to
     * the end. For example, with three items, position 2 inserts before the third item, while 0 or
     * -1 appends, so the owner slot is never taken by another player.
     */
    private fun insertPlayer(
        model: OfficialPracticingDetailViewModel,
        entity: RoomPlayerMqttEntity, targetStatus: String, insertPosition: Int
    ) {
        //房主放到第一个
        val playerInfo = RoomPlayerEntity(
            entity.accountId,
            entity.userName,
            targetStatus,
            entity.avatarUrl,
            entity.roles,
            entity.playerType,
            entity.anonymous
        )
        val itemViewModel =
            RoomPlayerItemViewModel(model, playerInfo) { item -> model.logClickAvatar(item) }
        if (itemViewModel.content.get()?.isRoomOwner() == true) {
            model.playerList.add(0, itemViewModel)
        } else {
            val bIndex = 1
            if (bIndex <= insertPosition && insertPosition < model.playerList.size) {
                model.playerList.add(insertPosition, itemViewModel)
            } else {
                model.playerList.add(itemViewModel)
            }
        }
    }

    /**
     * Join result from joinRoom; its presence gates exitClassRoom and the reconnect in
     * mqttStatusObserver.
     */
    var joinEntity: JoinPracticingRoomEntity? = null
    /**
     * Builds a message shaped like a server event and posts it on the same bus, so
     * mqttMessageObserver handles it like a remote one. If both entity and endReason are given,
     * the endReason object replaces the entity as content. For example, tag "MULTIPLAYER_ROOM_END"
     * with endReason "x" posts {"content":{"endReason":"x"},"tag":"MULTIPLAYER_ROOM_END"}. The
     * current time in milliseconds serves as the message id.
     */
    internal fun assembleMqttMsg(tag: String, entity: RoomPlayerMqttEntity?, endReason: String? = null) {
        val msgId = System.currentTimeMillis().toString()
        val json = JSONObject()
        if (entity != null) {
            json.put("content", JSON.toJSON(entity))
        }
        if (endReason != null) {
            val jsonEnd = JSONObject()
            jsonEnd.put("endReason", endReason)
            json.put("content", jsonEnd)
        }
        json.put("tag", tag)
        RouterFacade.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
            .post(
                LiveInteractionModel.MqttMessageEvent(
                    "EVENT", msgId, json.toString()
                )
            )
    }

    /**
     * Which button variant the layout shows; set only by updateButton.
     */
    val mButtonVisibleType = ObservableField<PracticingBtnType>()
    val buttonText = ObservableField<String>()
    val tipsText = ObservableField<String>()
    val tipsVisible = ObservableField<Int>(View.INVISIBLE)
    override val data = ObservableField<PracticingRoomDetailEntity>()
    /**
     * Start parameters handed to CoursePlayManager; joinRoom fills roomId and classroomCode, and
     * startCourse only proceeds once roomId is set.
     */
    var mStartCourse = CourseParam(0)
    var courseList: ObservableList<HomeContentViewModel> = ObservableArrayList()
    /**
     * Course items use a multi-course layout or a single-course layout depending on their class,
     * which setupCourseList picks.
     */
    var courseItemBinding: OnItemBindClass<HomeContentViewModel> = OnItemBindClass<HomeContentViewModel>().apply {
        map(PracticingCourseItem::class.java, BR.viewModel, R.layout.item_practicing_course)
        map(PracticingRoomItem::class.java, BR.viewModel, R.layout.item_practicing_course_single)
    }
    val courseAdapter: BindingRecyclerViewAdapter<HomeContentViewModel> = ButtonAnimBindingAdapter()

    var endDialog: CommonDialog? = null
    var startedDialog: CommonDialog? = null
    /**
     * Player items in display order; addUpdatePlayer, setupPlayerList and the EXIT branch edit it,
     * and setupTips and getPlayerNum count from it.
     */
    var playerList: ObservableList<RoomPlayerItemViewModel> = ObservableArrayList()
    var playerItemBinding: ItemBinding<RoomPlayerItemViewModel> = ItemBinding.of(
        BR.viewModel,
        R.layout.item_practicing_player
    )
    val playerAdapter = BindingRecyclerViewAdapter<RoomPlayerItemViewModel>()

    /**
     * Free-sport mode, when enabled, takes priority over every other button state in updateButton.
     */
    private fun checkFreeSport(): Boolean {
        return UserSettingsStore.getInstance().enableFreeSportModel
    }

    /**
     * Adds a player or changes the status of one already listed, matched by accountId. A new
     * player is inserted before the first listed player with a larger enterOrder (a missing one
     * counts as 0), which keeps join order. For example, enterOrders 1, 3, 5 and a new 4 give
     * index 2. If none is larger, the player is appended. An existing player only gets its status
     * field changed in place, so the caller must notify the adapter.
     */
    private fun addUpdatePlayer(entity: RoomPlayerMqttEntity, targetStatus: String) {

        var updateReadied = false

        val find =
            playerList.find {
                val playerInfo = it.content.get()
                playerInfo != null
                        && playerInfo.accountId == entity.accountId
            }
        if (find == null) {
            //新加入的
            for ((index, playerViewModel) in playerList.withIndex()) {
                val playerInfo = playerViewModel.content.get()
                if ((playerInfo?.enterOrder ?: 0L) > entity.enterOrder) {
                    updateReadied = true
                    insertPlayer(
                        this@OfficialPracticingDetailViewModel,
                        entity,
                        targetStatus,
                        index
                    )
                    break
                }
            }

            if (!updateReadied) {
                insertPlayer(
                    this@OfficialPracticingDetailViewModel,
                    entity,
                    targetStatus,
                    -1
                )
            }

        } else {
            val playerInfo = find.content.get()
            playerInfo?.let {
                it.status = targetStatus
            }
        }
    }

    /**
     * Returns true when the user must buy a membership before starting. Expired membership counts
     * only if some course item is a member course; not being a member, a frozen membership or the
     * isMini flag always count.
     */
    private fun checkMember(): Boolean {

        val singleItemContent =
            courseList.find {
                val content = it.content.get()
                val contentCardDTO = content?.contentCardDTO
                val contentMember = contentCardDTO?.contentMember

                content != null
                        && contentCardDTO != null
                        && contentMember != null
                        && contentMember.isMember

            }

        if (singleItemContent != null) {

            return UserManager.getInstance().getPersonalInfo().isNotMember
                    || UserManager.getInstance().getPersonalInfo().isExpiredMember
                    || UserManager.getInstance().getPersonalInfo().isFrozenMember
                    || UserManager.getInstance().getPersonalInfo().isMini
        }
        //没有会员课程时不判断会员过期
        return UserManager.getInstance().getPersonalInfo().isNotMember
                || UserManager.getInstance().getPersonalInfo().isFrozenMember
                || UserManager.getInstance().getPersonalInfo().isMini
    }

    //检查子设备
    private fun checkUpdate(detailEntity: PracticingRoomDetailEntity): Boolean {
        // The version check runs only with a device connected; otherwise the button never asks for
        // an update.
        val isConnected = DeviceConnectHelper.getInstance().isConnected
                && DeviceConnectHelper.getInstance().getConnectedDevice() != null
        if (isConnected) {
            // The first supported client that VersionChecker flags sets virgoMinVersion and ends
            // the scan.
            detailEntity.supportClient.forEach {
                if (VersionChecker.check(it.type, it.version)) {
                    virgoMinVersion = it.version
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each flow gets its own coroutine because collect suspends until its flow completes, so
     * collecting them one after another in one coroutine would only reach the first. All of them
     * stop when viewModelScope is cancelled in onCleared.
     */
    internal fun collectMessage() {

        viewModelScope.launch {
            collectConnectionState()
        }

        viewModelScope.launch {
            messageHandler.flowData.startRoomEvent.collect(StartRoomEventCollector(this@OfficialPracticingDetailViewModel))
        }
        viewModelScope.launch {
            messageHandler.flowData.endRoomEvent.collect(EndRoomEventCollector(this@OfficialPracticingDetailViewModel))
        }
        viewModelScope.launch {
            messageHandler.flowData.userEnterRoomEvent.collect(UserEnterRoomCollector(this@OfficialPracticingDetailViewModel))
        }
        viewModelScope.launch {
            messageHandler.flowData.userJoinRoomEvent.collect(UserJoinRoomCollector(this@OfficialPracticingDetailViewModel))
        }
        viewModelScope.launch {
            messageHandler.flowData.userCancelReadyEvent.collect(UserCancelReadyCollector(this@OfficialPracticingDetailViewModel))
        }
        viewModelScope.launch {
            messageHandler.flowData.userExitEvent.collect(UserExitRoomCollector(this@OfficialPracticingDetailViewModel))
        }
    }

    private fun exchangeBatch(result: JoinPracticingRoomEntity) {
        TaurusRepository.getInstance().exchangeBatch(
            result.roomPlayerChannelTopicDTO,
            object : ApiCallback<ExchangeBatch>() {
                override fun onSuccess(result: ExchangeBatch?) {
                    super.onSuccess(result)
                    // Only the first channel's token is used. If channels is present but empty,
                    // nothing is registered.
                    result?.channels?.firstOrNull()?.playerToken?.let {
                        playerToken = it
                        registerMqttTopic(it)
                    }
                }
            })
    }

    /**
     * Applies one player operation to playerList. ENTER and CANCEL_READY both set ENTERED, READY
     * sets READIED, and EXIT removes every item with that accountId. An owner transfer reloads the
     * room and tells the user only if they are the new owner. After any operation, including an
     * unknown one, tips, the player adapter and data bindings are refreshed.
     */
    private fun handelPlayerUpdate(entity: RoomPlayerMqttEntity) {

        when (entity.operationType) {
            "ENTER" -> {
                addUpdatePlayer(
                    entity,
                    RoomPlayerEntity.PlayerStatus.ENTERED.name
                )
            }
            "EXIT" -> {
                playerList.removeIf {
                    it.content.get()?.accountId == entity.accountId
                }
            }
            "CANCEL_READY" -> {
                addUpdatePlayer(
                    entity,
                    RoomPlayerEntity.PlayerStatus.ENTERED.name
                )
            }
            "READY" -> {
                addUpdatePlayer(
                    entity,
                    RoomPlayerEntity.PlayerStatus.READIED.name
                )
            }
            "ROOM_OWNER_TRANSFER" -> {
                updatePracticingDetail()
                // Account ids are compared as strings, since the profile holds the id as text.
                if (UserManager.getInstance()?.personalInfo?.accountId == entity.accountId.toString()) {
                    showChangeOwner(entity.tag)
                }
            }
        }

        data.get()?.let { setupTips(it) }
        playerAdapter.notifyDataSetChanged()
        data.notifyChange()
    }

    /**
     * The observer is removed in onCleared.
     */
    private fun initVirgo() {
        ConnectStatusHolder.getInstance().addObserver(connectStatusObserver)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupCourseList(entity: PracticingRoomDetailEntity) {
        // Rest items are never shown. With more than one item left, each gets the multi-course
        // layout; with one or none, the single layout. Each item gets a 1-based localIndex: for A,
        // REST, B, A is 1 and B is 2.
        val tempList = entity.itemList.filter {
            it.type != "REST"
        }
        val findSingleItem = tempList.count() > 1
        if (findSingleItem) {
            courseList.clear()
            courseList.addAll(tempList.mapIndexed { index, entity ->
                entity.localIndex = index + 1
                PracticingCourseItem(this, entity)
            })
        } else {
            courseList.clear()
            courseList.addAll(tempList.mapIndexed { index, entity ->
                entity.localIndex = index + 1
                PracticingRoomItem(this, entity)
            })
        }
        courseAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupPlayerList(entity: PracticingRoomDetailEntity) {
        // Which players appear depends on room status. A created room shows entered and ready
        // players, a started room also shows those training, an ended room shows only those who
        // exited, and any other status shows none.
        val playerInfoList = entity.playerInfoList.filter {
            if (entity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name) {
                (it.status == RoomPlayerEntity.PlayerStatus.ENTERED.name
                        || it.status == RoomPlayerEntity.PlayerStatus.READIED.name)
            } else if (entity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) {
                (it.status == RoomPlayerEntity.PlayerStatus.ENTERED.name
                        || it.status == RoomPlayerEntity.PlayerStatus.READIED.name
                        || it.status == RoomPlayerEntity.PlayerStatus.TRAINING.name)
            } else if (entity.roomStatus == PracticingRoomDetailEntity.Status.END.name) {
                it.status == RoomPlayerEntity.PlayerStatus.EXITED.name
            } else {
                false
            }
        }
        //房间玩家列表过滤
        playerList.clear()
        val map = playerInfoList.map {
            return@map RoomPlayerItemViewModel(this@OfficialPracticingDetailViewModel, it) { item ->
                logClickAvatar(item)
            }
        }.toMutableList()
        playerList.addAll(map)
        playerAdapter.notifyDataSetChanged()
    }

    /**
     * The tip is shown when a rule matches, and cleared and hidden when none matches now.
     */
    private fun setupTips(entity: PracticingRoomDetailEntity) {
        // The owner sees a tip once anyone is ready in a created room. Other players see one in a
        // created room when at least half are ready: 2 of 4 gives 0.5 and shows it. An empty list
        // gives 0/0 = NaN, which fails the comparison, so no tip is shown.
        var result: String? = null
        if (entity.isRoomOwner()) {
            if (entity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name) {
                //已创建状态
                if (playerList.any {
                        it.content.get()?.isReady() ?: false
                    }) {
                    result = ResourceHelper.getString(R.string.room_owner_tips)
                }
            }

        } else {
            //超过半数准备
            val prepareRate =
                playerList.filter {
                    it.content.get()?.isReady() ?: false
                }.size.toFloat() / playerList.size.toFloat()


            if (entity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name && prepareRate >= 0.5f) {
                result = ResourceHelper.getString(R.string.start_course_tips)
            }
        }
        result?.let {
            tipsText.set(it)
            tipsVisible.set(View.VISIBLE)
        } ?: run {
            tipsText.set(null)
            tipsVisible.set(View.INVISIBLE)
        }
    }

    private fun showChangeOwner(reason: String?) {
        val activity = AppManager.getAppManager().currentActivity() ?: return
        // Reasons other than ASSIGN or TRANSFER show the dialog with empty content.
        var tip = ""
        if (reason == "ASSIGN") {
            tip = activity.getString(R.string.tag_ownertrans_assign)
        } else if (reason == "TRANSFER") {
            tip = activity.getString(R.string.tag_ownertrans_transfer)
        }

        CommonDialog.CommonDialogBuilder(activity)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.change_room_owner_tips)
            .setContent(tip)
            .setPositiveButton(R.string.love_ok_text)
            .show()
    }

    /**
     * Marks the session ended and detaches MQTT before anything else, so the state changes even
     * when there is no current activity to show the dialog. The dialog is built once and reused;
     * its button closes the screen.
     */
    private fun showEndedDialog(message: String) {
        ended = true
        stopMqtt()
        val activity = AppManager.getAppManager().currentActivity() ?: return
        if (endDialog == null) {
            endDialog = CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.practicing_room_ended)
                .setContent(message)
                .setCancelable(false)
                .setBgTransparent(0.7f)
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setPositiveButton(R.string.ult_i_know_text, object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        finish()
                    }
                }).create()
        }
        endDialog?.show()
    }

    /**
     * Same flow as showEndedDialog, for a room that has started and can no longer be joined; with
     * no reason, a default started-room text is shown.
     */
    private fun showStartedDialog(reason: String?) {
        ended = true
        stopMqtt()
        val activity = AppManager.getAppManager().currentActivity() ?: return
        if (startedDialog == null) {
            startedDialog = CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.tips)
                .setContent(reason ?: ResourceHelper.getString(R.string.room_is_start))
                .setCancelable(false)
                .setBgTransparent(0.7f)
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setPositiveButton(R.string.ult_i_know_text, object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        finish()
                    }
                }).create()
        }
        startedDialog?.show()
    }

    /**
     * Does nothing for a null token or one not registered with BizMessageChannel.
     */
    fun unregisterMqttTopic(
        bizToken: String?,
        callback: LiveInteractionModel.MqttTopicCallback? = null
    ) {
        if (bizToken == null) {
            return
        }
        if (!BizMessageChannel.isMessageChannelRegistered(bizToken)) {
            return
        }
        BizMessageChannel.unregisterMessageChannel(bizToken, SimpleMqttCallback(callback))
    }

    /**
     * Decides whether to join. If the room cannot be joined, or isMini is true or unknown, only
     * the content is shown, with no join. Public rooms are joined at once. In a private room the
     * owner first fetches the password; other users need password already set, which share builds
     * into the link.
     */
    fun checkRoomType(result: PracticingRoomDetailEntity) {
        if (!result.getCanJoin() || UserManager.getInstance()?.personalInfo?.isMini != false) {
            showContentLayout()
            return
        }
        if (result.isPrivate()) {
            if (result.isRoomOwner()) {
                fetchPassword {
                    joinRoom()
                }
            } else {
                if (password == null) {
                    showDataError()
                    return
                } else {
                    joinRoom()
                }
            }
        } else {
            joinRoom()
        }
    }

    /**
     * Leaves the room on the server only if joinRoom succeeded; the result is not handled.
     */
    fun exitClassRoom() {
        joinEntity ?: return
        TaurusRepository.getInstance()
            .exitClassRoom(ExitClassroomParam(roomId), NoToastCallback())
    }

    /**
     * Stores the room password, then runs onSuccess; a null result closes the screen with a data
     * error, and an error shows the error layout.
     */
    fun fetchPassword(onSuccess: () -> Unit) {
        TaurusRepository.getInstance().getPracticingPassword(
            roomId,
            object : ApiCallback<PracticingPassword?>() {
                override fun onSuccess(result: PracticingPassword?) {
                    super.onSuccess(result)
                    if (result == null) {
                        showDataError()
                        return
                    }
                    password = result.password
                    onSuccess()
                }

                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    showErrorLayout(msg)
                }
            })
    }

    /**
     * Loads the room into data and passes it to checkRoomType; a null result closes the screen.
     */
    fun fetchPracticingDetail() {
        TaurusRepository.getInstance()
            .practicingDetail(
                roomId,
                object : ApiCallback<PracticingRoomDetailEntity?>(this@OfficialPracticingDetailViewModel) {
                    override fun onSuccess(result: PracticingRoomDetailEntity?) {
                        super.onSuccess(result)
                        if (result == null) {
                            showDataError()
                            return
                        }
                        data.set(result)
                        checkRoomType(result)
                    }

                    override fun onError(code: String?, msg: String?) {
                        super.onError(code, msg)
                        showErrorLayout(msg)
                    }
                })
    }

    /**
     * Joins tag, intensity level, course count and duration in minutes into one label; with no
     * room loaded, it returns an empty string.
     */
    fun getLabel(data: ObservableField<PracticingRoomDetailEntity>): String {
        val result = data.get()
        return if (result != null) {
            CardInfoFormatter.getLinkString(
                result.getTag(),
                NumberFormatUtils.getCourseLevel(result.intensity),
                ResourceHelper.getString(
                    R.string.practicing_room_course_count_template,
                    result.contentCount
                ),
                ResourceHelper.getString(
                    R.string.practicing_room_course_duration_template,
                    DateFormatter.millis2Minute(result.duration)
                )
            )
        } else {
            ""
        }
    }

    /**
     * A created room shows ready players against total, a started room shows training players
     * against total, and any other status, or no room, gives an empty string.
     */
    fun getPlayerNum(data: PracticingRoomDetailEntity?): String {
        var result = ""
        data?.let {

            if (it.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name) {
                result = ResourceHelper.getString(
                    R.string.practicing_room_player_prepare_template,
                    playerList.filter { it.content.get()?.isReady() ?: false }.size,
                    playerList.size
                )
            } else if (it.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) {
                val playerNum = playerList.filter { it.content.get()?.isTraining() ?: false }.size
                result = ResourceHelper.getString(
                    R.string.practicing_room_player_training_template,
                    playerNum,
                    playerList.size
                )
            }
        }
        return result
    }

    fun goVirgoUpdate() {
        if (virgoMinVersion == 0) {
            return
        }
        Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", virgoMinVersion.toString()).navigation()
    }

    /**
     * Rebuilds the screen from the stored room. The player list must be built before setupTips and
     * before the bindings that notifyChange re-evaluates, because both count playerList.
     */
    fun handleData() {

        data.get()?.let {
            setupCourseList(it)
            setupPlayerList(it)
            setupTips(it)
            updateButton(it)
            data.notifyChange()
        }
    }

    /**
     * Joins the room and attaches the matching message channel. Magic rooms with a channel go
     * through registerMqtt2Topic; other rooms register the player token from the join result, if
     * it has one. The content layout is shown in both cases.
     */
    fun joinRoom() {
        TaurusRepository.getInstance().joinPracticingRoom(
            roomId,
            password,
            object : ApiCallback<JoinPracticingRoomEntity?>() {
                override fun onSuccess(result: JoinPracticingRoomEntity?) {
                    super.onSuccess(result)
                    if (result == null) {
                        showDataError()
                        return
                    }
                    joinEntity = result

                    data.get()?.let {
                        mStartCourse.roomId = it.roomId.toString()
                        // data was checked as non-null on the line above, within the same
                        // callback.
                        mStartCourse.classroomCode = data.get()!!.classroomType?.toString()
                    }
                    if (data.get()?.isMagic() == true && result.channel != null) {
                        registerMqtt2Topic(result.channel!!)
                    } else {
                        result.roomPlayerChannelTopicDTO?.playerToken?.let {
                            playerToken = it
                            registerMqttTopic(it)
                        }
                    }

                    showContentLayout()
                }

                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    showErrorLayout(msg)
                }
            })
    }

    /**
     * Detaches the bus observers, the message channel and the device status observer before the
     * view model goes away.
     */
    override fun onCleared() {
        stopMqtt()
        unregisterMqttTopic(playerToken)
        ConnectStatusHolder.getInstance().deleteObserver(connectStatusObserver)
        super.onCleared()
    }

    /**
     * Copies the changed fields into the room already held in data instead of replacing it, so
     * bindings keep the same object. An ended room with a non-blank reason, or a started room that
     * cannot be joined, ends the session with a dialog and skips the rebuild; an ended room with a
     * blank reason is still rebuilt.
     */
    fun refreshData(entity: PracticingRoomDetailEntity) {
        data.get()?.run {
            this.roomStatus = entity.roomStatus
            this.endType = entity.endType
            this.endReason = entity.endReason
            this.whetherCanJoin = entity.whetherCanJoin
            this.playerInfoList = entity.playerInfoList
            this.roomOwnerId = entity.roomOwnerId
            this.enabledVoteRoomOwner = entity.enabledVoteRoomOwner
            if (this.roomStatus == PracticingRoomDetailEntity.Status.END.name && !this.endReason.isBlank()) {
                showEndedDialog(this.endReason)
                return
            } else if (this.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name && !this.getCanJoin()) {
                showStartedDialog(entity.whetherCanJoin?.reason)
                return
            }
        }
        handleData()
    }

    /**
     * Runs the package-level registerMqtt2Topic under its alias in viewModelScope, so it is
     * cancelled with the view model.
     */
    fun registerMqtt2Topic(channel: JoinPracticingRoomEntity.Channel) {

        viewModelScope.launch {
            this@OfficialPracticingDetailViewModel.registerMqtt2TopicBlock(channel)
        }
    }

    /**
     * A token already registered is not registered twice; the callback is told of success at once.
     */
    fun registerMqttTopic(
        bizToken: String,
        callback: LiveInteractionModel.MqttTopicCallback? = null,
    ) {
        if (BizMessageChannel.isMessageChannelRegistered(bizToken)) {
            SysatoLog.verbose("${bizToken}已经注册过了")
            callback?.onSuccess()
            return
        }
        BizMessageChannel.registerMessageChannel(
            bizToken,
            PracticingMqttCallback(callback, this)
        )
    }

    /**
     * Held weakly so this view model does not keep a finished activity alive; every UI call
     * through it is skipped once the activity is gone.
     */
    fun setActivity(activity: OfficialPracticingDetailActivity) {
        activityReference = WeakReference(activity)
    }

    /**
     * The share parameter is the room id, plus the password for private rooms: room 42 with
     * password abc gives "42&password=abc".
     */
    fun share(view: View) {
        logClickInvite()
        val shareParam = if (password == null) roomId.toString() else "$roomId&password=$password"
        val username = UserManager.getInstance().personalInfo.username
        data.get()?.roomName
        val dialog = ShareDialog.create(
            view.context,
            "OFFICIAL_GROUP_ROOM",
            shareParam,
            ResourceHelper.getString(2132019117, username),
            null,
            "我正在Sampleco魔力团课等你，一起开练吧",
            "我正在Sampleco魔力团课等你一起开练"
        )
        dialog?.getBinding { }
    }

    /**
     * Bus observers were added with observeForever, so they must be removed here or they would
     * keep running after the screen is gone.
     */
    fun stopMqtt() {
        RouterFacade.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
            .removeObserver(mqttMessageObserver)
        RouterFacade.get(
            "MQTT_CONNECTION_STATUS_MESSAGE",
            LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java
        ).removeObserver(mqttStatusObserver)
        mqttConnecting = false
    }

    /**
     * Returns without change when observers are already attached or the session has ended. The
     * detail is reloaded first, so changes made while the observers were detached are picked up.
     */
    fun startMqtt() {
        if (mqttConnecting || ended) {
            return
        }
        this.updatePracticingDetail()
        RouterFacade.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
            .observeForever(mqttMessageObserver)
        RouterFacade.get(
            "MQTT_CONNECTION_STATUS_MESSAGE",
            LiveInteractionFragment.MqttConnectionStatusMessageEvent::class.java
        ).observeForever(mqttStatusObserver)
        mqttConnecting = true
    }

    /**
     * Shows content, but a room that cannot be joined and has ended or started shows an error
     * layout instead and skips setup; only the ended case sets ended. Otherwise device observation
     * starts and the screen is built.
     */
    fun showContentLayout() {
        activityReference?.get()?.statusLayout?.showContentView()
        val detailEntity = data.get()
        if (detailEntity != null) {
            if (!detailEntity.getCanJoin()) {
                val reason = detailEntity.whetherCanJoin?.reason
                if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.END.name) {
                    ended = true
                    activityReference?.get()?.showErrorLayout(
                        reason ?: ResourceHelper.getString(R.string.room_is_closed)
                    )
                    return
                } else if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) {
                    activityReference?.get()?.showErrorLayout(
                        reason ?: ResourceHelper.getString(R.string.room_is_start)
                    )
                    return
                }
            }
        }
        initVirgo()
        handleData()
    }

    /**
     * Shows a data error toast and closes the screen.
     */
    fun showDataError() {
        ToastUtils.showToast("数据异常")
        finish()
    }

    fun showErrorLayout(error: String?) {
        activityReference?.get()?.statusLayout?.showErrorView(error)
    }

    /**
     * Each call also logs a display event, so every binding evaluation is logged.
     */
    public fun showShare(data: PracticingRoomDetailEntity?): Boolean {
        logDisplayInvite()
        return data?.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name
                || data?.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name
    }

    /**
     * isSelected is true only after updateButton reaches its last branch; in free-sport mode it is
     * false, so a tap only shows the toast.
     */
    fun startCourse(buttonStart: View) {
        if (!buttonStart.isSelected) {
            ToastUtils.showToast(R.string.usb_disconnect)
            return
        }
        if (mStartCourse.roomId != null) {
            CoursePlayManager.instance.intoPracticing(mStartCourse)
            logClickStart(data.get()?.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name)
        }
    }

    /**
     * Applies button states in priority order: free-sport mode, then missing membership, then a
     * device needing an update, then the normal join or prepare text. The normal text depends on
     * USB connection and room status; other statuses keep the previous text. Nothing changes when
     * the activity or its button is gone.
     */
    fun updateButton(detailEntity: PracticingRoomDetailEntity) {
        activityReference?.get()?.buttonStart?.let {
            if (checkFreeSport()) {
                mButtonVisibleType.set(PracticingBtnType.NORMAL)
                it.isSelected = false
                it.isEnabled = true
                buttonText.set(ResourceHelper.getString(R.string.freesport_mode_enable_tips))
            } else if (checkMember()) {
                mButtonVisibleType.set(PracticingBtnType.BUY_MEMBER)
            } else if (checkUpdate(detailEntity)) {
                mButtonVisibleType.set(PracticingBtnType.NOT_SUPPORT_VERSION_UPDATE)
            } else {
                mButtonVisibleType.set(PracticingBtnType.NORMAL)
                val isUsb = DeviceConnectHelper.getInstance().isConnected
                it.isSelected = true
                it.isEnabled = true

                if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.STARTED.name) {
                    val buttonTextValue = if (isUsb) {
                        ResourceHelper.getString(R.string.join_room)
                    } else {
                        ResourceHelper.getString(R.string.join_room_with_out_device)
                    }
                    buttonText.set(buttonTextValue)
                } else if (detailEntity.roomStatus == PracticingRoomDetailEntity.Status.CREATED.name) {
                    val buttonTextValue =
                        if (isUsb) {
                            ResourceHelper.getString(R.string.enter_room_prepare)
                        } else {
                            ResourceHelper.getString(R.string.enter_room_prepare_with_out_device)
                        }
                    buttonText.set(buttonTextValue)
                }
                logDisplayStart()
            }
        }
    }

    /**
     * Reloads the room quietly and passes it to refreshData; it does nothing once ended, and a
     * null result is ignored.
     */
    public fun updatePracticingDetail() {
        if (ended) {
            return
        }
        TaurusRepository.getInstance()
            .refreshPracticingDetail(roomId, object : ApiCallback<PracticingRoomDetailEntity>() {
                override fun onSuccess(result: PracticingRoomDetailEntity?) {
                    super.onSuccess(result)
                    if (result == null) {
                        return
                    }
                    refreshData(result)
                }

                override fun isShowToast(): Boolean {
                    return false
                }
            })
    }

    companion object {
        private const val TAG = "OfficialPracticingDetailViewModel"
    }
}
