/*
 * Runs the live barrage (bullet chat) panel for either a course or a practice room, whichever
 * detail object the arguments carry. Interaction settings arrive over HTTP, and incoming messages
 * arrive on the RouterFacade "MQTT_MESSAGE" bus. Barrage messages are filtered, rewritten and
 * pushed into LiveBarrageQueue, and an 800 ms Timer drains that queue one item per tick into the
 * list model. Sending goes through the view model; each outcome is kept as a status string in
 * barrageSendStatus, and setBarrageBottomButtonStatus maps it onto the bottom bar and the Lottie
 * button. The shared fields openBarrage, barrageSendStatus and needGoToSummary decide what later
 * clicks and events do, including when the activity may finish toward the summary page.
 */
package com.sysato.taurus.ui.course.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.BarrageRemote
import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus.entity.LiveInteraction
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticeFriend
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.Stadium
import com.sysato.taurus.entity.UserBannedEntity
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.message.RoomMessageService
import com.google.gson.reflect.TypeToken
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AppReportLogger
import unnamed.BarrageInputDialog
import unnamed.BarrageVerifier
import unnamed.CommonDialog
import unnamed.DataSender
import unnamed.ChannelConfig
import unnamed.TaurusRepository
import unnamed.DialogMenuProvider
import unnamed.SysatoLog
import unnamed.FragmentLiveInteractionBinding
import unnamed.JsonParserHolder
import unnamed.JsonSerializer
import unnamed.LiveBarrageQueue
import unnamed.LocalSettings
import unnamed.RouterFacade
import unnamed.SocketResponseListener
import unnamed.ThreadUtils2
import unnamed.gone
import unnamed.visible

/**
 * Reads its arguments in initData, registers its bus observers there and in initViewObservable,
 * and releases the timer, the queue, the topic and the room in onDestroy.
 */
