/*
 * Context helpers that show one toast at a time, launch another app and then force-stop this one,
 * turn broadcasts into a Flow, and suspend until the main looper is idle. Both toast functions
 * share currentToast, and each cancels the previous toast before showing its own. The action-list
 * receiveBroadcast builds a filter and passes it to the IntentFilter overload, which keeps a
 * receiver registered while the flow is collected.
 */
package com.sysato.extension

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.MessageQueue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity

import com.sysato.virgo.R
import com.sysato.virgo.app.VirgoApplication

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import unnamed.AppContext
import unnamed.MiscExtensionUtils
import com.sysato.utils.Logger
import org.joor.Reflect
import unnamed.resumeSafely
import java.util.Collections

private var currentToast: Toast? = null

fun Context.asFragmentActivity(): FragmentActivity =
    when (this) {
        is FragmentActivity -> {
            this
        }

        is ContextWrapper -> {
            // Walks down wrapper chains, so a theme wrapper around an activity yields that
            // activity; an Application recurses into its base context, which is not a wrapper, and
            // lands on the throw.
            baseContext.asFragmentActivity()
        }

        else -> {
            throw IllegalStateException("Context is not a FragmentActivity")
        }
    }

@MainThread
fun Context.showCustomToast(layoutId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // The null parent means the root's layout params from XML are not applied.
    val view = LayoutInflater.from(this).inflate(layoutId, null)
    showCustomToast(view, duration)
}

fun Context.launchApp(packageName: String) {
    MainScope().launch {
        val app =
            packageManager.getLaunchIntentForPackage(packageName)
        // Packages with no launcher intent are silently ignored.
        if (app != null) {
            VirgoApplication.onPreKillApp()
            AppContext.context.startActivity(app)
            // Waits one second after starting the target, then calls the hidden forceStopPackage
            // by reflection on this app's own package name.
            delay(1000)

            val acm =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            Reflect.on(acm)
                .call("forceStopPackage", AppContext.context.packageName)
        }
    }
}

/**
 * Same as [receiveBroadcast], allows filter with only the action parameter.
 */
fun Context.receiveBroadcast(vararg actions: String): Flow<Intent> {
    // With no actions, the filter matches no broadcast.
    val intentFilter = IntentFilter()
    for (action in actions) {
        intentFilter.addAction(action)
    }
    return receiveBroadcast(intentFilter)
}

@MainThread
fun Context.showCustomToast(view: View, duration: Int = Toast.LENGTH_SHORT) {
    currentToast?.cancel()
    val toast = Toast(this)
    toast.setGravity(Gravity.TOP, 0, 0)
    currentToast = toast
    toast.duration = duration
    toast.view = view
    toast.show()
}

// ==================== idle ====================
val mainIdleHandlers: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

/**
 * Suspends until the main looper's message queue becomes idle.
 */
suspend fun waitForMainIdle() = suspendCancellableCoroutine<Unit> { c ->
    val idleHandler = object : MessageQueue.IdleHandler {
        // Returning false removes the handler after its first idle callback.
        override fun queueIdle(): Boolean {
            mainIdleHandlers.remove(this.hashCode())
            c.resumeSafely(Unit)
            return false
        }
    }
    // The handler is added before checking isIdle, so a queue that goes idle in between still
    // triggers it; if the queue is already idle, the handler is removed and the coroutine resumes
    // at once.
    mainIdleHandlers.add(idleHandler.hashCode())
    Looper.getMainLooper().queue.addIdleHandler(idleHandler)

    when {
        Looper.getMainLooper().queue.isIdle -> {
            mainIdleHandlers.remove(idleHandler.hashCode())
            Looper.getMainLooper().queue.removeIdleHandler(idleHandler)
            c.resumeSafely(Unit)
        }
        else -> c.invokeOnCancellation {
            mainIdleHandlers.remove(idleHandler.hashCode())
            Looper.getMainLooper().queue.removeIdleHandler(idleHandler)
        }
    }
}
// ==================== idle ====================

@JvmOverloads
@MainThread
fun Context.showOutLineToast(message: CharSequence,
    gravity: Int? = Gravity.BOTTOM,
    duration: Int = Toast.LENGTH_SHORT) {
    currentToast?.cancel()
    val view = getSystemService(LayoutInflater::class.java).inflate(R.layout.view_toast_outline, null)
    view.findViewById<TextView>(R.id.tv_message).text = message
    val toast = Toast(this)
    currentToast = toast
    // TOP sits 100 dp below the edge; null or any other gravity falls back to BOTTOM.
    when (gravity) {
        Gravity.TOP -> {
            toast.setGravity(Gravity.TOP, 0, MiscExtensionUtils.dp2px(100))
        }
        Gravity.CENTER -> {
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        Gravity.BOTTOM -> {
            toast.setGravity(Gravity.BOTTOM, 0, 0)
        }
        else -> {
            toast.setGravity(Gravity.BOTTOM, 0, 0)
        }
    }
    toast.duration = duration
    toast.view = view
    toast.show()
}

/**
 * 注册广播
 * @param intentFilter IntentFilter 筛选条件
 * @return Flow<Intent>，使用示例
 * ```Kotlin
 *  Context.receiveBroadcast(
 *      IntentFilter().apply {
 *          addAction(Intent.ACTION_SCREEN_OFF)
 *          addAction(Intent.ACTION_SCREEN_ON)
 *          addAction(Intent.ACTION_USER_PRESENT)
 *      }
 *  ).collect { Logger.verbose(TAG, "$it") }
 * ```
 */
fun Context.receiveBroadcast(intentFilter: IntentFilter) = callbackFlow<Intent> {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // trySendBlocking may block the receiver's thread while the channel buffer is full; a
            // failed send is logged.
            trySendBlocking(intent).onFailure {
                Logger.w(
                    "Context.extension",
                    it?.stackTraceToString(),
                )
            }
        }
    }

    registerReceiver(receiver, intentFilter)
    // Keeps the flow alive until the collector cancels, then unregisters the receiver.
    awaitClose { unregisterReceiver(receiver) }
}
