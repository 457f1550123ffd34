package unnamed

interface ProfileInteractSliceContract {
    val profileInteractUiState: ReadOnlyStateFlow<UiState>

    fun profileAnimationComplete(animationComplete: Boolean)

    /**
     * animationComplete starts false until profileAnimationComplete reports otherwise.
     */
    data class UiState(val animationComplete: Boolean = false)
}
