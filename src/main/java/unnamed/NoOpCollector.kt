/*
 * A flow collector that discards every emitted value.
 */
package unnamed

internal object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // ignore
    }
}
