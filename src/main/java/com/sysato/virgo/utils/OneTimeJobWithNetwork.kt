/*
 * Runs a caller-supplied Runnable repeatedly until it reports success, but only while
 * WifiConnectionManager says the network is reachable. start saves the Runnable, registers for
 * Wi-Fi state changes and launches an IO coroutine that calls doWork in a loop. doWork suspends
 * until the Runnable's code calls markSuccess, which ends the loop, or markError, which makes the
 * loop wait retryIntervalInMills and try again. If the loop stopped because the network dropped,
 * onStateChanged restarts it once the network is reachable again.
 */
package com.sysato.virgo.utils

import android.net.NetworkInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppLog
import unnamed.WifiConnectionManager
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

class OneTimeJobWithNetwork(val name: String) : WifiConnectionManager.WifiStateListener {
    private var runnable: Runnable? = null
    private var continuation: CancellableContinuation<Unit>? = null
    private var job: Job? = null
    private var retryIntervalInMills: Long = 10000

    @Volatile
    private var succeeded = false

    private suspend fun doWork() {
        AppLog.d(TAG, "[doWork] name: %s", name)
        // The Runnable runs synchronously inside this block and must later call markSuccess or
        // markError. Otherwise the coroutine stays suspended until the job is cancelled.
        suspendCancellableCoroutine<Unit> { cont: CancellableContinuation<Unit> ->
            continuation = cont
            try {
                runnable?.run()
            } catch (e:CancellationException) {
                continuation = null
            }
        }
    }

    fun markError(e: RuntimeException) {
        AppLog.e(TAG, "[markError] name: $name", e)
        continuation?.resumeWithExceptionSafely(e)
    }

    fun markSuccess() {
        AppLog.d(TAG, "[markSuccess] name: %s", name)
        succeeded = true
        WifiConnectionManager.getInstance().removeListener(this)
        continuation?.resumeSafely(Unit)
    }

    override fun onStateChanged(info: NetworkInfo?, state: NetworkInfo.DetailedState) {
        // Restarts only when a Runnable is stored and no loop is active, so repeated state
        // callbacks during a running loop do not launch duplicates.
        if (WifiConnectionManager.getInstance().isReachable && null != runnable && !(job?.isActive ?: false)) {
            start(runnable!!, retryIntervalInMills)
        }
    }

    /**
     * 包含retry
     */
    @JvmOverloads
    fun start(runnable: Runnable, retryIntervalInMills: Long = 10000) {
        AppLog.d(TAG, "[start] name: %s", name)
        WifiConnectionManager.getInstance().addListener(this)
        this.runnable = runnable
        this.retryIntervalInMills = retryIntervalInMills
        succeeded = false
        // Cancelling first keeps one loop per instance, so a new start replaces any loop still
        // running.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            while (!succeeded && WifiConnectionManager.getInstance().isReachable) {
                try {
                    doWork()
                } catch (e: Exception) {
                    // Cancellation is rethrown so that job?.cancel() stops the loop instead of
                    // counting as a failed attempt that waits and retries.
                    if (e is CancellationException) {
                        throw e
                    }
                    delay(retryIntervalInMills)
                }
            }
            AppLog.d(TAG, "[start] completed, name: %s", name)
        }
    }

    companion object {
        private const val TAG = "OneTimeJobWithNetwork"
    }
}
