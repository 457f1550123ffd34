package unnamed;

/**
 * Posted on EventBus.getDefault() to put the device screen's connect button back to its idle state.
 */
public class ResetConnectBtnEvent {
}
