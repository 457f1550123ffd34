/*
 * Holds options for inserting a media entry: flags for deleting or updating an existing URI, plus
 * optional result callbacks.
 */
package unnamed

import android.net.Uri

import com.sysato.storageoptimize.entity.BaseMediaEntity

data class MediaInsert(
    var deleteExistUri: Boolean = false,
    var updateExistUri: Boolean = false,
    var insertMediaCallback: ((Boolean, Uri?, String?) -> Unit)? = null,
    var deleteExistMediaCallback: ((Int, Uri) -> Unit)? = null
) : BaseMediaEntity()
