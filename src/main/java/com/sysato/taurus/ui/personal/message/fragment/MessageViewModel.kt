/*
 * Holds the server calls and event state behind the message-list rows: deleting, following, course
 * reservation and analytics logging. Deleting takes two steps. notifyDeleteItem stores the row
 * position and message and fires mNotifyRemoveMessageEvent. A later deleteItem sends the stored id
 * and, on success, fires mRemoveMessageEvent with the stored position. Follow actions go from
 * notifyFollowEvent through mFollowEvent to followRequest, whose success writes the returned
 * status into the item and fires mRefreshAdapter.
 */
package com.sysato.taurus.ui.personal.message.fragment

import android.app.Application

import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.entity.MessageSystemReserveInfo
import com.sysato.taurus.entity.MsgItem
import com.sysato.taurus_base.base.BaseViewModel

import okhttp3.RequestBody

import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.EventLiveData
import unnamed.TaurusRepository

class MessageViewModel(application: Application) :
    BaseViewModel(application) {
    val mRemoveMessageEvent = EventLiveData<Int>()
    val mNotifyRemoveMessageEvent = EventLiveData<Boolean>()
    val mFollowEvent= EventLiveData<MsgItem>()
    /**
     * Set by notifyDeleteItem and read when the delete succeeds; while it is null, no removal
     * event is sent.
     */
    private var pendingRemovePosition: Int? = null
    var mDeleteMessageInfo: MessageInfo? = null
    val mRefreshAdapter = EventLiveData<Boolean>()
    val mRefreshSystemBtn = EventLiveData<MessageSystemReserveInfo>()

    fun deleteItem(){
        // Uses whatever message notifyDeleteItem stored last. Nothing clears the stored message or
        // position afterwards, so they remain until the next notifyDeleteItem.
        TaurusRepository.getInstance().deleteMessage(mDeleteMessageInfo?.id,object : ApiCallback<RequestBody>(this){
            override fun onSuccess(value: RequestBody?) {
                super.onSuccess(value)
                pendingRemovePosition?.run {
                    mRemoveMessageEvent.value = this
                }
            }
        })
    }

    fun followRequest(item:MsgItem){
        item.run {
            // The server replies with the new follow status string, which overwrites followStatus
            // on the very item that was passed in.
            TaurusRepository.getInstance().followSubmit(getFollowEvent(), accountId, object : ApiCallback<String>(this@MessageViewModel){
                override fun onSuccess(value: String?) {
                    super.onSuccess(value)
                    item.followStatus = value
                    mRefreshAdapter.value = true
                }
            })
        }
    }

    @JvmOverloads
    fun logMessageEvent(
        action: String,
        elementName: String,
        messageId: String? = null,
        messageCategory: String? = null,
        redirectPageName: String? = null,
        followAccountId: String? = null,
        relationshipStatus: String? = null,
        unFollowAccountId: String? = null,
        contentId: String? = null
    ) {
        // Each optional argument adds its key only when it is non-null, while element_name is
        // always set. For example, a follow click with all ids present records message_id,
        // message_category, follow_account_id, relationship_status and element_name.
        BuriedPointTracker.Analytics.buriedPointV2("message_center", action) {
            messageId?.run {
                it["message_id"] = this
            }
            messageCategory?.run {
                it["message_category"] = this
            }
            redirectPageName?.run {
                it["redirect_page_name"] = this
            }
            followAccountId?.run {
                it["follow_account_id"] = this
            }
            relationshipStatus?.run {
                it["relationship_status"] = this
            }
            unFollowAccountId?.run {
                it["unfollow_account_id"] = this
            }
            contentId?.run {
                it["content_id"]= this
            }
            it["element_name"] = elementName
        }
    }

    fun notifyDeleteItem(position:Int,deleteMessageInfo: MessageInfo?= null){
        pendingRemovePosition = position
        this.mDeleteMessageInfo = deleteMessageInfo
        mNotifyRemoveMessageEvent.value = true
    }

    fun notifyFollowEvent(item:MsgItem?){
        // A null item fires no event.
        item?.run { mFollowEvent.value = this }
    }

    fun reservationCourse(
        courseId: Long? = 0,
        title: String? = null,
        subtitle: String? = null,
        startTime: Long? = 0
    ){
        // courseId defaults to 0, which is still sent; only an explicit null skips the request. On
        // success, mRefreshSystemBtn carries true together with the given title, subtitle and
        // start time.
        courseId?.run {
            TaurusRepository.getInstance().reserve(this,object : ApiCallback<Void>(this@MessageViewModel){
                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                }

                override fun onSuccess(value: Void?) {
                    mRefreshSystemBtn.value = MessageSystemReserveInfo(true,title,subtitle,startTime)
                }
            })
        }
    }
}
