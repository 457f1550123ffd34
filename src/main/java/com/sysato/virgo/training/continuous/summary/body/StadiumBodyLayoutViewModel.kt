/*
 * Keeps three podium slots, for rank positions 1 to 3, and republishes them whenever a top list is
 * bound or a stage-user message arrives on the event bus. bindUser stores the top list and
 * rebuilds the slots. Each incoming message is stored and, if a top list was bound before,
 * triggers the same rebuild, so the upload flag follows the newest message. Observers read the
 * result through stageUserList.
 */
package com.sysato.virgo.training.continuous.summary.body

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLog
import unnamed.EventBus
import unnamed.DisposableHolder
import unnamed.UserSession

/**
 * 展示选人总用户列表
 */
class StadiumBodyLayoutViewModel : ViewModel() {

    /**
     * Starts as three nulls, so observers see three slots even before any data: index 0 to 2 stand
     * for positions 1 to 3.
     */
    private val mutableUserList = MutableStateFlow<List<StageUser?>>(arrayListOf(null, null, null))
    val stageUserList: StateFlow<List<StageUser?>> = mutableUserList.asStateFlow()

    private var latestMessage : StageUserMessage? = null

    private var latestTopList: List<RankItem>? = null

    init {
        //订阅事件
        viewModelScope.launch {
            // Bridges the Rx event-bus stream into a flow. The subscription is added to
            // DisposableHolder and removed from it in awaitClose, which runs when viewModelScope
            // is cancelled.
            callbackFlow<StageUserMessage> {

                val disposable = EventBus.getDefault().toObservable(StageUserMessage::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        this@callbackFlow.trySendBlocking(it)
                    }

                DisposableHolder.add(disposable)

                awaitClose {
                    DisposableHolder.remove(disposable)
                }
            }.collect(object : FlowCollector<StageUserMessage> {
                override suspend fun emit(message: StageUserMessage) {
                    AppLog.d("StadiumBodyLayoutViewMo", "收到选人:${Gson().toJson(message)}")
                    // Only the latest message is kept; the last bound top list is rebuilt so the
                    // published list reflects it.
                    latestMessage = message
                    latestTopList?.let { bindUser(it) }
                }
            })
        }

    }


    companion object {
    }

    //本人可以操作
    private fun canUploadSkeleton(rankItem: RankItem): Boolean {
        // True only when the item is the signed-in user and that account also appears in the
        // latest message's user list. Before any message arrives it is false.
        return if (rankItem.accountId == UserSession.getInstance().latestUserId) {
            return latestMessage?.userList?.find { stageUser ->
                stageUser.accountId == rankItem.accountId
            }?.let {
                true
            } ?: false

        } else false
    }


    fun bindUser(topList: List<RankItem>) {
        latestTopList = topList

        // Fresh slots on each call, so users missing from the new list are cleared rather than
        // kept.
        val userList = arrayListOf<StageUser?>(null, null, null)

        if (topList.isNotEmpty()) {
            topList.forEach {
                val user = it.accountId?.let { accountId ->
                    StageUser(
                        accountId = accountId,
                        username = it.username,
                        avatarUrl = it.avatar,
                        null,
                        isCoach = it.isCoach,
                        stageShowRecordId = -1,
                        order = -1,
                        canUploadSkeleton = canUploadSkeleton(rankItem = it)
                    )

                }

                // Position n fills index n-1, and other positions are dropped. A later item with
                // the same position overwrites an earlier one, and an item without an accountId
                // writes null. Example: positions 2, 1, 5 give [item at 1, item at 2, null].
                when (it.position) {
                    1 -> {
                        userList[0] = user
                    }

                    2 -> {
                        userList[1] = user
                    }

                    3 -> {
                        userList[2] = user
                    }

                    else -> {}
                }
            }
        }

        mutableUserList.value = userList

    }

}
