/*
 * Provides static helpers for running a block on a coroutine, either in GlobalScope with
 * exceptions caught and printed, or switched between the Android main thread and the IO pool. The
 * runOnSubThread* and runOnUiThread* entry points first compare the current Looper with the main
 * Looper to decide whether the block can run inline on the calling thread. When it cannot, they
 * pass the block to the private delaySubRun (IO dispatcher) or delayRun (main dispatcher). The
 * Activity variants pass the activity's lifecycleScope in place of a caller-supplied scope.
 */
package com.sysato.taurus_base.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutinesUtils {
    companion object {
        /**
         * 协程全局调用，不会阻塞主线程
         * @param childFun 要运行的方法，支持错误捕捉
         * @return 中断childFun的方法
         */
        fun globalCoroutines(childFun: () -> Unit): Job {
            // No dispatcher is given, so the block runs on Dispatchers.Default; the returned Job
            // is the only handle for cancelling it.
            return GlobalScope.launch {
                try {
                    childFun()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 协程全局调用 延时childFun，childFun不会阻塞主线程
         * @param delayTime 延迟
         * @param childFun 要运行的方法，支持错误捕捉
         * @return 中断childFun的方法
         */
        fun globalCoroutinesDelay(delayTime: Long, childFun: () -> Unit): Job {
            return GlobalScope.launch {
                try {
                    // If the returned Job is cancelled during this wait, delay throws
                    // CancellationException, which the catch below prints, and childFun never
                    // runs.
                    delay(delayTime)
                    childFun()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 协程子线程调用，可用于替代RxJava等方法，实现消息等耗时小的简单任务
         * @param childFun 要运行的方法，如果childFun本体是阻塞的，会导致返回
         * @return 中断childFun的方法
         */
        fun globalSubCoroutines(childFun: () -> Unit): Job {
            // Same as globalCoroutines, but on the IO pool, which suits blocking work inside
            // childFun.
            return GlobalScope.launch(Dispatchers.IO) {
                try {
                    childFun()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 协程子线程调用 延时childFun，可用于替代RxJava等方法，实现消息等耗时小的简单任务
         * @param delayTime 延迟
         * @param childFun 要运行的方法，如果childFun本体是阻塞的，会导致返回
         * @return 中断childFun的方法
         */
        fun globalSubCoroutinesDelay(delayTime: Long, childFun: () -> Unit): Job {
            return GlobalScope.launch(Dispatchers.IO) {
                try {
                    delay(delayTime)
                    childFun()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 从主线程切换到子线程处理任务
         * 在子线程直接运行
         * @param scope scope可以是null，等同于GlobalScope
         * @param uiFun 在子线程处理的任务
         */
        fun runOnSubThread(scope: CoroutineScope? = null, uiFun: () -> Unit) {
            // Off the main thread the block runs synchronously on the current thread with no
            // coroutine; only a main-thread caller is moved to IO.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                uiFun()
            } else {
                // A delay of 0 makes delay() return at once, so this is a plain dispatch to IO.
                delaySubRun(scope, 0, uiFun)
            }
        }

        /**
         * runOnSubThread的Activity生命周期版
         * @param appCompatActivity Activity，用于绑定生命周期
         */
        fun runOnSubThreadActivity(appCompatActivity: AppCompatActivity, uiFun: () -> Unit) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                uiFun()
            } else {
                // lifecycleScope is cancelled when the activity is destroyed, so work that has not
                // yet started is dropped.
                delaySubRun(appCompatActivity.lifecycleScope, 0, uiFun)
            }
        }

        /**
         * 从主线程切换到子线程处理任务
         * 在子线程直接运行，可以进行延迟运行
         * @param scope scope可以是null，等同于GlobalScope
         * @param delayTime 延迟运行的时间，部分耗时较高的操作可以对延迟任务进行cancel取消
         * @param uiFun 在子线程处理的任务
         * @todo 确保Job在任务完成后关闭
         */
        fun runOnSubThreadDelay(scope: CoroutineScope? = null, delayTime: Long = 0, uiFun: () -> Unit) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // A positive delay on a background thread still goes through a coroutine so the
                // caller is not blocked; 0 or a negative value runs inline.
                if (delayTime > 0) {
                    delaySubRun(scope, delayTime, uiFun)
                } else {
                    uiFun()
                }
            } else {
                // On the main thread the block always leaves for IO, even with delayTime 0.
                delaySubRun(scope, delayTime, uiFun)
            }
        }

        /**
         * runOnSubThreadDelay的Activity生命周期版
         * @param appCompatActivity Activity，用于绑定生命周期
         */
        fun runOnSubThreadDelayActivity(appCompatActivity: AppCompatActivity, delayTime: Long = 0, uiFun: () -> Unit) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (delayTime > 0) {
                    delaySubRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
                } else {
                    uiFun()
                }
            } else {
                delaySubRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
            }
        }

        /**
         * 从子线程切换到主线程处理任务
         * @param scope scope可以是null，等同于GlobalScope
         * @param uiFun 回到主线程处理任务
         * @todo 确保Job在任务完成后关闭
         */
        fun runOnUiThread(scope: CoroutineScope? = null, uiFun: () -> Unit) {
            // Called from the main thread, uiFun runs immediately and inline; these methods return
            // Unit, so the launched Job cannot be cancelled except through the scope.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                uiFun()
            } else {
                delayRun(scope, 0, uiFun)
            }
        }

        /**
         * runOnUiThread的Activity生命周期版
         * @param appCompatActivity Activity，用于绑定生命周期
         */
        fun runOnUiThreadActivity(appCompatActivity: AppCompatActivity, uiFun: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                uiFun()
            } else {
                delayRun(appCompatActivity.lifecycleScope, 0, uiFun)
            }
        }

        /**
         * 从子线程切换到主线程处理任务
         * 在主线程直接运行，可以进行延迟运行
         * @param scope scope可以是null，等同于GlobalScope
         * @param delayTime 延迟运行的时间，部分耗时较高的操作可以对延迟任务进行cancel取消
         * @param uiFun 回到主线程处理任务
         * @todo 确保Job在任务完成后关闭
         */
        fun runOnUiThreadDelay(scope: CoroutineScope? = null, delayTime: Long = 0, uiFun: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // For example, delayTime 500 on the main thread posts uiFun to run 500 ms later,
                // while 0 runs it now.
                if (delayTime > 0) {
                    delayRun(scope, delayTime, uiFun)
                } else {
                    uiFun()
                }
            } else {
                delayRun(scope, delayTime, uiFun)
            }
        }

        /**
         * runOnUiThreadDelay的Activity生命周期版
         * @param appCompatActivity Activity，用于绑定生命周期
         */
        fun runOnUiThreadDelayActivity(appCompatActivity: AppCompatActivity, delayTime: Long = 0, uiFun: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (delayTime > 0) {
                    delayRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
                } else {
                    uiFun()
                }
            } else {
                delayRun(appCompatActivity.lifecycleScope, delayTime, uiFun)
            }
        }

        private fun delayRun(scope: CoroutineScope?, delayTime: Long, uiFun: () -> Unit) {
            // Unconfined starts on the caller's thread and stays there only until delay suspends;
            // withContext then moves uiFun onto the main thread.
            scope?.launch(Dispatchers.Unconfined) {
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    uiFun()
                }
            } ?: GlobalScope.launch(Dispatchers.Unconfined) {
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    uiFun()
                }
            }
        }

        private fun delaySubRun(scope: CoroutineScope?, delayTime: Long, uiFun: () -> Unit) {
            // uiFun runs on an IO thread; exceptions from it are not caught here and go to the
            // scope's own handling.
            scope?.launch(Dispatchers.IO) {
                delay(delayTime)
                uiFun()
            } ?: GlobalScope.launch(Dispatchers.IO) {
                delay(delayTime)
                uiFun()
            }
        }
    }
}
