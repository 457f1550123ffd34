/*
 * Serializable record of one rating key, how often it repeated, and a mutable display name that
 * defaults to a dash.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class KeyFramePerformance(val key: String, val repeats: Int = 0, var name: String = "-") :
    Serializable {
    /**
     * Rating keys that KongFu.score looks up by exact string.
     */
    companion object {
        const val AWESOME = "AWESOME"
        const val PERFECT = "PERFECT"
        const val GOOD = "GOOD"
        const val COME_ON = "COME_ON"
    }
}
