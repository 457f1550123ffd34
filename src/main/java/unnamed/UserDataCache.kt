package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache of the signed-in user's data; cleared on logout.
 */
class UserDataCache private constructor() {
    private val cache = ConcurrentHashMap<String, Any>()

    fun clear() {
        cache.clear()
    }

    companion object {
        private val INSTANCE by lazy { UserDataCache() }

        @JvmStatic
        fun getInstance(): UserDataCache = INSTANCE
    }
}
