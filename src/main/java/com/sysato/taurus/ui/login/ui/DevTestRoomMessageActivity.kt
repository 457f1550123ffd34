/*
 * A developer test screen that drives RoomMessageService by hand. Its buttons join or leave a
 * room, subscribe to a fixed set of channels, publish a high-five event to one channel or to the
 * default broadcast, and log a Base64 form of a start-room event. The same converter instance is
 * passed to joinRoom and read by collectMessage. Connection state colors a status view, and every
 * other outcome is only logged.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.message.GroupClassMsgCode
import com.sysato.taurus_common.message.RoomMessageService
import com.sysato.taurus_common.proto.PlayerHighFiveEvent
import com.sysato.taurus_common.proto.StartRoomEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ActivityDevRoomMessageBinding
import unnamed.ConnectionState
import com.sysato.utils.Logger
import unnamed.RoomMessageConverters

class DevTestRoomMessageActivity : BaseActivity<ActivityDevRoomMessageBinding, BaseViewModel>() {
    val tag: String = "DevTestRoomMessageActivity"
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_dev_room_message

    override fun initVariableId(): Int = 81

    /**
     * Kept as one instance so that the object handed to joinRoom is the one whose flows
     * collectMessage collects; creating a new one per join would leave the collectors on a
     * different object.
     */
    private val messageDispatcher = RoomMessageConverters()

    override fun initData() {
        findViewById<Button>(R.id.btn_join).setOnClickListener {
            // Launched in lifecycleScope, so the join is cancelled if the activity is destroyed
            // first; the boolean result only chooses between a debug and an error log.
            lifecycleScope.launch {
                val result = RoomMessageService.joinRoom(
                    "test",
                    "1",
                    "",
                    messageDispatcher
                )
                if (result) {
                    Logger.d(tag, "joinRoom success")
                } else {
                    Logger.e(tag, "joinRoom failed")
                }
            }
        }
        findViewById<Button>(R.id.btn_leave).setOnClickListener {
            // Unlike the other buttons, this handler waits for exitRoom to finish before the click
            // returns, holding the calling thread meanwhile.
            runBlocking {
                RoomMessageService.exitRoom()
            }
        }

        findViewById<Button>(R.id.btn_msg_room_start).setOnClickListener {
            // Builds and logs the payload only; nothing is sent to the room.
            buildRoomStartPayload()
        }

        findViewById<Button>(R.id.btn_subscribe).setOnClickListener {
            lifecycleScope.launch {
                // Subscribes to two fixed channels and two under playergroup/1.
                val result = RoomMessageService.subscribeChannel(
                    arrayListOf("barrage", "coach", "playergroup/1/c", "playergroup/1/b")
                )
                Logger.d(tag, "subscribeChannel result=$result")
            }
        }

        findViewById<Button>(R.id.btn_publish).setOnClickListener {
            // Built on each click, so the timestamp is the click time.
            val payload = PlayerHighFiveEvent.newBuilder()
                .setAccountId(1)
                .setCurrentTimestamp(System.currentTimeMillis())
                .setSuccess(true)
                .build()

            lifecycleScope.launch {
                val result = RoomMessageService.publishToChannel(
                    "barrage",
                    GroupClassMsgCode.PLAYER_HIGH_FIVE_EVENT.name,
                    payload
                )
                Logger.d(tag, "publish result=$result")
            }
        }

        findViewById<Button>(R.id.btn_publish_default_broadcast).setOnClickListener {
            val payload = PlayerHighFiveEvent.newBuilder()
                .setAccountId(1)
                .setCurrentTimestamp(System.currentTimeMillis())
                .setSuccess(true)
                .build()

            lifecycleScope.launch {
                // Same event as the publish button, sent without a channel name; the enum
                // constant's name is the message code string.
                val result = RoomMessageService.publishToDefaultBroadcast(
                    GroupClassMsgCode.PLAYER_HIGH_FIVE_EVENT.name,
                    payload
                )
                Logger.d(tag, "publishToDefaultBroadcast result=$result")
            }
        }

        collectMessage()
    }

    private fun buildRoomStartPayload() {
        val payload = StartRoomEvent.newBuilder()
            .setRoomId(1)
            .setRoomItemId(1)
            .build()
        // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
        val roomStartPayload = Base64.encodeToString(payload.toByteArray(), Base64.DEFAULT)
        Logger.d(tag, "roomStartPayload=$roomStartPayload")
    }

    private fun collectMessage() {
        lifecycleScope.launch {
            // collectLatest drops any unfinished handler when a new state arrives; Connected
            // selects one drawable, and every other state selects the other.
            RoomMessageService.connectionState.collectLatest {
                if (it is ConnectionState.Connected) {
                    findViewById<View>(R.id.iv_status).background = getDrawable(R.drawable.circle_solid_30f36b)
                } else {
                    findViewById<View>(R.id.iv_status).background = getDrawable(R.drawable.circle_red_button)
                }
            }
        }

        // Each flow gets its own coroutine because collect suspends until its flow completes, so a
        // second collect in the same coroutine would not start before then.
        lifecycleScope.launch {
            messageDispatcher.flowData.emptyMessageEvent.collect {
                Logger.d(tag, "on emptyMessageEvent, $it")
            }
        }

        lifecycleScope.launch {
            messageDispatcher.flowData.startRoomEvent.collect {
                Logger.d(tag, "on startRoomEvent, roomId=${it.payload.roomId}, roomItemId=${it.payload.roomItemId}")
            }
        }
    }
}
