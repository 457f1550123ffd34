/*
 * Keeps a course's message subscriptions alive for one session. start launches a session coroutine
 * that registers the course's TCP topics and interceptors, joins a room, and then keeps room
 * channel subscriptions in step with topicSuffixes. A network callback restarts that session when
 * a validated Wi-Fi network with internet appears while neither channel is connected, at most once
 * per reconnect interval. release leaves the room, cancels the tracked jobs and the scope, and
 * unregisters the callback. Subclasses supply the business interceptor.
 */
package com.sysato.virgo.training.message

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.sysato.android.fsf.client.FsfServiceClient
import com.sysato.extension.registerMessageChannelUntilError
import com.sysato.taurus_common.mqtt.BizMessageChannel
import com.sysato.utils.NetworkStatusMonitor
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.ReportStartEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.GroupClassConvertRegistry
import unnamed.InteractMessageInterceptor
import unnamed.TcpMessageInterceptor
import unnamed.TopicSuffix

/**
 * 消息中心
 */
abstract class MessageCenter(val tag: String, val courseInfo: CourseInfo) {
    // 上课信息
    private val reportStartEntity: ReportStartEntity? = courseInfo.reportStartEntity

    /**
     * Every coroutine here runs on the main dispatcher. Once release cancels this scope, later
     * launches in it never run.
     */
    private val scope = MainScope()

    /**
     * Holds the full suffix list, duplicates included, because addChannel appends. The collector
     * in registerNewMessageChannel filters it by getNeedSubscribe and removes duplicate names.
     */
    internal val topicSuffixes: MutableStateFlow<List<TopicSuffix>> = MutableStateFlow(emptyList())

