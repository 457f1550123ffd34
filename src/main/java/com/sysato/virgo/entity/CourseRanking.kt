/*
 * Holds course ranking data: two personal-best scores plus four Ranking views split by this week
 * versus all time and world versus follow. Each nullable getter replaces a null field with an
 * empty instance, so reads never yield null even when deserialized data leaves a field out.
 * Ranking lists segment scores and top user scores, and derives a sorted copy of top.
 */
package com.sysato.virgo.entity

import com.sysato.virgo.utils.Formatter
import java.io.Serializable

class CourseRanking : Serializable {

    var personalBestOfThisWeek: Float = 0f
    var personalBestOfAllTime: Float = 0f
    /**
     * Lazy default: the getter stores a new Ranking the first time it reads null, and the three
     * sibling properties below follow the same rule.
     */
    var thisWeekWorldSegment: Ranking? = null
        get() {
            if (null == field) {
                field = Ranking()
            }
            return field
        }
    var thisWeekFollowSegment: Ranking? = null
        get() {
            if (null == field) {
                field = Ranking()
            }
            return field
        }
    var allTimeFollowSegment: Ranking? = null
        get() {
            if (null == field) {
                field = Ranking()
            }
            return field
        }
    var allTimeWorldSegment: Ranking? = null
        get() {
            if (null == field) {
                field = Ranking()
            }
            return field
        }

    class Ranking : Serializable {
        var segments: ArrayList<SegmentScore>? = null
            get() {
                if (null == field) {
                    field = ArrayList()
                }
                return field
            }
        var top: ArrayList<UserScore>? = null
            get() {
                if (null == field) {
                    field = ArrayList()
                }
                return field
            }
        // top sorted by position, highest first
        var descendTop: List<UserScore>? = null
            get() {
                if (null == field) {
                    // Sorted once and cached, so later edits to top are not seen until descendTop
                    // is set back to null; positions 3, 1, 2 come out as 3, 2, 1.
                    field = top?.sortedWith(compareByDescending { it.position })
                }
                return field
            }
    }

    class SegmentScore : Serializable {
        var position: Int = 0
        var score = 0f
        var username: String? = ""
        var avatar: String? = ""
    }

    class UserScore : Serializable {
        var position: Int = 0
        var username: String? = null
        get() {
            return field
        }
        var score: Float = 0f
        var accountId: String? = null
        var avatar: String? = null


        fun getUserNameFormat(): String {
            return Formatter.formatUsernameByLen(username, 12)
        }
    }
}
