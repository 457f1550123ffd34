package unnamed

import com.sysato.taurus.entity.CourseDownload
import com.sysato.taurus.entity.DownloadResponse

/**
 * Posted on the default bus by the downloading screen: new sync data, the answer to a delete, or a
 * request (startPoll with the tag of the screen that should poll). A sender fills only one part.
 */
data class DownloadEvent(
    val courseDownload: CourseDownload? = null,
    val downloadResponse: DownloadResponse? = null,
    val startPoll: Boolean? = null,
    val downLoadTag: String? = null
)
