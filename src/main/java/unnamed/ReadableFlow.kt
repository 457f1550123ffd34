/*
 * Narrows Flow2 to non-null element types and restates its suspend collect.
 */
package unnamed

interface ReadableFlow<T : Any> : Flow2<T> {
    override suspend fun collect(collector: FlowCollector<in T>)
}
