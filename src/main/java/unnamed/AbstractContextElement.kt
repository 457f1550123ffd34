package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base class for context elements that carry their own key.
 */
public abstract class AbstractContextElement(key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    /**
     * The key is fixed at construction, so each instance belongs to exactly one key.
     */
    override val key: CoroutineContext.Key<*> = key
}
