package unnamed

import android.util.Log

interface ThrowableCollector {
    /**
     * Accepts one thrown throwable.
     */
    fun collect(msg: String?, t: Throwable)

    /**
     * ThrowableCollector implementation which just logs its inputs (using android.util.Log).
     */
    object LogThrowableCollector : ThrowableCollector {
        override fun collect(msg: String?, t: Throwable) {
            // A null msg is printed as "null"; the stack trace comes from t.
            Log.e("ThrowableCollector", "[caught throwable msg: $msg]", t)
        }

    }
}
