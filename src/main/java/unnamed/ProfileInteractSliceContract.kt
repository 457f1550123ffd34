/*
 * Exposes a StateFlow UI state holding an animation-complete flag, plus a method that reports
 * completion.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface ProfileInteractSliceContract {
    val profileInteractUiState: StateFlow<UiState>

    fun profileAnimationComplete(animationComplete: Boolean)

    data class UiState(val animationComplete: Boolean = false)
}
