package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Activity-wide state shared by the training page's interaction views: each one adds its tag while
 * it is attached and removes it when detached; interactState is true while any tag is present, and
 * the ranking views lay themselves out by it.
 */
class InteractSharedViewModel : ViewModel() {
    private val tags = LinkedHashSet<String>()
    private val mutableInteractState = MutableStateFlow(false)

    val interactState: StateFlow<Boolean> = mutableInteractState.asStateFlow()

    @Synchronized
    fun addInteractState(tag: String) {
        tags.add(tag)
        mutableInteractState.value = tags.isNotEmpty()
    }

    @Synchronized
    fun removeInteractState(tag: String) {
        tags.remove(tag)
        mutableInteractState.value = tags.isNotEmpty()
    }

    @Synchronized
    fun reset() {
        tags.clear()
        mutableInteractState.value = false
    }
}
