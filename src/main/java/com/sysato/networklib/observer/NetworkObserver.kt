/*
 * Base RxJava observer for network streams, where subclasses receive failures only through
 * onInnerError as a code and message pair. onError reports the throwable to
 * NetworkListenerRegistry, converts it with HttpErrorFormatter, and logs the stack trace after the
 * subclass handler has run.
 */
package com.sysato.networklib.observer

import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import unnamed.AppLog
import unnamed.HttpErrorFormatter
import unnamed.NetworkListenerRegistry
import unnamed.ThrowableHelper

abstract class NetworkObserver<T> : DisposableObserver<T>() {

    @CallSuper
    override fun onComplete() {
    }

    @CallSuper
    override fun onNext(t: T) {
    }

    @CallSuper
    override fun onError(@NonNull t: Throwable) {
        NetworkListenerRegistry.collect(t)

        // Only a Retrofit HttpException carries an HTTP status code, so every other throwable is
        // formatted with -1.
        if (t is HttpException) {
            onError(t.code(), t)
        } else {
            onError(-1, t)
        }

        AppLog.error("Acme-Network-Error", ThrowableHelper.stackTraceToString(t))
    }

    protected fun onError(httpResponseCode: Int, throwable: Throwable) {
        val result = HttpErrorFormatter.formatException(httpResponseCode, throwable)
        onInnerError(result.first, result.second)
    }

    internal abstract fun onInnerError(errorCode: String, errorMsg: String)
}
