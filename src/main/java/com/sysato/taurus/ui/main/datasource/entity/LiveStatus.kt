/*
 * Keeps mutable status strings for one content id; the derived flags are recomputed on every read.
 */
package com.sysato.taurus.ui.main.datasource.entity

import unnamed.isNotNull
import java.io.Serializable

data class LiveStatus(
  var contentId: Long = 0,
  var liveStatus: String? = null,
  var liveStreamStatus: String? = null,
  var playStreamUrl: String? = null
) : Serializable {

  val isEnded: Boolean
    get() = liveStatus == "ENDED"

  /**
   * Requires both statuses to be LIVING and a play url passing isNotNull.
   */
  val isLiving: Boolean
    get() = liveStatus == "LIVING" && liveStreamStatus == "LIVING" && playStreamUrl.isNotNull()

  /**
   * True when the status is LIVING but the stream status is not.
   */
  val isStreamCutOff: Boolean
    get() = (liveStatus == "LIVING" && liveStreamStatus != "LIVING")

}
