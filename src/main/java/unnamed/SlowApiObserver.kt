/*
 * Wraps an ApiObserver to report requests that are slow to finish. onStart raises a count of
 * running requests shared by all instances and schedules a check on the main looper. A check still
 * pending after 3 seconds reports the name and running count to NetworkExceptionHandler. onSuccess
 * or onError lowers the count and cancels the check before forwarding to the wrapped observer.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper

import com.sysato.virgo.utils.NetworkExceptionHandler

import java.util.concurrent.atomic.AtomicLong

private class SlowApiObserver<T>(
    private val name: String?,
    private val observer: ApiObserver<T>
) : ApiObserver<T>() {

    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Shared across all instances, so a report shows how many wrapped requests are running at
         * once.
         */
        private val runningCount = AtomicLong(0)

    }

    private var pendingCheck: Runnable? = null

    constructor(observer: ApiObserver<T>) : this(null, observer)

    private fun onDetected() {

        NetworkExceptionHandler.onSlowApi(RuntimeException("$name is slow, running: ${runningCount.get()}"))
    }

    /**
     * pendingCheck is not cleared here, so a later onStart on this instance raises the count but
     * schedules no new check.
     */
    private fun release() {

        runningCount.decrementAndGet()

        pendingCheck?.let(mainHandler::removeCallbacks)
    }

    override fun shouldSkipSessionCheck(): Boolean {

        return observer.shouldSkipSessionCheck()
    }

    override fun onStart() {

        runningCount.incrementAndGet()

        if (pendingCheck == null) {

            val runnable = Runnable(::onDetected).also {
                pendingCheck = it
            }

            // reported as slow unless a result arrives within 3 seconds
            mainHandler.postDelayed(runnable, 3_000)
        }

        observer.onStart()
    }

    /**
     * The wrapped observer receives the error, and the base implementation is not called.
     */
    @SuppressLint("MissingSuperCall")
    override fun onError(errorCode: String?, errorMessage: String?) {

        release()

        observer.onError(errorCode, errorMessage)
    }

    override fun onSuccess(data: T?) {

        release()

        observer.onSuccess(data)
    }

}
