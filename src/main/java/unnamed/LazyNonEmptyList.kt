/*
 * Makes LazyList's isEmpty return false without ever calling the compute function.
 */
package unnamed

class LazyNonEmptyList(
    storageManager: StorageManager2,
    compute: () -> List<LazyListItem>
) : LazyList(storageManager, compute) {

    override fun isEmpty(): Boolean = false
}
