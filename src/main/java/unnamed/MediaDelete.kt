/*
 * A media entity with an optional callback that receives the deleted count and the selected Uri.
 */
package unnamed

import android.net.Uri
import com.sysato.storageoptimize.entity.BaseMediaEntity

data class MediaDelete(
    var deleteMediaCallback: ((deletedCount: Int, selectItem: Uri) -> Unit)? = null
) : BaseMediaEntity()
