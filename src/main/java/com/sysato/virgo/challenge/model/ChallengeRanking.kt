/*
 * Holds a challenge's ranking data: two personal bests and four Ranking groups, for this week or
 * all time and for the world or followed users. Each group, and each segments and top list inside
 * a Ranking, is created empty on its first read while null. Callers reading through these getters
 * therefore get a non-null value, and a null set later is replaced again on the next read.
 */
package com.sysato.virgo.challenge.model

import com.sysato.virgo.utils.Formatter
import java.io.Serializable

class ChallengeRanking : Serializable {
    var personalBestOfThisWeek: Int = 0
    var personalBestOfAllTime: Int = 0
    var thisWeekWorldSegment: Ranking? = null
        get() {
            if (field == null) {
                field = Ranking()
            }
            return field
        }
    var allTimeWorldSegment: Ranking? = null
        get() {
            if (field == null) {
                field = Ranking()
            }
            return field
        }
    var thisWeekFollowSegment: Ranking? = null
        get() {
            if (field == null) {
                field = Ranking()
            }
            return field
        }
    var allTimeFollowSegment: Ranking? = null
        get() {
            if (field == null) {
                field = Ranking()
            }
            return field
        }

    class Ranking : Serializable {
        var segments: ArrayList<SegmentScore>? = null
            get() {
                if (field == null) {
                    field = ArrayList<SegmentScore>()
                }
                return field
            }
        var top: ArrayList<UserScore>? = null
            get() {
                if (field == null) {
                    field = ArrayList<UserScore>()
                }
                return field
            }
    }

    class SegmentScore : Serializable {
        var position: Int = 0
        /**
         * Unlike UserScore, username and avatar default to an empty string rather than null.
         */
        var username: String? = ""
        var score: Int = 0
        var avatar: String? = ""
    }

    class UserScore : Serializable {
        var position: Int = 0
        var username: String? = null
        var score: Int = 0
        var avatar: String? = null
        var positionName: String = ""

        /**
         * Delegates to Formatter.formatUsernameByLen with a length of 12; username may be null
         * here.
         */
        fun getDisplayName(): String {
            return Formatter.formatUsernameByLen(username, 12)
        }
    }
}
