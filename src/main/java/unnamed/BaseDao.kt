/*
 * Generic data-access contract: single or batch insert, update and delete operations.
 */
package unnamed

interface BaseDao<T> {

    fun insert(item: T): Long

    fun insert(items: List<T>): List<Long>

    fun update(item: T): Int

    fun update(items: List<T>): Int

    fun delete(item: T): Int

    fun delete(items: List<T>): Int
}
