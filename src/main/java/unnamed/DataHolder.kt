/*
 * Pairs a DataStream with a suspending updateData that has a nullable result.
 */
package unnamed

interface DataHolder<T> {
    val data: DataStream<T>
    suspend fun updateData(transform: suspend (t: T) -> T): T?
}
