/*
 * Context key for an element subtype E. isSubKey matches this key or its topmost base key, and
 * tryCast narrows an element using the supplied cast function.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

abstract class SafeCastContextKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (Element) -> E?
) : Key<E> {

    // Nested keys are resolved to their topmost base key
    private val baseKey: Key<*> =
        if (baseKey is SafeCastContextKey<*, *>) baseKey.baseKey else baseKey

    internal fun isSubKey(key: Key<*>): Boolean = key === this || baseKey === key

    internal fun tryCast(element: Element) = safeCast(element)
}
