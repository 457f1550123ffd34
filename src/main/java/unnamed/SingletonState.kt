/*
 * Closed two-state marker, Idle or Active, carrying no data.
 */
package unnamed

sealed class SingletonState {
    object Idle : SingletonState()
    object Active : SingletonState()
}
