/*
 * Key-event interceptor: it may handle an event or call next to pass it on.
 */
package unnamed

import android.view.KeyEvent

interface KeyInterceptor {
    fun intercept(
        event: KeyEvent,
        next: (KeyEvent) -> InterceptResult,
    ): InterceptResult
}
