/*
 * Holds the items currently in training as a read-only StateFlow; add and remove replace the list
 * with a new copy so collectors receive the change.
 */
package unnamed

import com.sysato.virgo.training.TrainingUIItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 记录当前训练中的 item
 */
sealed class TrainingItemStore(val name: String) {
    private val mutableItems = MutableStateFlow(listOf<TrainingUIItem>())
    val items = mutableItems.asStateFlow()

    fun add(item: TrainingUIItem) {
        // Duplicates are ignored, so each item appears at most once and remove drops its single
        // occurrence.
        if (mutableItems.value.contains(item)) {
            return
        }
        SysatoLog.d(name, "[add] %s", item)
        mutableItems.value = mutableItems.value.toMutableList().apply { add(item) }
    }

    fun remove(item: TrainingUIItem) {
        if (!mutableItems.value.contains(item)) {
            return
        }
        SysatoLog.d(name, "[remove] %s", item)
        mutableItems.value = mutableItems.value.toMutableList().apply { remove(item) }
    }
}