class LiveInteractionFragment :
    BaseFragment<FragmentLiveInteractionBinding, LiveInteractionModel>() {

    /**
     * Set by the HTTP init callback and attached to every barrage the timer takes from the queue.
     * onDestroy clears it, and onResume reloads it when it is null and init has not run.
     */
    private var liveInteraction: LiveInteraction? = null
    /**
     * True between initData and onDestroy. Together with a null liveInteraction, it lets onResume
     * tell whether the HTTP init still has to run.
     */
    private var hasInitData = false
    /**
     * Set when a summary jump is requested while the input dialog is open or a send is in flight.
     * The dialog's dismiss listener or the next non-sending status then performs the deferred
     * jump.
     */
    var needGoToSummary = false
    /**
     * Holds the last bottom-bar status: BARRAGE_SENDING, BARRAGE_SEND_SUCCESS, BARRAGE_SEND_ERROR,
     * BARRAGE_SEND_ERROR_OTHER, BARRAGE_CLOSED, BARRAGE_NORMAL or BANNED. It is null until the
     * first status. Most writes use postValue, so reading value right after a write can still
     * return the previous status.
     */
    private var barrageSendStatus = MutableLiveData<String>()
    /**
     * A new dialog is created on each open. A null value means no dialog has been shown yet, which
     * the summary checks treat as nothing blocking.
     */
    private var inputDialog: BarrageInputDialog? = null//聊天界面
    /**
     * Starts true. It changes only in the HTTP init when there is no room entity, and after a
     * successful switch request in requestSetLiveBarrage.
     */
    private var openBarrage = true //是否关闭 开启弹幕
    /**
     * Text for the banned and send-failure dialogs, filled from ban info or from the last send
     * error message.
     */
    private var dialogMessage = "" //禁言弹框信息

    /**
     * Null while stopped. startTimer does nothing while one exists, so at most one drain task
     * runs.
     */
    private var timer: Timer? = null

    companion object {

        private const val TAG = "LiveInteractionFragment"

        private const val MESSAGE_TAG = "tag"

        //正常弹幕发送失败
        private const val SEND_ERROR_CODE = "1195100011"

        //弹幕发送失败，因为你被禁言了
        private const val SEND_BANNED_CODE = "1195100010"

        /**
         * Scene value passed to requestSetLiveBarrage when the barrage switch is saved.
         */
        private const val LIVE = "LIVE"
        /**
         * Log tag for the barrage switch flow.
         */
        private const val BARRAGE_SWITCH_TAG = "BARRAGE_SWITCH_TAG"

        /**
         * Stores the course under "KeyExtras". initData reads it back, and the room field on the
         * view model stays null for such an instance.
         */
        fun newInstance(courseDetailInfo: NewCourseDetailInfo): LiveInteractionFragment {

            val bundle = Bundle()
            bundle.putSerializable("KeyExtras", courseDetailInfo)
            val fragment = LiveInteractionFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Stores the room under "KeyExtrasData", so the course field on the view model stays null
         * unless it is set elsewhere.
         */
        fun newInstance(roomDetailEntity: PracticingRoomDetailEntity): LiveInteractionFragment {
            val bundle = Bundle()
            bundle.putSerializable("KeyExtrasData", roomDetailEntity)
            val fragment = LiveInteractionFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Posted on the "MQTT_CONNECTION_STATUS_MESSAGE" bus. handleConnectionStatus maps the status
     * string onto the reload view.
     */
    data class MqttConnectionStatusMessageEvent(val status: String)


    /**
     * Adds content_id and room_id to the base page parameters only when the view model has them.
     */
    override fun pageLogParams(): MutableMap<String, String> {

        val data = super.pageLogParams()

        viewModel.contentId?.let {
            data["content_id"] = it
        }

        (viewModel.roomDetailEntity)?.let { roomDetailEntity ->
            roomDetailEntity.roomId?.let {
                data["room_id"] = it.toString()
            }

        }

        return data
    }

    override fun pageName(): String {
        return "barrage_tab"
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_live_interaction
    }

    override fun initVariableId(): Int {
        return BR.liveInteractionModel
    }

    /**
     * Order matters. The arguments must be on the view model before initView, which reads the
     * course for the switch visibility and the room inside initLottie. observerMqttMessage must be
     * registered before getLastBarrage, because the history is replayed through the same bus.
     */
    override fun initData() {
        super.initData()
        hasInitData = true
        viewModel.courseDetailInfo =
            arguments?.getSerializable("KeyExtras") as NewCourseDetailInfo?
        viewModel.roomDetailEntity =
            arguments?.getSerializable("KeyExtrasData") as PracticingRoomDetailEntity?
        initView()
        observerMqttMessage()
        initByHttpData()
        // An error page is shown in dark mode with no title bar. Its retry handler, set in
        // initView, reruns the HTTP init.
        viewModel.isShowErrorPage().observe(this, { showError ->
            if (showError) {
                binding!!.errorRetryView.setDarkModel()
                binding!!.errorRetryView.showTitleBar(false)
                binding!!.errorRetryView.show(ResourcesUtil.getString(R.string.string_no_data))
            } else {
                binding!!.errorRetryView.visibility = View.GONE
            }
        })
        getLastBarrage()
    }


    /**
     * Only fast-burning and magic rooms load history. Each record is rebuilt as a BARRAGE entity
     * and posted on "MQTT_MESSAGE", so history goes through the same type check, own-message
     * filter and queue as live messages.
     */
    private fun getLastBarrage() {
        if (viewModel.roomDetailEntity?.isFastBurning() == true ||
            viewModel.roomDetailEntity?.isMagic() == true
        ) {//快速燃脂(多人教练版)，魔法学院
            var roomType = viewModel.roomDetailEntity?.classroomType?.toString()
            var roomId = viewModel.roomDetailEntity?.roomId?.toString()
            TaurusRepository.getInstance()
                .getBarrageList(roomType, roomId, object : ApiCallback<List<BarrageRemote>>() {
                    override fun onSuccess(t: List<BarrageRemote>?) {
                        super.onSuccess(t)
                        t?.forEach {
                            val json = JSONObject()
                            json.put("tag", "BARRAGE")
                            val time = System.currentTimeMillis().toString()
                            val barrageEntity = LiveBarrageEntity("BARRAGE")
                            // The coach flag is true for any sender whose role is not "ACCOUNT".
                            val send = LiveBarrageEntity.Content.Send(
                                it.sender?.avatar!!,
                                it.sender.userId.toString(),
                                it.sender.username!!,
                                ("ACCOUNT" != it.sender.userRole)
                            )
                            // Stays an empty receiver when the record has no receiver or the
                            // receiver has no userId.
                            var receive = LiveBarrageEntity.Content.Receive()
                            if (it.receiver != null && it.receiver.userId != null) {
                                receive = LiveBarrageEntity.Content.Receive(
                                    it.receiver?.avatar!!,
                                    it.receiver.userId.toString(),
                                    it.receiver.username!!,
                                    ("ACCOUNT" != it.receiver.userRole)
                                )
                            }
                            barrageEntity.content = LiveBarrageEntity.Content(
                                send,
                                it.code!!,
                                receive,
                                it.barrageText!!,
                                "",
                                it.code,
                                "", "", it.serialId
                            )
                            barrageEntity.content.scene = it.scene.toString()
                            json.put("content", barrageEntity.content)
                            // The whole entity is serialized as the event payload, because the
                            // observer reads the "tag" key from the payload root.
                            val content = JsonParserHolder.getParser().toJson(barrageEntity)
                            val mqttMessage = LiveInteractionModel.MqttMessageEvent(
                                "UGC_WORD",
                                time,
                                content
                            )
                            RouterFacade.get("MQTT_MESSAGE").post(mqttMessage)
                        }
                    }

                    // The history request suppresses both its loading dialog and its error toast,
                    // so a failure leaves the list empty without notice.
                    override fun isShowDialog(): Boolean {
                        return false
                    }

                    override fun isShowToast(): Boolean {
                        return false
                    }
                })
        }
    }

    /**
     * 用http 请求，初始化数据
     */
    private fun initByHttpData() {
        // Sets liveInteraction first, so later barrages and the fast-room event can read the ban
        // state. Switch on and banned: the bar shows BANNED and the callback returns before
        // openBarrage or initLottie are touched. Switch off and banned: BANNED is only recorded,
        // and the flow continues. Example: room present, switch off, banned, so openBarrage stays
        // true and initLottie(true) sees BANNED and shows it.
        viewModel.trainingInteractInit { it ->
            liveInteraction = it
            if (it.barrageSwitch) { //开关开启
                if (it.userBanned != null && it.userBanned?.banned == true) {
                    //被禁言 已经禁言  弹幕关闭按钮隐藏恢复
                    setBarrageBottomButtonStatus("BANNED")
                    dialogMessage = it.userBanned?.msg.toString()
                    return@trainingInteractInit
                }
            } else {
                //弹幕权限关闭
                if (it.userBanned != null && it.userBanned?.banned == true) {
                    // Uses value rather than postValue, so the initLottie call below already sees
                    // BANNED.
                    barrageSendStatus.value = "BANNED"
                    dialogMessage = it.userBanned?.msg.toString()
                }
            }

            // 当roomDetailEntity为null的时候就用http 返回的barrageSwitch
            if (viewModel.roomDetailEntity == null) {
                // With a room, openBarrage keeps its current value and the room's stadium rules
                // decide the bar in initLottie. Without a room, the server switch decides.
                // Example: switch false gives initLottie(false), the 0.79–1 segment, and a hidden
                // edit area.
                openBarrage = it.barrageSwitch
            }
            initLottie(openBarrage, false)
        }
    }


    //初始化动画
    private fun initLottie(openBarrage: Boolean, isToast: Boolean = false) {
        binding!!.lottie.visibility = View.VISIBLE
        binding!!.llBottom.visibility = View.GONE
        if (!openBarrage) {
            binding!!.ivBarrageSwitch.setImageResource(R.drawable.barrage_icon)
            // Closed state plays the 0.79–1 progress segment, and the edit area stays INVISIBLE so
            // it keeps its layout space.
            binding!!.lottie.setMinAndMaxProgress(0.79f, 1f)
            binding!!.lottie.playAnimation()
            binding!!.llEditBarrage.visibility = View.INVISIBLE
        } else {
            binding!!.ivBarrageSwitch.setImageResource(R.drawable.barrage_icon_e)
            // Open state plays the 0.07–0.24 segment, the same one the send-failure dialog replays
            // on confirm.
            binding!!.lottie.setMinAndMaxProgress(0.07f, 0.24f)
            binding!!.lottie.playAnimation()
            binding!!.llEditBarrage.visibility = View.VISIBLE
            if (barrageSendStatus.value == "BANNED") {
                setBarrageBottomButtonStatus("BANNED")
            }
            // A room entity sets NORMAL or CLOSED, unless the user is banned.
            if (barrageSendStatus.value != "BANNED") viewModel.roomDetailEntity?.run {
                // Example: a magic room whose stadium cannot send still gets BARRAGE_NORMAL,
                // because isMagic() alone is enough. With no room entity the block is skipped and
                // the bar stays as set above.
                if (stadium?.canSendBarrage() == true || isMagic() || isOffic()) {
                    setBarrageBottomButtonStatus("BARRAGE_NORMAL")
                } else {
                    setBarrageBottomButtonStatus("BARRAGE_CLOSED")
                }
            }
        }
        if (isToast) {
            val msg = if (openBarrage) {
                ResourcesUtil.getString(R.string.open_barrage_toast)
            } else {
                ResourcesUtil.getString(R.string.close_barrage_toast)
            }
            ToastUtils.showToast(msg)
        }
    }

    private fun observerMqttMessage() {
        // All tags arrive on one event type. Only BARRAGE, FOLLOW_CHANGE, PRESET_WORD_CHANGE and
        // USER_BANNED are handled, and any other tag is dropped.
        RouterFacade.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
            .observe(this) {
                it?.let { event ->
                    if (!event.payload.isNullOrEmpty()) {
                        // Payloads that are null, empty or not valid JSON are skipped without
                        // logging.
                        val jsonObject = runCatching { JSONObject(event.payload) }.getOrNull() ?: return@observe
                        // optString returns an empty string when "content" is missing. The
                        // FOLLOW_CHANGE and PRESET_WORD_CHANGE branches parse this inner text,
                        // while BARRAGE and USER_BANNED parse the whole payload.
                        val content = jsonObject.optString("content")
                        SysatoLog.error(
                            "dev origin  content: $content"
                        )
                        SysatoLog.error(
                            "dev origin  event.payload: ${event.payload}"
                        )
                        SysatoLog.error(
                            "dev origin  msg tag: ${jsonObject.get("tag")}"
                        )
                        // The payload is parsed twice: once as JSONObject to read the tag, and
                        // again as a typed entity. get("tag") throws if the key is missing; text
                        // that is not JSON is ignored.
                        if (jsonObject.get("tag") == "BARRAGE") { //弹幕
                            val barrageEntity = JsonSerializer.fromJson(
                                event.payload,
                                LiveBarrageEntity::class.java
                            )
                            SysatoLog.error("dev barrageEntity: $barrageEntity")
                            //练室的他说不上mqtt消息里type是大写的，因此需要转成小写
                            var type: String? = barrageEntity?.content?.type //取出原始的

                            // Room MQTT messages can carry the type in upper case, so the type and
                            // label are lowercased before the type checks below.
                            barrageEntity?.run {
                                barrageEntity.content.type = barrageEntity.content.type.lowercase()
                                barrageEntity.content.label = barrageEntity.content.label.lowercase()
                                type = barrageEntity.content.type
                            }
                            SysatoLog.error("dev barrageEntity.content.type: $type")
                            val barrageContent = barrageEntity?.content
                            SysatoLog.error("dev MQTT_MESSAGE tag: ${jsonObject.get("tag")} barrageContent:$barrageContent")
                            barrageEntity?.run {
                                // Messages the verifier rejects are dropped before any filtering
                                // or queueing.
                                if(!BarrageVerifier.checker.isBarrageTypeVerification(barrageEntity)){
                                    return@observe
                                }

                                // 自己发送的普通弹幕不展示；自己发送的互动弹幕仅在场馆中展示
                                if ((type == "ugc_word" || type == "preset_word")
                                    && barrageContent?.isSenderIsMe() == true) {
                                    return@observe
                                } else if ( type == "mutual"
                                        && barrageContent?.isSenderIsMe() == true
                                        && barrageContent?.isStadium() == false ) {
                                    return@observe
                                }

                                barrageContent?.run {
                                    // 如果是自己发的弹幕，用当前用户信息更新发送者
                                    if (barrageContent.isSenderIsMe()) {
                                        // Own messages show the current profile in place of the
                                        // one in the message. A null user turns into the text
                                        // "null", because toString is called on the nullable
                                        // value.
                                        barrageContent.send.avatar = viewModel.userInfo?.avatar.toString()
                                        barrageContent.send.uname = viewModel.userInfo?.userName.toString()
                                        barrageContent.send.isCoach = viewModel.userInfo?.isCoach == true
                                    }
                                    // 自己给自己弹幕点赞的互动弹幕，改为普通弹幕显示
                                    if (barrageContent.type == "mutual"
                                        && barrageContent.label == "upvote"
                                        && barrageContent.isMe(barrageContent.send.uid) // isMe：判断是否是当前用户
                                        && barrageContent.isMe(barrageContent.receive.uid)
                                    ) {
                                        barrageContent.type = "ugc_word"
                                        barrageContent.label = "ugc_word"
                                        // The rewritten text comes from a resource, so the
                                        // self-upvote shows as a plain message with a fixed
                                        // prompt.
                                        barrageContent.text = ResourcesUtil.getString(R.string.barrage_send_self_send_prompt_text)
                                    }
                                }
                                handleMqttLiveBarrageMessage(barrageEntity)
                            }

                        } else if (jsonObject.get("tag") == "FOLLOW_CHANGE") { //用户粉丝列表发生变化)
                            val practiceFriend = JsonParserHolder.getParser()
                                .fromJson(content, PracticeFriend::class.java)
                            // The parsed friend is passed on to the friend list model. A null
                            // parse result is ignored.
                            practiceFriend?.let { practiceFriend ->
                                viewModel.practiceFriendItemModel.handleFriendData(practiceFriend)
                            }
                        } else if (jsonObject.get("tag") == "PRESET_WORD_CHANGE") {//预设词
                            val presetWordList = JsonParserHolder.getParser()
                                .fromJson<MutableList<String>>(
                                    content,
                                    object : TypeToken<MutableList<String>>() {}.type
                                )
                            presetWordList?.let {
                                // Preset words from the content array are added to the quick
                                // barrage model.
                                viewModel.quickBarrageItemModel.addQuickBarrages(it)
                            }
                        } else if (jsonObject.get("tag") == "USER_BANNED") {
                            val userBannedEntity =
                                JsonSerializer.fromJson(
                                    event.payload,
                                    UserBannedEntity::class.java
                                )
                            // A payload that does not parse is ignored, so the ban state stays as
                            // it was.
                            userBannedEntity?.let {
                                handleMqttUserBannedMessage(it)
                            }
                        }

                    }


                }

            }

        RouterFacade.get("MQTT_CONNECTION_STATUS_MESSAGE", MqttConnectionStatusMessageEvent::class.java)
            .observe(this) {
                // Forwards every status, and handleConnectionStatus ignores strings it does not
                // know.
                handleConnectionStatus(it.status)
            }

    }

    /**
     * MQTT 连接状态变化时，更新弹幕列表的重新加载视图
     */
    private fun handleConnectionStatus(status: String) {
        // The three known states toggle the reload view over the barrage list. Any other string
        // changes nothing.
        when (status) {
            "CONNECT_SUCCESS" -> {
                viewModel.liveBarrageItemModel.setReLoadingViewVisibility(false)
            }
            "CONNECTING" -> {
                viewModel.liveBarrageItemModel.setReLoadingViewVisibility(
                    true,
                    ResourcesUtil.getString(R.string.barrage_connecting),
                    true
                )
            }
            "CONNECT_ERROR" -> {
                viewModel.liveBarrageItemModel.setReLoadingViewVisibility(
                    true,
                    ResourcesUtil.getString(R.string.barrage_connect_error),
                    false
                )
            }
        }
    }


    /**
     * tag = "MQTT_MESSAGE" 弹幕消息处理，放入弹幕池
     */
    private fun handleMqttLiveBarrageMessage(barrageEntity: LiveBarrageEntity) {
        // The message is only queued here. The Timer from startTimer shows it later, one item per
        // 800 ms tick.
        LiveBarrageQueue.insert(barrageEntity)
    }

    /**
     * tag = "USER_BANNED" 弹幕被禁言后处理
     */
    private fun handleMqttUserBannedMessage(userBannedEntity: UserBannedEntity) {
        // With the display closed, only the status is recorded and the bottom bar is left alone.
        // initLottie applies a recorded BANNED once the display reopens. With the display open,
        // the bar changes at once. An unban sets BARRAGE_NORMAL in the same two ways.
        if (userBannedEntity.content?.isBanned() == true) {
            dialogMessage = userBannedEntity.content.msg.toString()
            if (!openBarrage) {
                barrageSendStatus.postValue("BANNED")
            } else {
                setBarrageBottomButtonStatus("BANNED")
            }
        } else {
            if (!openBarrage) {
                barrageSendStatus.postValue("BARRAGE_NORMAL")
            } else {
                setBarrageBottomButtonStatus("BARRAGE_NORMAL")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {

        binding!!.llBottom.visibility = View.GONE
        binding!!.lottie.visibility = View.VISIBLE
        // Stadium courses never show the switch. For the fast-room event this is the only way it
        // becomes visible.
        binding!!.ivBarrageSwitch.visibility = if (isStadium(viewModel.courseDetailInfo)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        initLottie(openBarrage)
        binding!!.ivBarrageSwitch.setOnClickListener {
            // Only a course, or a fast-burning room, reacts to the switch. In magic rooms a click
            // does nothing.
            if(viewModel.roomDetailEntity == null || viewModel.roomDetailEntity?.isFastBurning() == true){
                // A room has no course info, so the room's own content id is sent.
                val secParams =  "${viewModel.courseDetailInfo?.contentInfo?.id ?: viewModel.roomDetailEntity?.contentId}"
                // openBarrage is passed as isClose, so the request toggles the state. Example:
                // open (true) sends isSupportBarrage=false, and once both steps succeed
                // openBarrage becomes false.
                requestSyncLiveBarrage(secParams, openBarrage)
            }
        }

        binding!!.lottie.setOnClickListener {
            showInputKeyboard(openBarrage)
        }
        if (ChannelConfig.forDev()) {
            binding!!.lottie.setOnLongClickListener {
                // Debug long-press shows how many barrages are still waiting in the queue.
                ToastUtils.showToast("还剩弹幕 ${LiveBarrageQueue.getBarrageSize()} 条")
                true
            }
        }
        binding!!.llBottom.setOnClickListener {
            // A null status opens the editor. SENDING and CLOSED ignore the tap. SEND_ERROR and
            // BANNED show a dialog with dialogMessage. Every other status falls through to the
            // editor below.
            val status = barrageSendStatus.value
            if (status == null) {
                showInputKeyboard(openBarrage)
                return@setOnClickListener
            }
            when (status) {
                "BARRAGE_SENDING" -> { //发送中
                    return@setOnClickListener
                }

                "BARRAGE_SEND_ERROR" -> { //发送失败
                    context?.let { context ->
                        CommonDialog.CommonDialogBuilder(context)
                            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                            .setTitle(R.string.barrage_send_fail_text)
                            .setContent(dialogMessage)
                            .setPositiveButton(
                                R.string.dialog_known,
                                object : DialogMenuProvider.OnMenuClickListener {
                                    override fun onClick(dialog: CommonDialog) {
                                        // Confirming the failure dialog returns to the Lottie
                                        // button, but barrageSendStatus stays BARRAGE_SEND_ERROR
                                        // until the next status change.
                                        binding!!.lottie.visibility = View.VISIBLE
                                        binding!!.llBottom.visibility = View.GONE
                                        binding!!.lottie.setMinAndMaxProgress(
                                            0.07f,
                                            0.24f
                                        )
                                        binding!!.lottie.playAnimation()
                                    }
                                }
                            )
                            .show()

                        viewModel.trackLog(
                            stadium = isStadium(viewModel.courseDetailInfo),
                            page = "send_failure_popup",
                            cardType = "display",
                            contentId = viewModel.contentId,
                            button = "send_failure_popup",
                            roomId = viewModel.roomDetailEntity?.roomId?.toString()
                        )

                    }
                    return@setOnClickListener
                }

                "BARRAGE_CLOSED" -> { //弹幕关闭中，不做任何逻辑处理
                    return@setOnClickListener
                }

                "BANNED" -> { //禁言
                    context?.let { context ->
                        CommonDialog.CommonDialogBuilder(context)
                            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                            .setTitle(R.string.banned_dialog_titile)
                            .setContent(dialogMessage)
                            .setPositiveButton(R.string.dialog_known)
                            .show()
                        viewModel.trackLog(
                            stadium = isStadium(viewModel.courseDetailInfo),
                            page = "message_disable_popup",
                            cardType = "display",
                            contentId = viewModel.contentId,
                            button = "message_disable_popup",
                            roomId = viewModel.roomDetailEntity?.roomId?.toString()
                        )

                    }
                    return@setOnClickListener
                }
            }

            showInputKeyboard(openBarrage)
        }

        // Starts draining only while the display is open. onResume and requestSetLiveBarrage can
        // start the timer later.
        if (openBarrage) {
            startTimer()
        }
        setOnCourseComplete()
        binding!!.errorRetryView.reLoadData {
            initByHttpData()
        }
    }

    /**
     * Ties the summary jump to the sending state. A jump request while the dialog is open or a
     * send is in flight only sets needGoToSummary. The jump then happens on the next status other
     * than BARRAGE_SENDING while the dialog exists but is hidden, or when the dialog is dismissed.
     */
    private fun setOnCourseComplete() {
        barrageSendStatus.observe(this) {
            if (it != "BARRAGE_SENDING" && (inputDialog != null && inputDialog?.isShowing == false) && needGoToSummary) {
                jumpToSummary()
            }
        }
        RouterFacade.get("PREPARE_TO_JUMP_SUMMARY").observe(this) {
            AppReportLogger.log(
                TAG,
                "关闭页面-弹幕页面-收到准备跳转消息"
            )
            // A null inputDialog counts as not showing, so without a pending send the jump happens
            // at once.
            if ((inputDialog != null && inputDialog?.isShowing == true) || barrageSendStatus.value == "BARRAGE_SENDING") {
                needGoToSummary = true
            } else {
                jumpToSummary()
            }
        }
    }

    /**
     * Room bus events can change the bottom bar after init, separately from the HTTP init and the
     * ban messages.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        //练室
        RouterFacade.get("event_train_room", Stadium::class.java)
            .observe(this) { stadium ->
                viewModel.run {
                    // Same rule as initLottie: magic and official rooms may always send, and other
                    // rooms depend on the stadium. Unlike initLottie, this does not check for a
                    // ban.
                    if (stadium.canSendBarrage() || roomDetailEntity?.isMagic() == true || roomDetailEntity?.isOffic() ==true) {
                        setBarrageBottomButtonStatus("BARRAGE_NORMAL")
                    } else {
                        setBarrageBottomButtonStatus("BARRAGE_CLOSED")
                    }
                }

            }

        //快速燃脂
        RouterFacade.get("event_fast_train_room", Boolean::class.java).observe(this) {
            // The switch is shown before the ban check, so a banned user in a non-stadium course
            // still sees it.
            if (it && !isStadium(viewModel.courseDetailInfo)) binding!!.ivBarrageSwitch.visible()
            // Relies on the ban flag from HTTP init, or from realSendRoomBarrage's ban branch, to
            // keep a banned bar from being reset.
            if (liveInteraction?.userBanned?.banned == true) return@observe
            if (it) {
                setBarrageBottomButtonStatus("BARRAGE_NORMAL")
            } else {
                setBarrageBottomButtonStatus("BARRAGE_CLOSED")
            }
        }
    }

    /**
     * Does nothing while the display is closed. Otherwise each call builds a new dialog and
     * replaces inputDialog, with its own send and dismiss handlers.
     */
    private fun showInputKeyboard(openBarrage: Boolean) {
        context?.let { context ->
            if (openBarrage) {
                inputDialog = BarrageInputDialog(context)
                    .also {
                        it.setBarrageInputListener { barrage ->
                            sendBarrageToServer(barrage)
                        }
                    }
                inputDialog?.setOnDismissListener {
                    // Dismissing also completes a deferred summary jump unless a send is still in
                    // flight. In that case the status observer handles it once the send ends.
                    if (barrageSendStatus.value != "BARRAGE_SENDING" && needGoToSummary) {
                        jumpToSummary()
                    }
                }
                inputDialog?.show()
                viewModel.trackLog(
                    stadium = isStadium(viewModel.courseDetailInfo),
                    page = "message_editor_popup",
                    cardType = "display",
                    contentId = viewModel.contentId,
                    element = "ucg_word_message",
                    button = "message_editor_popup",
                    roomId = viewModel.roomDetailEntity?.roomId?.toString()
                )
            }
        }

    }

    /**
     * A second call is a no-op while the timer runs, so onResume and the switch path can both call
     * it safely. Restarting needs stopTimer first.
     */
    private fun startTimer() {
        if (timer != null) {  //已经开定时器了
            return
        }

        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread and takes at most one barrage per tick, starting with
                // no delay. Example: 10 queued items take about 8 seconds to show at one every 800
                // ms.
                LiveBarrageQueue.getBarrage()?.let { barrage ->
                    ThreadUtils2.postToUiThread {
                        // Exceptions while adding to the list are swallowed, so one bad item does
                        // not stop the timer.
                        try {
                            SysatoLog.error(
                                "mqtt消息",
                                "从弹幕池拿出一条 ${barrage.content.text}"
                            )
                            barrage.liveInteraction = liveInteraction
                            viewModel.liveBarrageItemModel.addNewBarrage(barrage)
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }, 0, 800)
    }

    //停定时器
    private fun stopTimer() {
        // cancel ends all future ticks. Clearing the field lets a later startTimer create a new
        // Timer.
        timer?.cancel()
        timer = null
    }


    /**
     * Clears the cached input text and finishes the activity, then posts "START_JUMP_TO_SUMMARY"
     * so a listener can open the summary.
     */
    private fun jumpToSummary() {
        AppReportLogger.log(TAG, "关闭页面-弹幕页面-发消息给控制器-finish自己-跳转")
        LocalSettings.saveCacheText("")
        activity?.finish()
        RouterFacade.get("START_JUMP_TO_SUMMARY").post(true)
    }

    /**
     * First step of the switch toggle: the socket "barrage/set" call carries cid and
     * isSupportBarrage = !isClose. Only a successful reply moves on to the HTTP save with the same
     * new value. Socket errors and unsuccessful replies only toast, and openBarrage stays
     * unchanged.
     */
    private fun requestSyncLiveBarrage(cid: String, isClose: Boolean) {
        val json = JSONObject().apply {
            put("cid", cid)
            put("isSupportBarrage", !isClose)
        }

        DataSender.startSendData(
            "barrage/set",
            json.toString(),
            object : SocketResponseListener {
                override fun onError(topic: String?, msg: String?) {
                    // Returns early when the fragment is detached, so nothing touches the view
                    // after it is gone.
                    context ?: return
                    dismissDialog()
                    failedResetLiveBarrage()
                }

                override fun onSucc(res: BaseRes?) {
                    context ?: return
                    dismissDialog()
                    if (res != null && res.isSucc) {
                        SysatoLog.debug3(
                            BARRAGE_SWITCH_TAG,
                            "给virgo发消息 成功" + !isClose
                        )
                        // A room uses its own content id; with neither, 0 is sent.
                        requestSetLiveBarrage(
                            viewModel.courseDetailInfo?.contentInfo?.contentId
                                ?: viewModel.roomDetailEntity?.contentId ?: 0L
                            , !isClose, LIVE
                        )
                    } else {
                        failedResetLiveBarrage()
                    }
                }
            })
    }

    /**
     * Second step of the toggle. Any non-null result, true or false, counts as success: it redraws
     * with the new value, starts the timer when opening, and logs the toggle.
     */
    private fun requestSetLiveBarrage(
        contentId: Long,
        liveBarrageSwitch: Boolean,
        scene: String
    ) {
        showDialog()
        TaurusRepository.getInstance()
            .setFocusModelOrLiveBarrage(
                contentId,
                liveBarrageSwitch,
                scene,
                object : ApiCallback<Boolean>() {
                    override fun isShowDialog(): Boolean {
                        return false
                    }

                    override fun onSuccess(success: Boolean?) {
                        context ?: return
                        dismissDialog()
                        if (success != null) {
                            binding!!.lottie.visibility = View.VISIBLE
                            binding!!.llBottom.visibility = View.GONE
                            // initLottie receives the new value before openBarrage is assigned.
                            // The parameter shadows the field, so the order does not change what
                            // is drawn.
                            initLottie(liveBarrageSwitch, true)
                            openBarrage = liveBarrageSwitch
                            if (openBarrage) { //定时器启动
                                startTimer()
                            }
                            viewModel.trackLog(
                                stadium = isStadium(viewModel.courseDetailInfo),
                                page = "toggle_livecourse_messages",
                                cardType = "click",
                                contentId = viewModel.contentId,
                                switchButton = openBarrage,
                                roomId = viewModel.roomDetailEntity?.roomId?.toString()
                            )
                        } else {
                            failedResetLiveBarrage()
                        }
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        context ?: return
                        failedResetLiveBarrage()
                        dismissDialog()
                    }
                })

    }

    /**
     * Only shows a toast. openBarrage and the views keep their previous state.
     */
    private fun failedResetLiveBarrage() {
        ToastUtils.showToast(R.string.barrage_setting_failed)
    }

    /**
     * BARRAGE_SENDING is set before the request, which makes bottom-bar taps ignored and defers
     * any summary jump until a result status replaces it.
     */
    fun sendBarrageToServer(barrageText: String) {
        setBarrageBottomButtonStatus("BARRAGE_SENDING")
        if (viewModel.roomDetailEntity?.isFastBurning() == true || viewModel.roomDetailEntity?.isMagic() == true) {//快速燃脂(多人教练版),魔法骑士
            // Fast-burning and magic rooms go through the room API, with the classroom type name
            // as the room code. Every other case uses the course API.
            realSendRoomBarrage(barrageText, viewModel.roomDetailEntity?.classroomType?.name)
        } else {
            realSendBarrage(barrageText)
        }
    }

    /**
     * On success the entity is built locally and added straight to the list, which is why the
     * message observer drops own ugc_word echoes. On failure the server code picks the bar state.
     * Only the two known codes clear the cached text. Any non-null message replaces dialogMessage.
     */
    private fun realSendBarrage(barrage: String) {
        viewModel.sendBarrage("ugc_word",
            "ugc_word",
            barrage,
            null,
            {
                viewModel.trackLog(
                    stadium = isStadium(viewModel.courseDetailInfo),
                    page = "send_button",
                    cardType = "click",
                    contentId = viewModel.contentId,
                    element = "ucg_word_message",
                    button = "message_editor_popup",
                    roomId = viewModel.roomDetailEntity?.roomId?.toString(),
                    result = "1"
                )

                LocalSettings.saveCacheText("")
                inputDialog?.dismiss()
                setBarrageBottomButtonStatus("BARRAGE_SEND_SUCCESS")
                val send = LiveBarrageEntity.Content.Send(
                    viewModel.userInfo?.avatar.toString(),
                    viewModel.userInfo?.accountId.toString(),
                    viewModel.userInfo?.userName.toString(),
                    viewModel.userInfo?.isCoach == true
                )
                val receive =LiveBarrageEntity.Content.Receive()
                val liveBarrageContent = LiveBarrageEntity.Content(
                    send,
                    "ugc_word",
                    receive,
                    barrage,
                    System.currentTimeMillis().toString(),
                    "ugc_word"
                )
                val liveBarrage = LiveBarrageEntity(
                    tag = "BARRAGE",
                    version = 1,
                    content = liveBarrageContent,
                    liveInteraction = liveInteraction
                )
                // Falls back to content id 0 when there is no course.
                viewModel.sendBarrageToVirgo(
                    cntId = viewModel.courseDetailInfo?.contentInfo?.contentId ?: 0L,
                    barrage = liveBarrageContent
                )
                viewModel.liveBarrageItemModel.addNewBarrage(liveBarrage)
            },
            { code, message ->
                viewModel.trackLog(
                    stadium = isStadium(viewModel.courseDetailInfo),
                    page = "send_button",
                    cardType = "click",
                    contentId = viewModel.contentId,
                    element = "ucg_word_message",
                    button = "message_editor_popup",
                    roomId = viewModel.roomDetailEntity?.roomId?.toString(),
                    result = "0"
                )
                inputDialog?.dismiss()
                when (code) {
                    SEND_BANNED_CODE -> {
                        LocalSettings.saveCacheText("")
                        setBarrageBottomButtonStatus("BANNED")

                        viewModel.trackLog(
                            stadium = isStadium(viewModel.courseDetailInfo),
                            page = "send_button",
                            cardType = "click",
                            contentId = viewModel.contentId,
                            element = "ucg_word_message",
                            button = "message_editor_popup",
                            roomId = viewModel.roomDetailEntity?.roomId?.toString(),
                            result = "barrage_banned"
                        )
                    }
                    SEND_ERROR_CODE -> {
                        LocalSettings.saveCacheText("")
                        setBarrageBottomButtonStatus("BARRAGE_SEND_ERROR")
                    }
                    else -> {
                        // Unknown codes toast the server message and go straight back to the
                        // Lottie button.
                        setBarrageBottomButtonStatus("BARRAGE_SEND_ERROR_OTHER", message)
                    }
                }
                message?.let {
                    dialogMessage = it
                }
            },
            viewModel.roomDetailEntity?.roomId?.toString()
        )
    }

    //快速燃脂(多人教练版),魔法骑士
    private fun realSendRoomBarrage(barrage: String, roomCode: String?) {
        // Same flow as realSendBarrage, except that the room path also detects a ban from the
        // message text and marks liveInteraction as banned.
        viewModel.sendTrainRoomBarrage(
            viewModel.roomDetailEntity?.roomId?.toString(),
            "ugc_word",
            "ugc_word",
            roomCode,
            barrage,
            {
                viewModel.trackLog(
                    stadium = isStadium(viewModel.courseDetailInfo),
                    page = "send_button",
                    cardType = "click",
                    contentId = viewModel.contentId,
                    element = "ucg_word_message",
                    button = "message_editor_popup",
                    roomId = viewModel.roomDetailEntity?.roomId?.toString(),
                    result = "1"
                )
                LocalSettings.saveCacheText("")
                inputDialog?.dismiss()
                //发送成功回调
                setBarrageBottomButtonStatus("BARRAGE_SEND_SUCCESS")
                val send = LiveBarrageEntity.Content.Send(
                    viewModel.userInfo?.avatar.toString(),
                    viewModel.userInfo?.accountId.toString(),
                    viewModel.userInfo?.userName.toString(),
                    viewModel.userInfo?.isCoach == true
                )
                val receive = LiveBarrageEntity.Content.Receive()
                val liveBarrageContent = LiveBarrageEntity.Content(
                    send,
                    "ugc_word",
                    receive,
                    barrage,
                    System.currentTimeMillis().toString(),
                    "ugc_word"
                )
                val liveBarrage = LiveBarrageEntity(
                    tag = "BARRAGE",
                    version = 1,
                    content = liveBarrageContent,
                    liveInteraction = liveInteraction
                )

                // Also passes the room code as the scene.
                viewModel.sendBarrageToVirgo(
                    cntId = viewModel.courseDetailInfo?.contentInfo?.contentId ?: 0,
                    barrage = liveBarrageContent,
                    scene = roomCode
                )
                viewModel.liveBarrageItemModel.addNewBarrage(liveBarrage)
            }
        ) { code, message ->
            viewModel.trackLog(
                stadium = isStadium(viewModel.courseDetailInfo),
                page = "send_button",
                cardType = "click",
                contentId = viewModel.contentId,
                element = "ucg_word_message",
                button = "message_editor_popup",
                roomId = viewModel.roomDetailEntity?.roomId?.toString(),
                result = "0"
            )
            inputDialog?.dismiss()
            //发送失败回调
            var errorCode = code
            // A failure message containing 禁言, the word the ban comments use, is handled as
            // SEND_BANNED_CODE whatever code the server sent.
            if (message != null && message?.contains("禁言") == true) {
                errorCode = SEND_BANNED_CODE
            }
            when (errorCode) {
                SEND_BANNED_CODE -> { //弹幕发送失败
                    // Marking the ban on liveInteraction keeps a later fast-room event from
                    // resetting the bar to normal. The write does nothing when userBanned is null.
                    liveInteraction?.userBanned?.banned = true
                    LocalSettings.saveCacheText("")
                    setBarrageBottomButtonStatus("BANNED")
                    viewModel.trackLog(
                        stadium = isStadium(viewModel.courseDetailInfo),
                        page = "send_button",
                        cardType = "click",
                        contentId = viewModel.contentId,
                        element = "ucg_word_message",
                        button = "message_editor_popup",
                        roomId = viewModel.roomDetailEntity?.roomId?.toString(),
                        result = "barrage_banned"
                    )
                }
                SEND_ERROR_CODE -> {
                    LocalSettings.saveCacheText("")
                    setBarrageBottomButtonStatus("BARRAGE_SEND_ERROR")
                }
                else -> {
                    setBarrageBottomButtonStatus("BARRAGE_SEND_ERROR_OTHER", message)
                }
            }
            message?.let {
                dialogMessage = it
            }
        }
    }

    /**
     * 设置弹幕底部按钮状态
     */
    @SuppressLint("CheckResult")
    private fun setBarrageBottomButtonStatus(status: String, message: String? = null) {
        barrageSendStatus.postValue(status)
        binding!!.llBottom.visibility = View.VISIBLE
        binding!!.lottie.visibility = View.GONE
        when (status) {
            "BARRAGE_SENDING" -> { //发送中
                binding!!.tvSendBarrageStatus.text =
                    ResourcesUtil.getString(R.string.barrage_sending_text)
                binding!!.tvSendBarrageStatus.setTextColor(
                    ResourcesUtil.getColor(R.color.white)
                )
                binding!!.ivSendBarrageStatus.visibility = View.GONE
                binding!!.ivSendBarragePsb.visibility = View.VISIBLE
            }
            "BARRAGE_SEND_SUCCESS" -> {  //发送成功
                binding!!.tvSendBarrageStatus.text =
                    ResourcesUtil.getString(R.string.barrage_send_success_text)
                binding!!.tvSendBarrageStatus.setTextColor(
                    ResourcesUtil.getColor(R.color.color_FFB248)
                )
                binding!!.ivSendBarrageStatus.visibility = View.VISIBLE
                binding!!.ivSendBarragePsb.visibility = View.GONE
                binding!!.ivSendBarrageStatus.setImageResource(R.drawable.icon_liveinteraction_success)
                // Two seconds later the Lottie button returns, but the status stays
                // BARRAGE_SEND_SUCCESS, so a tap on it opens the editor.
                ThreadUtils2.postToUiThreadDelayed({ //定时2秒后处理
                    binding!!.llBottom.visibility = View.GONE
                    binding!!.lottie.visibility = View.VISIBLE
                }, 2000)
            }
            "BARRAGE_SEND_ERROR" -> { //发送失败
                binding!!.tvSendBarrageStatus.text =
                    ResourcesUtil.getString(R.string.barrage_send_fail_text)
                binding!!.tvSendBarrageStatus.setTextColor(
                    ResourcesUtil.getColor(R.color.color_FF6262)
                )
                binding!!.ivSendBarrageStatus.visibility = View.VISIBLE
                binding!!.ivSendBarragePsb.visibility = View.GONE
                binding!!.ivSendBarrageStatus.setImageResource(R.drawable.ic_barrage_error)
            }
            "BARRAGE_SEND_ERROR_OTHER" -> { //非自己可处理的错误
                // Reverts the default layout at once, so only the toast is seen. An empty or null
                // message still goes to ToastUtils.
                binding!!.llBottom.visibility = View.GONE
                binding!!.lottie.visibility = View.VISIBLE
                ToastUtils.showToast(message)
            }
            "BARRAGE_CLOSED" -> { //弹幕关闭
                binding!!.llBottom.visible()
                binding!!.lottie.gone()
                binding!!.tvSendBarrageStatus.visible()
                binding!!.tvSendBarrageStatus.setTextColor(
                    ResourcesUtil.getColor(R.color.color_barrage_text)
                )
                binding!!.tvSendBarrageStatus.text =
                    ResourcesUtil.getString(R.string.barrage_closed_text)
                binding!!.ivSendBarrageStatus.visible()
                binding!!.ivSendBarrageStatus.setImageResource(R.drawable.ic_barrage_close)
                // Closing also hides the switch icon. It is shown again only by the fast-room
                // event.
                binding!!.ivBarrageSwitch.gone()
                binding!!.ivSendBarragePsb.gone()
            }
            "BARRAGE_NORMAL" -> { //正常弹幕
                binding!!.llBottom.visibility = View.GONE
                binding!!.lottie.visibility = View.VISIBLE
            }
            "BANNED" -> { //禁言
                binding!!.tvSendBarrageStatus.text =
                    ResourcesUtil.getString(R.string.barrage_banned_text)
                binding!!.tvSendBarrageStatus.setTextColor(
                    ResourcesUtil.getColor(R.color.color_FF6262)
                )
                binding!!.ivSendBarrageStatus.visibility = View.VISIBLE
                binding!!.ivSendBarrageStatus.setImageResource(R.drawable.ic_barrage_error)
                binding!!.ivSendBarragePsb.visibility = View.GONE
            }
        }
    }

    /**
     * The timer stops before the queue is cleared, so no tick reads a cleared queue. runBlocking
     * holds the calling thread until exitRoom returns. The topic is unregistered only when the
     * interaction carried a channel token.
     */
    override fun onDestroy() {
        stopTimer()
        liveInteraction?.barrageChannel?.token?.let {
            viewModel.unregisterMqttTopic(it)
        }
        runBlocking {
            RoomMessageService.exitRoom()
        }
        LocalSettings.saveCacheText("")
        liveInteraction = null
        hasInitData = false
        LiveBarrageQueue.clear()
        super.onDestroy()
    }

    /**
     * Reloads only when init has not run and there is no interaction data. startTimer runs on
     * every resume, even with the display closed, and is a no-op while a timer is already running.
     */
    override fun onResume() {
        if (!hasInitData && liveInteraction == null) {
            initByHttpData()
        }
        startTimer()// 继续执行弹幕动画
        super.onResume()
    }
}
