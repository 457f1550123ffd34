/*
 * Writes the value, or "null", to the info log only while AppConfig.showLog is set.
 */
package unnamed

import android.util.Log

fun log(`object`: Any?) {
    if (AppConfig.showLog) {
        val msg = if (`object` == null) "null" else `object`.toString()
        Log.i("flutter_image_compress", msg)
    }
}
