package unnamed

import androidx.datastore.core.CorruptionException

/**
 * Supplies a replacement value when stored data cannot be read.
 */
interface CorruptionHandler<T> {
    /**
     * Returns the value to use in place of data that could not be read.
     */
    suspend fun handleCorruption(ex: CorruptionException): T
}
