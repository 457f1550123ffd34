/*
 * Defines a two-method logging interface. Its companion's default instance sends log to Log.i and
 * logE to Log.e, passing the throwable through.
 */
package unnamed

import android.util.Log

interface Logger8 {

    fun log(tag: String, msg: String)

    fun logE(tag: String, msg: String, e: Throwable? = null)

    companion object {
        internal val DEF_LOGGER = object : Logger8 {

            override fun log(tag: String, msg: String) {
                Log.i(tag, msg)
            }

            override fun logE(tag: String, msg: String, e: Throwable?) {
                Log.e(tag, msg, e)
            }
        }
    }
}
