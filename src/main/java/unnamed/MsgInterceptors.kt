/*
 * Keeps message interceptors in insertion order, ignoring nulls and duplicates, and offers each
 * RxMessage to them in turn; process stops at the first that returns true and reports whether any
 * did.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class MsgInterceptors {
    private val interceptors = CopyOnWriteArrayList<MsgInterceptor>()

    fun addMsgInterceptor(interceptor: MsgInterceptor?) {
        interceptor?.let {
            interceptors.addIfAbsent(it)
        }
    }

    fun removeMsgInterceptor(interceptor: MsgInterceptor?) {
        interceptor?.let {
            interceptors.remove(it)
        }
    }

    fun process(rxMsg: RxMessage): Boolean {
        for (interceptor in interceptors) {
            if (interceptor.process(rxMsg)) {
                return true
            }
        }
        return false
    }

    companion object {
    }
}
