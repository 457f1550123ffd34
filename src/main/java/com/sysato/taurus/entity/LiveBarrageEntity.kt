/*
 * Holds one live-session chat (barrage) message, with a default for every field, plus helpers that
 * turn its content into display text, names, icons and a priority number. Several `Content`
 * getters (`messageText`, `receiveName`, `sendName`) overwrite `text` or `uname` as they compute,
 * so later reads see the already cleaned values. Checks of whether a message involves the current
 * user compare uids with the account id from `UserManager`. The outer companion keeps one list of
 * send timestamps for all callers and decides whether a new send is blocked.
 */
package com.sysato.taurus.entity

import androidx.annotation.Keep
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ResourcesUtil
import unnamed.UserManager

@Keep
data class LiveBarrageEntity(
    val tag: String = "",
    val version: Int = 0,
    var content: Content = Content(),
    var liveInteraction: LiveInteraction? = null,
) {
    data class Content(
        var send: Send = Send(),
        var label: String = "",
        var receive: Receive = Receive(),
        var text: String = "",
        var ts: String = "",//时间戳
        var type: String = "",//消息类型
        var scene: String = "",
        var image: String = "",
        var serial_id: String? = null,
    ) {
        data class Send(
            var avatar: String = "",//发送者头像
            var uid: String = "",//发送者uid
            var uname: String = "",//发送者uname
            var isCoach: Boolean = false,
            var teamId: Long = 0,
        )

        data class Receive(
            var avatar: String = "",//接受者头像
            var uid: String = "",//接受者 uid
            var uname: String = "",//接受者名字
            var isCoach: Boolean = false,
        )

        //是否多人运动
        fun isMultiplayer() = scene == "multiplayer"
        /**
         * This scene check ignores case, unlike `isMultiplayer` and `isStadium`, which need an
         * exact match.
         */
        fun isFastBurning() = "fast_burning".contentEquals(scene, true)
        fun isAboutMe(): Boolean {
            // If the user manager or its personal info is null, `accountId` is null and neither
            // non-null uid can equal it, so the result is false.
            val accountId = UserManager.getInstance()?.personalInfo?.accountId
            return send.uid == accountId || receive.uid == accountId
        }

        fun isSenderIsMe() = send.uid == UserManager.getInstance()?.personalInfo?.accountId
        fun isStadium() = scene == "stadium"
        /**
         * Maps the action label to a drawable resource; any other label, including the empty
         * default, gives null.
         */
        val icon: Int? get() {
            return when (label) {
                "stage_show" -> R.drawable.ic_message_cheers
                "body_hand_heart" -> R.drawable.ic_message_baby
                "body_wipe_sweat" -> R.drawable.ic_message_tired
                "body_namaste" -> R.drawable.ic_message_thanks
                "upvote" -> R.drawable.ic_message_good
                else -> null
            }
        }

        /**
         * Reads the `tag` argument, not any field, and matches it case-sensitively.
         */
        fun getFastIcon(tag: String): Int? {
            return when (tag) {
                "ROCKET" -> R.drawable.rocket_icon
                "LIKE" -> R.drawable.ic_like
                "FIRST" -> R.drawable.ic_first
                "CLAPPING" -> R.drawable.ic_clapping
                "COME_ON" -> R.drawable.ic_come_on
                "PRAISE" -> R.drawable.ic_message_good
                else -> null
            }
        }

        /**
         * Rewrites `text` in place before returning, so cleaning happens on the first read and
         * later reads find no tags left; `ugc_word` text keeps its tags.
         */
        val messageText: String get() {
            //n 相关去除尖括号
            if (type != "ugc_word") {
                if (text.contains("<n>") || text.contains("</n>")) {
                    text = text.replace("<n>", "")
                    text = text.replace("</n>", "")
                }
            }

            if (type != "ugc_word") {
                //去除尖括号之间的文字
                if (text.contains("<e>") || text.contains("</e>")) {
                    // Only the first <e>…</e> span is cut out with its contents; the +4 covers the
                    // length of "</e>". Any later spans keep their text and lose only the tags.
                    // Without an "<e>" followed by "</e>", nothing is cut and only the tags are removed.
                    val start = text.indexOf("<e>")
                    val end = if (start >= 0) text.indexOf("</e>", start) else -1
                    // For "a<e>x</e>b", start is 1 and end is 5, so substring(1, 9) is "<e>x</e>"
                    // and the result is "ab"; `replace` also drops any later identical span.
                    val subStr = if (end >= 0) text.substring(start, end + 4) else ""
                    text = text
                        .replace(subStr, "")
                        .replace("<e>", "")
                        .replace("</e>", "")
                }
            }
            val space = COMMON_SPACE
            // Verse messages get a localized prefix and the text inside 《》, trimmed so the two
            // padding spaces don't end up inside the brackets. All other types return the text
            // followed by two spaces.
            if (type == "verse_selected") {
                return "${ResourcesUtil.getString(R.string.live_verse_selected)}《${
                    (text + space).trim()
                }》"
            }
            return text + space
        }

        val receiveName: String get() {
            // Only these three types show the current user as "我", and the stored `receive.uname`
            // keeps that value after the call.
            if ((type == "mutual" || type == "upvote_rank" || type == "upvote_user") && isMe(receive.uid)) {
                receive.uname = "我"
            }
            return receive.uname
        }

        /**
         * The "我" replacement is saved into `send.uname`. The colon added below appears only in
         * the returned string, so it is not repeated on later calls.
         */
        val sendName: String get() {
            when (type) {
                "common", "preset_word", "mutual", "combo", "verse_selected", "stage_show", "ugc_word",
                "upvote_rank", "upvote_user", "user_enter", "system_common",
                "system_activity", "movement_pace_fist", "sub_section_keyframe_first",
                "movement_time_fist", //运动时间拳
                "quick_overpass", "calories_milestone",
                ->
                    if (isMe(send.uid)) send.uname = "我"
            }
            when (type) {
                "preset_word", "ugc_word", "stage_show", "body_language" -> return send.uname + "："
            }
            if (!isStadium()) {
                //"tag":"common","type":"heart_beat" 没有昵称
                if (type == "heart_beat") {
                    send.uname = ""
                }
            }
            return send.uname
        }

        fun isMe(uid: String) =
            uid == UserManager.getInstance()?.personalInfo?.accountId

        /**
         * Larger numbers come from lower P indices: P0 is 9 and P9 is 0. A "welcome" about the
         * current user gives 6, and one about someone else gives 3. Types not listed in either
         * branch give 8, the same as P1.
         */
        fun getPriority(): Int {
            if (isAboutMe()) {
                when (type) {
                    "welcome" -> {
                        return P3
                    }

                    "heart_beat" -> {
                        return P4
                    }

                    "preset_word", "mutual", "verse_selected", "body_language" -> {
                        return P2
                    }

                    "stage_show" -> {
                        //多人运动喝彩优先级高
                        return P0
                    }
                }
                return P1
            } else {
                when (type) {
                    "welcome" -> {
                        return P6
                    }
                    "heart_beat" -> {
                        return P7
                    }

                    "ugc_word" -> {
                        return P4
                    }

                    "preset_word", "mutual", "body_language",
                    -> {
                        return P5
                    }
                }
            }
            return P1
        }

        companion object {
            const val P0 = 9
            const val P1 = 8
            const val P2 = 7
            const val P3 = 6
            const val P4 = 5
            const val P5 = 4
            const val P6 = 3
            const val P7 = 2
            const val P8 = 1
            const val P9 = 0
            private const val COMMON_SPACE = "  "
        }
    }

    companion object {
        private const val SEND_LIMIT_TIME = 5000 //发送弹幕时间间隔限制，单位ms(毫秒)
        private const val MAX_SEND_TIME = 6000 //弹幕0~6s
        /**
         * Holds the accepted send times of the current window, oldest first. It lives in the
         * companion, so every caller shares it.
         */
        private val barrageList = mutableListOf<Long>()
        private var endTime: Long = 0
        /**
         * Returns true when a send at `time` must be blocked, and records `time` when it is
         * allowed. With sends at 0, 1000 and 2000, each returns false. A send at 3000 is blocked,
         * since 3000 - 2000 < 5000. A send at 7000 starts a new window.
         */
        fun barrageSendSpeedLimited(time: Long): Boolean {
            //弹幕发送条件，0~6s尝试只能发送3条，且发出间隔小于5s，每次发送完后立即刷新 0位置
            if (barrageList.size == 3 && barrageList[2] - barrageList[0] <= MAX_SEND_TIME) {
                //不到5s
                val interval = time - barrageList[2]
                if (interval < SEND_LIMIT_TIME) {
                    return true
                } else {
                    barrageList.clear()
                    barrageList.add(time)
                    // The new window runs for 6000 ms from the send just accepted.
                    endTime = barrageList[0] + MAX_SEND_TIME
                }
                return false
            }
            barrageList.add(time)
            //弹幕定时器
            endTime = barrageList[0] + MAX_SEND_TIME
            return if (time < endTime) {
                if (barrageList.size > 3) {
                    // Drops the time that was just added, so a blocked attempt leaves the window
                    // unchanged.
                    barrageList.removeLast()
                    return true
                }
                false
            } else {
                // A time at or past the window end starts a fresh window that holds only this
                // send.
                barrageList.clear()
                barrageList.add(time)
                endTime = barrageList[0] + MAX_SEND_TIME
                false
            }
        }
    }


}
