/*
 * Observable item ordered by priority alone, so a lower priority sorts first. reset clears every
 * field so an instance can be reused.
 */
package unnamed

import androidx.databinding.BaseObservable

class PrioritizedItem : BaseObservable(), Comparable<PrioritizedItem> {
    var priority: Int = 0

    var name: String? = null

    var showTime: Long = 0L

    var id: Long = 0L

    override fun compareTo(other: PrioritizedItem) = priority - other.priority

    fun reset() {
        priority = 0
        name = null
        id = 0L
        showTime = 0L
    }
}
