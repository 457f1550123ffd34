/*
 * Extends ThreadContextElement with hooks that decide how the element is copied into, or merged
 * with an overwriting element in, a child coroutine's context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface CopyableThreadContextElement<S> : ThreadContextElement<S> {
    public fun copyForChild(): CopyableThreadContextElement<S>

    public fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext
}
