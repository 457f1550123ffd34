/*
 * Beginner query payload; only a showFlag of true makes BpkBackgroundService treat the user as a
 * beginner.
 */
package com.sysato.taurus.ui.bpk.api.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BpkBeginnerVo : Serializable {

    var showFlag: Boolean? = null
}
