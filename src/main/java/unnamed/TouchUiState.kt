/*
 * UI state holding a play status, 10 by default, and an enable flag.
 */
package unnamed

data class TouchUiState(
    val playStatus: Int = 10,
    val enable: Boolean = false
)
