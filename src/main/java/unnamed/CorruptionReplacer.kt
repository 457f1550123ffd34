package unnamed

import androidx.datastore.core.CorruptionException

/** A utility implementation to replace the data with the newly produced data via functional interface. */
internal class CorruptionReplacer<T : Any>(
    private val produceNewData: (ex: CorruptionException) -> T
) : CorruptionHandler<T> {
    /**
     * The corrupt data is replaced by whatever the supplied function returns for this exception.
     */
    override suspend fun handleCorruption(ex: CorruptionException) = produceNewData(ex)
}
