/*
 * Base for view-model parts that receive a saved-state handle and a coroutine scope by being
 * invoked. Neither lateinit field may be read before invoke runs, and invoke then calls afterInit.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

abstract class SliceBase {
    protected lateinit var savedStateHandle: SavedStateHandle

    protected lateinit var viewModelScope: CoroutineScope

    operator fun invoke(
        savedStateHandle: SavedStateHandle,
        viewModelScope: CoroutineScope
    ) {
        this.savedStateHandle = savedStateHandle
        this.viewModelScope = viewModelScope
        afterInit()
    }

    open fun afterInit() {
    }

    open fun onCleared() {
    }
}
