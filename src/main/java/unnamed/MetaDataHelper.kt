package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the application's manifest meta-data.
 */
object MetaDataHelper {
    /** The value under key as text, or null when the application has none. */
    @JvmStatic
    fun getMetaData(context: Context, key: String): String? {
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
