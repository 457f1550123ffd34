package unnamed

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

/**
 * A lock that does not do anything on [lock] and [unlock].
 */
internal object NoOpLock : SimpleLock {
    /**
     * Gives no mutual exclusion; callers sharing this across threads get no synchronization.
     */
    override fun lock() {}
    override fun unlock() {}
}
