/*
 * Runs the interactive part of a live or training class: it loads interaction setup data, builds
 * the list of panels shown in a RecyclerView, subscribes to an MQTT topic for live messages, sends
 * barrages and records tracking events. Control starts at trainingInteractInit. Its success
 * callback adjusts the result for some classroom types, stores userInfo, then calls
 * handleTrainingInteraction, which fills itemList and registers the topic. The adapter binds
 * whatever sits in itemList. roomDetailEntity, courseDetailInfo, contentId and isShowErrorPage
 * come from the base class and decide which panels appear and where error state goes.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.ClassroomType
import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus.entity.LiveInteraction
import com.sysato.taurus.entity.PracticeFriend
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.ui.course.model.LiveBarrageItemModel
import com.sysato.taurus.ui.course.model.PracticeFriendItemModel
import com.sysato.taurus.ui.course.model.QuickBarrageItemModel
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.utils.NetworkUtil
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppReportLogger
import unnamed.BuriedPointTracker
import unnamed.DataSender
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.JsonParserHolder
import unnamed.SocketResponseListener
import unnamed.TaurusRepository
import unnamed.dp2px
import unnamed.setItemHDecoration

/**
 * MQTT消息处理模块
 */
class LiveInteractionModel(application: Application) : AbstractInteractionModel(application) {

    companion object

    /**
     * Stays null until trainingInteractInit succeeds with a non-null result.
     */
    var userInfo: LiveInteraction.UserInfo? = null

    /**
     * Each panel model is created on first use and then reused, so every add to itemList and every
     * bind refers to the same instance.
     */
    val liveBarrageItemModel by lazy {
        LiveBarrageItemModel(this)
    }

    val practiceFriendItemModel by lazy {
        PracticeFriendItemModel(this)
    }

    val quickBarrageItemModel by lazy {
        QuickBarrageItemModel(this)
    }

    /**
     * Holds the panel models in display order. onBindViewHolder indexes this list by position, so
     * it must stay in step with the adapter's items.
     */
    val itemList = ObservableArrayList<Any>()

    /**
     * Maps only these three model classes, matching the three models handleTrainingInteraction can
     * add. Each layout receives its model through the BR.model variable.
     */
    val itemBinding = OnItemBindClass<Any>().apply {
        map(LiveBarrageItemModel::class.java, BR.model, R.layout.layout_live_barrage)
        map(PracticeFriendItemModel::class.java, BR.model, R.layout.fragment_practice_friend)
        map(QuickBarrageItemModel::class.java, BR.model, R.layout.fragment_quick_barrage)
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        // Runs after the library has bound the model. It then hands the barrage model its
        // RecyclerView and sync/loading views, which data binding does not supply, and adds
        // spacing to the friend list. This happens on every bind, not only when the holder is
        // created.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            when(val m = itemList[position]){
                is LiveBarrageItemModel -> {
                    val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_barrage)
                    m.setView(rv)

                    val llBarrageSync = holder.itemView.findViewById<LinearLayout>(R.id.llBarrageSync)
                    val tvSyncBarrage = holder.itemView.findViewById<TextView>(R.id.tvSyncBarrage)
                    val tvReconnect = holder.itemView.findViewById<TextView>(R.id.tvReconnect)
                    val pbView = holder.itemView.findViewById<ProgressBar>(R.id.iv_send_barrage_psb)
                    m.setLoadingView(llBarrageSync,tvSyncBarrage,tvReconnect,pbView)
                }

