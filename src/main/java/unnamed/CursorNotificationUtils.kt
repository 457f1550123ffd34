/*
 * Wraps Cursor's notification-URI getter and setter as static helpers, turning a null list from
 * the getter into an empty one.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotificationUtils {
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): List<Uri> = cursor.getNotificationUris() ?: emptyList()

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
        cursor.setNotificationUris(cr, uris)
    }
}