    /**
     * Holds only the per-topic retry loops from registerMessageChannel. Interceptor coroutines are
     * not tracked here and end only when their parent scope is cancelled.
     */
    private var jobs: MutableList<Job> =
        mutableListOf()
    /**
     * Never reset, so calling start again, even after release, returns early.
     */
    private var started = false
    /**
     * The current session coroutine. A reconnect cancels and joins it first, so two sessions never
     * join rooms or subscribe at the same time.
     */
    private var sessionJob: Job? = null
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                super.onLost(network)
                AppLog.d(
                    tag,
                    "network onLost"
                )
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Only Wi-Fi networks that have internet and are validated trigger a reconnect.
                // Other transports are only logged by onLost.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    ) && networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED
                    )
                ) {
                    AppLog.d(
                        tag,
                        "network onAvailable - $network, , BizMessageChannel.isConnected=${BizMessageChannel.isConnected()}, RoomMessageService.isConnected=${RoomMessageService.isConnected()}"
                    )
                    // For example, with start at t=0, a validated Wi-Fi event at t=10s is ignored
                    // and one at t=16s reconnects, provided both channels report disconnected.
                    if (!BizMessageChannel.isConnected() && !RoomMessageService.isConnected() && System.currentTimeMillis() - lastConnectTime > reconnectIntervalMs) {
                        // Stamped before launching, so repeated callbacks inside the 15s window
                        // cannot start overlapping sessions.
                        lastConnectTime = System.currentTimeMillis()
                        val previousSession = sessionJob
                        sessionJob = scope.launch {
                            // Cancelling the old session also cancels its topic loops, its
                            // collector and its interceptor coroutines, whose finally blocks
                            // unregister the interceptors.
                            previousSession?.cancelAndJoin()
                            RoomMessageService.exitRoom("reconnecting")
                            // The topic loops were children of the old session and are already
                            // cancelled. Clearing the list leaves only the new session's loops in
                            // it.
                            jobs.forEach { it.cancel() }
                            jobs.clear()
                            registerMessageChannel(this)
                            registerNewMessageChannel()
                        }
                    }
                }
            }
        }
    /**
     * Set at construction and stamped again by start and by every reconnect.
     */
    private var lastConnectTime: Long = System.currentTimeMillis()
    private val reconnectIntervalMs: Long = 15 * 1000L

    /**
     * 释放
     */
    fun release() {
        AppLog.d(
            tag,
            "[release]"
        )
        // Leaving the room and cancelling run later on the main dispatcher, after release returns.
        // scope.cancel() comes last, so this coroutine finishes its own steps before it is
        // cancelled.
        scope.launch {
            RoomMessageService.exitRoom("messageCenter")
            jobs.forEach { it.cancel() }
            scope.cancel()
        }
        val connectivityManager =
            NetworkStatusMonitor.getInstance(VirgoApplication.getContext())
        // Unregistration happens at once, so no reconnect can start after release.
        connectivityManager.unregisterCallback(networkCallback)
    }

    /**
     * 启动
     */
    fun start() {
        if (started) {
            return
        }
        // Restarting the window here keeps the network callback from reconnecting within 15s of
        // start.
        lastConnectTime = System.currentTimeMillis()
        AppLog.d(
            tag,
            "[start]"
        )
        started = true
        // registerMessageChannel only launches children and returns. registerNewMessageChannel
        // then suspends until the session is cancelled.
        sessionJob = scope.launch {
            registerMessageChannel(this)
            registerNewMessageChannel()
        }
        val connectivityManager =
            NetworkStatusMonitor.getInstance(VirgoApplication.getContext())
        connectivityManager.registerCallback(networkCallback)
    }

    /**
     * 注册默认的消息通道
     */
    internal fun registerMessageChannel(parentScope: CoroutineScope) {
        // With no report start entity, no topics or interceptors are registered.
        reportStartEntity ?: return
        // Up to three topics. Null ones are skipped.
        listOfNotNull(
            reportStartEntity.channelTopic,
            reportStartEntity.interactChannelTopic,
            reportStartEntity.groupClassSkeletonTopic
        ).forEach {
            val job = parentScope.launch {
                // Whenever the registration flow completes, this waits 3s and registers again,
                // discarding the emitted values. Only cancellation ends the loop.
                while (true) {
                    FsfServiceClient.instance.registerMessageChannelUntilError(
                        it,
                        "$tag-registerMessageChannel",
                        true
                    ).collectLatest {
                    }
                    delay(3000)
                }
            }
            jobs.add(job)
        }

        // 注册拦截器
        fun createInterceptors(): List<TcpMessageInterceptor> {
            // At most two interceptors. The business one needs bizIdentifiers and a non-null
            // result from the subclass. The interact one needs bizIdentifiers on the interact
            // topic.
            return listOf(
                reportStartEntity.channelTopic?.bizIdentifiers?.let {
                    createBusinessInterceptor(
                        it
                    )
                },
                reportStartEntity.interactChannelTopic?.bizIdentifiers?.let {
                    InteractMessageInterceptor(
                        it
                    )
                }
            ).mapNotNull { it }
        }

        val interceptors = createInterceptors()
        interceptors.forEach {
            // Each interceptor stays registered while parentScope lives. Cancellation ends
            // awaitCancellation, and the finally block unregisters it.
            parentScope.launch {
                try {
                    it.register()
                    awaitCancellation()
                } finally {
                    it.unregister()
                }
            }
        }
    }

    /**
     * 创建业务拦截器
     */
    abstract fun createBusinessInterceptor(bizIdentifiers: List<String>): TcpMessageInterceptor?

    /**
     * 注册新的消息通道
     */
    internal suspend fun registerNewMessageChannel() {
        reportStartEntity ?: return
        // Without a new room channel, no room is joined and topicSuffixes is not observed.
        val roomMessageChannel = reportStartEntity.newRoomMessageChannel ?: return
        coroutineScope {
            // 加入房间直到成功为止
            var joinSuccess = false
            // Tries joinRoom every 3s until it returns true or the session is cancelled.
            while (isActive && !joinSuccess) {
                joinSuccess = RoomMessageService.joinRoom(
                    bizType = roomMessageChannel.bizType,
                    bizId = roomMessageChannel.bizId,
                    classroomCode = courseInfo.roomDetailEntity.classroomType?.name,
                    messageHolder = GroupClassConvertRegistry()
                )
                if (joinSuccess) {
                    AppLog.d(tag, "[registerNewMessageChannel] joinRoomSuccess")
                } else {
                    AppLog.e(tag, "[registerNewMessageChannel] joinRoomFailed, delay to retry")
                    // 等待3s再重试
                    delay(3000)
                }
            }

            // 添加room的reportStartEntity.room.channels
            addChannel(*roomMessageChannel.channels.toTypedArray())

            // 监听topicSuffixes全量数据，执行通道的全量订阅
            var oldChannels: List<String> = emptyList()
            // Turns the list into distinct names that need subscribing. distinctUntilChanged drops
            // emissions with the same names in the same order. For example, old [a,b] and latest
            // [b,c] unsubscribe {a} and subscribe {c}. oldChannels starts empty in each session,
            // so a new session subscribes everything.
            topicSuffixes.asStateFlow().map { it_ ->
                it_.mapNotNull { if (it.getNeedSubscribe()) it.topicSuffix else null }
                    .distinct()
            }
                .distinctUntilChanged()
                .collectLatest { latestChannels ->
                    // 本次需要取消订阅的列表
                    oldChannels.subtract(latestChannels)
                        .let {
                            if (it.isEmpty()) {
                                null
                            } else {
                                it
                            }
                        }?.let { need2UnsubscribeChannels ->
                            AppLog.d(
                                tag,
                                "[registerNewMessageChannel] unsubscribeChannel: %s",
                                need2UnsubscribeChannels
                            )
                            // Unsubscribes before subscribing, so a name present in both old and
                            // latest sets is never touched.
                            RoomMessageService.unsubscribeChannel(ArrayList(need2UnsubscribeChannels))
                        }

                    // 本次需要新增订阅的通道
                    latestChannels.subtract(oldChannels)
                        .let {
                            if (it.isEmpty()) {
                                null
                            } else {
                                it
                            }
                        }?.let { need2SubscribeChannels ->
                            AppLog.d(
                                tag,
                                "[registerNewMessageChannel] subscribeChannel: %s",
                                need2SubscribeChannels
                            )
                            RoomMessageService.subscribeChannel(ArrayList(need2SubscribeChannels))
                        }
                    // Recorded only after both diffs are applied, so the next emission is compared
                    // with what was last requested.
                    oldChannels = latestChannels
                }
        }
    }

    /**
     * 添加业务扩展消息topic
     */
    fun addChannel(vararg topicSuffix: TopicSuffix) {
        AppLog.d(
            tag,
            "addChannel:${topicSuffix.toList()}"
        )
        // Assigns a new list because StateFlow emits only values that are not equal to the current
        // one. Passing no suffixes yields an equal list and no emission.
        topicSuffixes.value =
            topicSuffixes.value.toMutableList()
                .apply {
                    addAll(
                        topicSuffix.toList()
                    )
                }
    }

    /**
     * 移除业务扩展消息topic
     */
    fun removeChannel(vararg topicSuffix: TopicSuffix) {
        // removeAll drops every occurrence of each given suffix by equals. This also removes
        // duplicates that were added more than once.
        topicSuffixes.value =
            topicSuffixes.value.toMutableList()
                .apply {
                    removeAll(
                        topicSuffix.toList()
                    )
                }
    }
}
