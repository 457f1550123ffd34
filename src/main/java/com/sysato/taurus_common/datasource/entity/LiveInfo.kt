/*
 * Serializable data holder for one live room's state. The status string is compared against the
 * three companion constants by the boolean helpers, and setEnded changes it in place. reservedTip
 * turns the status into a localized string through the application context. isWaiting uses only
 * the start time, not the status.
 */
package com.sysato.taurus_common.datasource.entity

import com.sysato.taurus_common.R
import unnamed.AppContext
import java.io.Serializable

/**
 * 直播间信息
 */
data class LiveInfo(
    val liveId: Int = 0,
    val liveBackgroundUrl: String? = null,
    val liveStartTime: Long = 0L,
    var liveStatus:String? = null,
    var reserved:Boolean = false,
    var hasPlayback:Boolean = false,
    var playbackContentId:Long = 0L,//回放id
    var showSection:Boolean = false,
    var aiIntroduce: AiIntroduce? = null,
    var playStreamUrl: String? = "http://liveplay.example/course/903_qa240P264.m3u8?txSecret=TX_SECRET_PLACEHOLDER&txTime=623AD380",

    val liveProtocol: String?,
    val liveProvider: String?,
    val liveCodec: String?,
) : Serializable {

    /**
     * These are the only status values the helpers test for. Any other value, including null,
     * makes every status predicate return false.
     */
    companion object {
        const val WAITING = "WAITING"
        const val ENDED = "ENDED"
        const val LIVING = "LIVING"
    }

    fun isEnded(): Boolean {
        return liveStatus == ENDED
    }

    fun isLiving(): Boolean {
        return liveStatus == LIVING
    }


    /**
     * 已预约且等待中，或已结束
     */
    fun isReservedNotEnded(): Boolean {
        // If status is WAITING and reserved is false, this returns false. If status is ENDED, it
        // returns true whatever reserved holds.
        return (liveStatus == WAITING && reserved) || (liveStatus == ENDED)
    }

    /**
     * 已预约且直播房间状态为WAITING
     */
    fun isReservedWaiting(): Boolean {
        return (liveStatus == WAITING && reserved)
    }


    /**
     * 直播房间状态为WAITING
     */
    fun isWaitingStatus():Boolean{
        return liveStatus == WAITING
    }

    /**
     * 判断距离直播开始时间是否大于5分钟
     */
    fun isWaiting(): Boolean {
        // 5*60*1000 = 300000 ms, and the start time is compared with System.currentTimeMillis(),
        // so both must be in epoch milliseconds. For example, a start at now+200000 returns false.
        return liveStartTime> System.currentTimeMillis()+5*60*1000
    }

    /**
     * 预约提示语
     */
    fun reservedTip(): String {
        // Any status other than LIVING or ENDED, including WAITING or null, falls through to the
        // have_subscribe text.
        return AppContext.getContext().getString(when (liveStatus) {
            LIVING -> R.string.main_working_out
            ENDED -> R.string.main_has_been_practiced
            else -> R.string.have_subscribe
        })
    }
    /**
     * This mutates the data class, so its equals and hashCode results change afterwards.
     */
    fun setEnded(){
        liveStatus = ENDED
    }

    data class AiIntroduce(val title: String? = null, val body: String? = null):Serializable
}
