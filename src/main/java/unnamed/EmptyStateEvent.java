package unnamed;

/**
 * Posted on EventBus.getDefault() by the device list: true when it has no devices to show.
 */
public class EmptyStateEvent {
    public final boolean isEmpty;

    public EmptyStateEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
