package unnamed

import androidx.work.Data

/**
 * @param progress 进度
 *
 */
class WorkProgressInfo(val workSpecId: String, val progress: Data)
