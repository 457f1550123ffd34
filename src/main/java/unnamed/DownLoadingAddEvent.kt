/*
 * Event holding an optional download map keyed by Long, a poll flag and a tag, each defaulting to
 * null.
 */
package unnamed

import com.sysato.taurus.entity.DownloadInfo
import java.util.LinkedHashMap

data class DownLoadingAddEvent(val downLoadSyncData: LinkedHashMap<Long, DownloadInfo>? = null, val startPoll: Boolean? = null, val downLoadTag: String? = null)
