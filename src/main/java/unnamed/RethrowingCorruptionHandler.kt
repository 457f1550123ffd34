package unnamed

import androidx.datastore.core.CorruptionException

/**
 * Corruption handler which always re-throws the corruption exception.
 */
public class RethrowingCorruptionHandler<T : Any> : CorruptionHandler<T> {
    /**
     * Corrupt data is never replaced. The exception reaches whoever triggered the read.
     */
    public override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
