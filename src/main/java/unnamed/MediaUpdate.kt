package unnamed

import com.sysato.storageoptimize.entity.BaseMediaEntity

/**
 * Callback reports the updated row count.
 */
data class MediaUpdate(
    var updateMediaCallback: ((updatedCount: Int) -> Unit)? = null
) : BaseMediaEntity()
