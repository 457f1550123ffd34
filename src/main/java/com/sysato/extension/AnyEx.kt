/*
 * Helpers for posting and receiving objects on the default EventBus, a Gson-backed DataStore
 * serializer, and coroutine timing utilities. postObj2Rx parses JSON into T and hands it to
 * postByRx, which posts only non-null messages; eventFlow turns bus events of type T into a Flow,
 * adding its subscription to DisposableHolder and removing it when collection ends. retry, waitFor
 * and atLeast suspend through delay, so they must be called from a coroutine.
 */
package com.sysato.extension

import android.os.SystemClock
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.DisposableHolder
import unnamed.EventBus
import unnamed.JsonSerializer

inline fun <reified T> postObj2Rx (json: String?) {
    json?.let { s ->
        postByRx(JsonSerializer.fromJson(s, T::class.java))
    }
}

inline fun <reified T> jsonSerializer(default: T) =
    object : Serializer<T> {
        val gson = Gson()

        override val defaultValue: T
            get() = default

        override suspend fun readFrom(input: InputStream): T {
            try {
                // The whole stream is read as text; malformed JSON is rethrown as
                // CorruptionException, the type DataStore expects for unreadable data, while other
                // exceptions propagate unchanged.
                return gson.fromJson(input.readBytes().decodeToString(), T::class.java)
            } catch (serialization: JsonSyntaxException) {
                throw CorruptionException("cannot read ${T::class.java}", serialization)
            }
        }

        override suspend fun writeTo(t: T, output: OutputStream) {
            output.write(gson.toJson(t).encodeToByteArray())
        }

    }

/**
 * Example: 5.ifThen({ it > 3 }) { it * 2 } gives 10, while 2.ifThen(same) gives 2 back untouched.
 */
inline fun <T> T.ifThen(
    ifCheck: (T) -> Boolean, then: (T) -> T
) =
    if (ifCheck(this)) then(this)
    else this

/** Random number in the inclusive range [low, high]. */
fun SecureRandom.rangeRandom(low: Int, high: Int) = nextInt(high - low + 1) + low

/** Calls [block] up to [retryTimes] + 1 times, waiting [interval] ms after each failed attempt. */
suspend fun retry(
    retryTimes: Int,
    interval: Long = 3000,
    block: suspend () -> Boolean
) {
    // Because repeat is inline, return leaves retry at the first success; after the last failure
    // it still delays once. With retryTimes 2 there are 3 attempts and up to 3 delays.
    repeat(retryTimes + 1) { if (block()) return else delay(interval) }
}

suspend fun waitFor(interval: Long = 1000L, predicate: () -> Boolean) {
    // The predicate is checked before any delay, so this returns at once if it already holds;
    // there is no timeout.
    while (!predicate()) delay(interval)
}

inline fun <reified T> eventFlow() = callbackFlow<T> {
    val disposable = EventBus
        .getDefault()
        .toObservable(T::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { event: T -> trySendBlocking(event) }
        .apply { DisposableHolder.add(this) }
    // awaitClose keeps the flow open until the collector cancels, then the subscription is taken
    // out of DisposableHolder.
    awaitClose { DisposableHolder.remove(disposable) }
}

/** Runs [block] and then waits so that the whole call takes at least [time] ms. */
suspend fun atLeast(
    time: Long,
    block: suspend () -> Unit
) {
    // With time 500 and a block taking 200 ms it delays 300; a block taking 600 ms makes takeIf
    // yield null, so no delay.
    SystemClock.elapsedRealtime().let { now ->
        block()
        (time - (SystemClock.elapsedRealtime() - now))
            .takeIf { it > 0L }
    }?.also { delay(it) }
}

fun postByRx(message: Any?) {
    message?.let {
        EventBus
            .getDefault()
            .post(it)
    }
}

/** Posts this object on the default bus. */
@JvmName("postThisByRx")
fun Any.postByRx() = postByRx(this as Any?)