                is PracticeFriendItemModel -> {
                    val  friendRv = holder.itemView.findViewById<RecyclerView>(R.id.rv_friend_list)
                    setItemHDecoration(friendRv, friendRv.context.dp2px(16), friendRv.context.dp2px(12))
                }
            }
        }
    }

    /**
     * Builds the panel list from the init result and then subscribes to the interaction topic.
     * Only trainingInteractInit calls it.
     */
    private fun handleTrainingInteraction(interaction: LiveInteraction) {
        // The barrage panel is always added first, whatever the room type.
        itemList.add(liveBarrageItemModel)
        // Stadium courses and any course with a room get no friend or preset panels here. All
        // other courses get both.
        if (courseDetailInfo.isStadium() || roomDetailEntity != null) {
            //体育课弹幕消息
        } else {
            // Handle follows and words
            val pracFriendModel = practiceFriendItemModel
            val practiceFriend = PracticeFriend("init", null, interaction.trainingFollows)
            pracFriendModel.handleFriendData(practiceFriend)
            itemList.add(pracFriendModel)

            // 预设弹幕列表
            val quickModel = quickBarrageItemModel
            // When presetWords is null, no quick barrages are added, but the quick panel is still
            // shown.
            interaction.presetWords?.let { quickModel.addQuickBarrages(it) }
            itemList.add(quickModel)
        }

        // 处理魔术教室互动
        if (roomDetailEntity?.isMagic() == true) {
            //预设弹幕列表
            interaction.presetWords = arrayListOf()
            (interaction.presetWords as ArrayList<String>).add("加油，一起坚持下去！\uD83D\uDCAA")
            (interaction.presetWords as ArrayList<String>).add("欢迎欢迎。\uD83D\uDC4F")
            (interaction.presetWords as ArrayList<String>).add("太累了，给跪了。\uD83D\uDE2B")
            (interaction.presetWords as ArrayList<String>).add("下次再约！\uD83D\uDE18")
            (interaction.presetWords as ArrayList<String>).add("谢谢点赞！爱你！\u2764\uFE0F")
            (interaction.presetWords as ArrayList<String>).add("就这强度？不过如此！\uD83D\uDE0E")
            (interaction.presetWords as ArrayList<String>).add("已经累到“灵魂出窍”。\uD83D\uDC7B")

            //预设弹幕列表
            val quickModel = quickBarrageItemModel
            // Magic rooms also pass the room check above, so this is their only quick panel. It is
            // filled with the fixed phrases assigned to presetWords just above, not with server
            // ones.
            interaction.presetWords?.let { quickModel.addQuickBarrages(it) }
            itemList.add(quickModel)
        }
        // Setup needs either a barrage token or a channel topic suffix. Without one, setup is
        // logged and the error page is shown. The branch below depends on whether channel exists,
        // not on which field passed this check.
        if (interaction.barrageChannel?.token != null || interaction.channel?.topicSuffix != null) {
            // 处理互动channel
            interaction.channel?.apply {
                // apply returns the channel, so the run block below executes only when channel is
                // null. On this path bizId, bizType and roomType must be non-null. roomType is set
                // in trainingInteractInit for three classroom types.
                registerMqtt2Topic(bizId!!, bizType!!,interaction.roomType!!.toString() ,object : MqttTopicCallback {
                    override fun onFailure(message: String) {
                        AppReportLogger.log("LiveInteractionModel", "registerMqttTopic fail $message")
                        // postValue lets this callback update the page state even when it runs off
                        // the main thread.
                        isShowErrorPage().postValue(true)
                    }

                    override fun onSuccess() {
                        isShowErrorPage().postValue(false)
                    }
                })
            } ?: run {
                // This path runs only when channel is null, and then the check above passed only
                // because the token is non-null.
                registerMqttTopic(interaction.barrageChannel!!.token!!, object : MqttTopicCallback {
                    override fun onFailure(message: String) {
                        AppReportLogger.log("LiveInteractionModel", "registerMqttTopic fail $message")
                        isShowErrorPage().postValue(true)
                    }

                    override fun onSuccess() {
                        isShowErrorPage().postValue(false)
                    }
                })
            }
        }else{
            AppReportLogger.log("LiveInteractionModel", "初始化错误，token为null请稍后重试")
            isShowErrorPage().postValue(true)
        }
    }

    /**
     * 发送弹幕
     */
    fun sendBarrage(
        text: String?,
        wordType: String?, // 弹幕类型
        tag: String? = null,
        extra: String? = null,
        successCallback: ((Any.() -> Unit)?)? = null,
        errorCallback: ((String?, String?) -> Unit)? = null,
        bizType: String? = null
    ) {
        // Without a network, the request is never made: errorCallback gets a null code and the
        // no-network message.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            errorCallback?.invoke(null, ResourcesUtil.getString(R.string.common_no_network))
            return
        }
        // The send-rate limit applies only to the ugc_word and preset_word types. Any other
        // wordType, including null, skips it.
        if (wordType == "ugc_word" || wordType == "preset_word") {
            val now = System.currentTimeMillis()
            if (LiveBarrageEntity.barrageSendSpeedLimited(now)) {
                errorCallback?.invoke(null, ResourcesUtil.getString(R.string.live_barrage_send_too_fast))
                return
            }
        }
        TaurusRepository.getInstance().sendBarrage(bizType, contentId, text, wordType, tag, extra,
            object : ApiCallback<Any>() {
                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    errorCallback?.invoke(code, msg)

                }

                // A successful call with a null body is reported through errorCallback with code
                // BARRAGE_SEND_ERROR_OTHER, not through successCallback.
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    if (result != null) {
                        // successCallback has a receiver type, so the result is passed in as its
                        // receiver.
                        successCallback?.invoke(result)
                    } else {
                        errorCallback?.invoke(
                            "BARRAGE_SEND_ERROR_OTHER",
                            ResourcesUtil.getString(R.string.other_error)
                        )
                    }
                }

                // Both overrides return false, turning off toast and dialog for this request. The
                // caller's callbacks are left to report the outcome.
                override fun isShowToast(): Boolean {
                    return false
                }

                override fun isShowDialog(): Boolean {
                    return false
                }

            })
    }

    /**
     * 发送弹幕
     */
    fun sendBarrageToVirgo(cntId: Long, barrage: LiveBarrageEntity.Content, scene: String? = null) {
        // This changes the caller's barrage object in place, and only when a scene is given.
        if (scene != null) barrage.scene = scene
        // The payload is a JSON object with keys cntid, barrage and from. Both response handlers
        // are empty, so the caller never learns the result.
        DataSender.startSendData(
            "barrage/send",
            JsonParserHolder.getParser().toJson(mutableMapOf("cntid" to cntId, "barrage" to barrage, "from" to "taurus")),
            object : SocketResponseListener {
                override fun onSucc(response: BaseRes) {

                }

                override fun onError(errCode: String?, errMsg: String?) {
                }
            })
    }

    fun sendTrainRoomBarrage(
        text: String?,
        extra: String?,
        wordType: String?, // 弹幕类型
        bizType: String? = null,
        tag: String? = null,
        successCallback: ((Any.() -> Unit)?)? = null,
        errorCallback: ((String?, String?) -> Unit)? = null
    ) {
        // Works the same way as sendBarrage: network check, rate limit for ugc_word and
        // preset_word, and a null body reported as an error. It sends no contentId or wordType to
        // the repository. Its parameter order differs from sendBarrage, with extra before
        // wordType.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            errorCallback?.invoke(null, ResourcesUtil.getString(R.string.common_no_network))
            return
        }
        if (wordType == "ugc_word" || wordType == "preset_word") {
            val now = System.currentTimeMillis()
            if (LiveBarrageEntity.barrageSendSpeedLimited(now)) {
                errorCallback?.invoke(null, ResourcesUtil.getString(R.string.live_barrage_send_too_fast))
                return
            }
        }
        TaurusRepository.getInstance().sendTrainRoomBarrage(
            bizType,
            text,
            tag,
            extra,
            object : ApiCallback<Any>() {
                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    errorCallback?.invoke(code, msg)

                }

                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    if (result != null) {
                        successCallback?.invoke(result)
                    } else {
                        errorCallback?.invoke(
                            "BARRAGE_SEND_ERROR_OTHER",
                            ResourcesUtil.getString(R.string.other_error)
                        )
                    }
                }

                override fun isShowToast(): Boolean {
                    return false
                }

                override fun isShowDialog(): Boolean {
                    return false
                }
            })
    }

    /**
     * 打点, in the form the interaction fragment calls: page (a popup's name) and card type (display or click) name
     * the event, element or button the element, result the status, switchButton the toggle state.
     */
    fun trackLog(
        stadium: Boolean,
        page: String,
        cardType: String,
        contentId: String?,
        element: String? = null,
        button: String? = null,
        result: String? = null,
        roomId: String? = null,
        switchButton: Boolean? = null
    ) {
        // elementName is taken from element, then button, then page. page also becomes modalName,
        // and a null result becomes an empty status. Example: element null, button "close", page
        // "share" gives elementName "close" and modalName "share".
        trackLog(stadium, element ?: button ?: page, cardType, contentId, modalName = page,
            toggleState = switchButton, roomId = roomId, status = result ?: "")
    }

    /**
     * 打点
     */
    fun trackLog(
        isStadium: Boolean,
        elementName: String,
        action: String, // 动作点击、展现
        contentId: String?,
        recordId: String? = null,
        messageType: String? = null,
        messageId: String? = null,
        calendarId: String? = null,
        modalName: String? = null,
        toggleState: Boolean? = null,
        roomId: String? = null,
        status: String = ""
    ) {
        // The stadium flag picks the page id the event is recorded under.
        val pageId = if (isStadium) "barrage_tab" else "live_course_interaction"
        BuriedPointTracker
            .buriedPointV2(pageId, action) {
                it.put("element_name", elementName)
                it.put("content_id", contentId)
                it.put("record_id", recordId)
                it.put("calendar_id", calendarId)
                it.put("message_type", messageType)
                it.put("message_id", messageId)
                it.put("modal_name", modalName)
                it.put("status", status)
                it.put("room_id", roomId)
                // toggle_state is added only when a state is given, as "1" for true and "0" for
                // false.
                toggleState?.let { state ->
                    it.put("toggle_state", if (state) "1" else "0")
                }
            }

    }


    /**
     * mqtt消息事件实体
     */
    data class MqttMessageEvent(
        val bizMark: String? = null,
        val bizIdentifier: String? = null,
        val payload: String? = null
    )

    /**
     * registerMqtt2Topic and registerMqttTopic report through this interface.
     * handleTrainingInteraction uses it to set the error-page state.
     */
    interface MqttTopicCallback {
        fun onSuccess()
        fun onFailure(message: String)
    }

    /**
     * 初始化互动课数据
     */
    fun trainingInteractInit(callback: ((LiveInteraction) -> Unit)? = null) {
        // When there is no room, both the room id and the classroom type are sent as null.
        TaurusRepository.getInstance().trainingInteractInit(
            roomDetailEntity?.roomId?.toString(),
            contentId,
            roomDetailEntity?.classroomType?.toString(),
            object : ApiCallback<LiveInteraction>(this@LiveInteractionModel) {
                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    AppReportLogger.log("LiveInteractionModel", "trainingInteractInit onError")
                    // On error, only the error page is shown. The callback is not invoked and no
                    // panels are built.
                    isShowErrorPage().postValue(true)
                }

                override fun onSuccess(result: LiveInteraction?) {
                    super.onSuccess(result)
                    result?.let {
                        // it and result are the same object. For these three classroom types, user
                        // is copied into userInfo, barrages are switched on and roomType is set.
                        // registerMqtt2Topic later requires roomType.
                        if (roomDetailEntity?.classroomType == ClassroomType.FAST_BURNING ||
                            roomDetailEntity?.classroomType == ClassroomType.MAGIC_GROUP ||
                            roomDetailEntity?.classroomType == ClassroomType.RHYTHM
                        ) {
                            // 这些教室类型以user作为userInfo，并开启弹幕
                            result.userInfo = it.user
                            result.barrageSwitch = true
                            result.roomType = roomDetailEntity?.classroomType
                        }
                    }

                    // A null result does nothing: there is no error page and no callback.
                    result?.let {
                        userInfo = it.userInfo
                        // userInfo is stored before the panels are built, and the callback runs
                        // only after the list is filled and topic registration has started.
                        handleTrainingInteraction(it)
                        callback?.invoke(it)
                    }
                }

            }
        )
    }


}
