/*
 * Media entity carrying an optional callback that takes a list of Uris.
 */
package unnamed

import android.net.Uri
import com.sysato.storageoptimize.entity.BaseMediaEntity

data class MediaQuery(
    var queryMediaCallback: ((List<Uri>) -> Unit)? = null
) : BaseMediaEntity()
