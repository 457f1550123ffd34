/*
 * Declares a suspending update that transforms a T, run as receiver, and returns T.
 */
package unnamed

interface DataUpdater<T> {

    suspend fun updateData(transform: suspend  T.() -> T): T

}
