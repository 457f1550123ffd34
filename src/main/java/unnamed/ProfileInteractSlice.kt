/*
 * Keeps whether the profile animation has finished as a state flow. profileAnimationComplete logs
 * the flag and replaces the state with a new UiState, which observers read through the read-only
 * profileInteractUiState.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProfileInteractSlice : SliceBase(), ProfileInteractSliceContract {
  companion object {
    private const val TAG = "ProfileInteractSliceImpl"
  }

  private val uiState = MutableStateFlow(ProfileInteractSliceContract.UiState())
  override val profileInteractUiState: StateFlow<ProfileInteractSliceContract.UiState>
    get() = uiState

  override fun profileAnimationComplete(complete: Boolean) {
    AppLog.d(TAG, "profileAnimationComplete complete=$complete")
    uiState.value = ProfileInteractSliceContract.UiState(complete)
  }


}
