package unnamed

/**
 * The coach-tab configuration handed to BpkConfigChangedListener: whether the user is a beginner.
 */
data class BpkConfigInfo(val isBeginner: Boolean = false)
