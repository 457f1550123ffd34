/*
 * Coroutine helpers for a minimum wait time and for retries, plus a bridge between RxEventBus
 * events and Kotlin flows.
 */
package com.sysato.taurus_base.extension

import android.os.SystemClock
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import unnamed.DisposableHolder
import unnamed.GsonUtil
import unnamed.RxEventBus

/**
 * 保证请求的最小等待时长
 */
suspend fun atLeast(time: Long, block: suspend () -> Unit) {
    val startTime = SystemClock.elapsedRealtime()
    block()
    // This is the time still left to wait. With time 1000 and a block that takes 300 ms, interval
    // is 700; a block that takes 1200 ms gives -200, and the function returns at once.
    val interval = time - (SystemClock.elapsedRealtime() - startTime)
    if (interval <= 0) return
    delay(interval)
}

/**
 * 用于监听RxEventBus事件
 */
inline fun <reified T> eventFlow() = callbackFlow {
    val disposable = RxEventBus
        .getDefault()
        .toObservable(T::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // If the flow buffer is full, trySendBlocking blocks the subscribing thread rather
            // than dropping the event.
            trySendBlocking(it)
        }
    DisposableHolder.add(disposable)
    // awaitClose keeps the flow open until the collector stops, and then gives the subscription to
    // DisposableHolder.remove.
    awaitClose {
        DisposableHolder.remove(disposable)
    }
}

/**
 * 发送RxEventBus事件
 */
fun postByRx(obj: Any?) {
    obj?.let {
        RxEventBus.getDefault().post(it)
    }
}

inline fun <reified T> postObj2Rx(objStr: String?) {
    objStr?.let {
        postByRx(GsonUtil.fromJson(it, T::class.java))
    }
}

/**
 * 实现在协程作用域内的简单重试
 */
suspend fun retry(retryTimes: Int, interval: Long = 3000, block: suspend () -> Boolean) {
    // block runs up to retryTimes + 1 times and stops at the first true. For example, retryTimes 2
    // gives three tries, with a delay after each false, including the last.
    repeat(retryTimes + 1) {
        if (!block()) {
            delay(interval)
        } else return
    }
}
