/*
 * Holds a continuous-training result summary, with the encouragement title's artwork and text
 * nested in EncourageTitle. Both classes are marked Keep. Only calories defaults to 0; every other
 * field starts null.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class ContinuousResult {

    @Keep
    class EncourageTitle {
        var animationUrl: String? = null
        var backgroundImageUrl: String? = null
        var titleImageUrl: String? = null
        var titleText: String? = null
    }

    var contentName: String? = null
    var trainingCount: Int? = null
    var calories: Long = 0
    var duration: Long? = null
    var rank: Int? = null
    var liked: Long? = null
    var totalCount: Long? = null
    var score: Long? = null
    var endType: String? = null
    var encourageTitle: EncourageTitle? = null
}
