package unnamed

/**
 * A read-only hot flow that always holds a current [value].
 */
public interface ReadOnlyStateFlow<out T> : SharedFlowBase<T> {

    override val replayCache: List<T>

    val value: T

    /**
     * Never returns normally; collection runs until the collector's coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<T>): kotlin.Nothing
}
