package unnamed;

/**
 * Posted on EventBus.getDefault() when the device list drops its connection, so every item shows
 * not connected again.
 */
public class ResetUiEvent {
}
